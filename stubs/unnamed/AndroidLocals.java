package unnamed;

/** Stand-in for Compose UI's LocalView and LocalContext, which each composition provides. */
public final class AndroidLocals {
    public static final CompositionLocal localView = new CompositionLocal(new LocalFactory((byte) 9), (byte) 1);
    public static final CompositionLocal localContext = new CompositionLocal(new LocalFactory((byte) 9), (byte) 1);

    /** LocalResources: the context's resources. */
    public static final CompositionLocal localResources = new CompositionLocal(new LocalFactory((byte) 9), (byte) 1);

    private AndroidLocals() {
    }
}
