package unnamed;

/**
 * Stand-in for Compose UI's Constraints value class: minimum and maximum width and height in
 * pixels, 16 bits each in one long (sizes up to 65534 px; all ones is Infinity).
 */
public class LayoutConstraints {
    /** Constraints.Infinity. */
    public static final int INFINITY = Integer.MAX_VALUE;

    public final long value;

    public LayoutConstraints(long value) {
        this.value = value;
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight). */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return bits(minWidth) | bits(maxWidth) << 16 | bits(minHeight) << 32 | bits(maxHeight) << 48;
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }

    public static int minWidth(long constraints) {
        return field(constraints, 0);
    }

    public static int maxWidth(long constraints) {
        return field(constraints, 16);
    }

    public static int minHeight(long constraints) {
        return field(constraints, 32);
    }

    public static int maxHeight(long constraints) {
        return field(constraints, 48);
    }

    /** Constraints.constrain(IntSize): size (width in the high 32 bits) brought within constraints. */
    public static long constrain(long constraints, long size) {
        int width = clamp((int) (size >>> 32), minWidth(constraints), maxWidth(constraints));
        int height = clamp((int) size, minHeight(constraints), maxHeight(constraints));
        return (long) width << 32 | height & 0xFFFFFFFFL;
    }

    /**
     * Compose foundation's finalConstraints: the text's own width within constraints, or their
     * maximum when it wraps or ellipsizes (overflow 2, 4 or 5), from no minimum.
     */
    public static long resolve(long constraints, boolean softWrap, int overflow, float maxIntrinsicWidth) {
        boolean widthMatters = softWrap || overflow == 2 || overflow == 4 || overflow == 5;
        int maxWidth = widthMatters ? maxWidth(constraints) : INFINITY;
        int width = minWidth(constraints) == maxWidth ? maxWidth : clamp(MathUtils.ceilToInt(maxIntrinsicWidth), minWidth(constraints), maxWidth);
        return create(0, width, 0, maxHeight(constraints));
    }

    private static long bits(int size) {
        return size == INFINITY ? 0xFFFF : Math.min(size, 0xFFFE);
    }

    private static int field(long constraints, int shift) {
        int size = (int) (constraints >>> shift) & 0xFFFF;
        return size == 0xFFFF ? INFINITY : size;
    }

    private static int clamp(int size, int min, int max) {
        return Math.max(min, Math.min(size, max));
    }

    private static String describe(int size) {
        return size == INFINITY ? "Infinity" : String.valueOf(size);
    }

    @Override
    public String toString() {
        return "Constraints(minWidth = " + minWidth(value) + ", maxWidth = " + describe(maxWidth(value)) + ", minHeight = " + minHeight(value) + ", maxHeight = " + describe(maxHeight(value)) + ")";
    }
}
