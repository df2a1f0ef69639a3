package unnamed;

/** Stand-in for Compose's packFloats under the shrinker's name (TransformOrigin(x, y)). */
public final class y73 {
    /** x in the high 32 bits and y in the low 32, each as raw float bits. */
    public static long f(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
