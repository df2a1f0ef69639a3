package unnamed;

/** Stand-in for Dagger's DoubleCheck: a provider that builds its object once, on the first get. */
public final class DoubleCheck implements InjectProvider {
    private static final Object UNSET = new Object();
    private final InjectProvider provider;
    private volatile Object instance = UNSET;

    public DoubleCheck(InjectProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                }
            }
        }
        return result;
    }
}
