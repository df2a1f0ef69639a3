package unnamed;

/** Stand-in for Compose's Color, boxed, and its companion, whose class initialisation the shrinker kept as a field read. */
public final class LongValue {
    public static final int classInitTrigger = 0;
    /** The packed colour. */
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LongValue && ((LongValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
