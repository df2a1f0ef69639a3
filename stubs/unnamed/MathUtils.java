package unnamed;

/** Stand-in for Compose foundation's ceilToIntPx. */
public final class MathUtils {
    /** value rounded up to a whole pixel. */
    public static int ceilToInt(float value) {
        return (int) Math.ceil(value);
    }

    private MathUtils() {
    }
}
