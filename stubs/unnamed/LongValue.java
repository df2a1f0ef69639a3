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

    /** Compose's Color.Black. */
    public static final long BLANK = 0xFF000000L << 32;

    /** Compose's Color.Unspecified. */
    public static final long UNSPECIFIED = 16L;

    /** Compose's Color.copy(alpha) for the sRGB colours the app uses. */
    public static long withAlpha(long color, float alpha) {
        return color & 0x00FFFFFFFFFFFFFFL | (long) (int) (alpha * 255.0f + 0.5f) << 56;
    }
}
