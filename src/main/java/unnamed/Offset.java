/*
 * Packs a 2D float offset into one long, with x in the upper 32 bits and y in the lower 32, and
 * does arithmetic on packed values without allocating. The boxed Offset wrapper compares and
 * hashes by the raw bits.
 */
package unnamed;

public final class Offset {
    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Bit 0 of mask keeps the stored x, otherwise x becomes 0. Bit 1 keeps the stored y, otherwise
     * y comes from the argument. Example: mask 1 on (2, 3) with y 5 gives (2, 5).
     */
    public static long copy(long packedValue, float y, int mask) {
        float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packedValue >> 32)) : 0.0F;
        float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (packedValue & 0xffffffffL)) : y;
        return (long) Float.floatToRawIntBits(newX) << 32 | Float.floatToRawIntBits(newY) & 0xffffffffL;
    }

    /**
     * Compares raw bits, so 0.0 and -0.0 differ while identical NaN bit patterns match.
     */
    public static final boolean isEqual(long other, long j) {
        return other == j;
    }

    /**
     * Euclidean length from the origin: (3, 4) gives 5.
     */
    public static final float getDistance(long j) {
        float x = Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL));
        return (float) Math.sqrt(y * y + x * x);
    }

    /**
     * minus, plus and times each work per component and repack the result; times scales both
     * components by f, so (1, 2) times 3 is (3, 6).
     */
    public static final long minus(long j, long j2) {
        float x = Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32));
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL)) - Float.intBitsToFloat((int) (j2 & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long plus(long j, long j2) {
        float x1 = Float.intBitsToFloat((int) (j >> 32));
        float x = Float.intBitsToFloat((int) (j2 >> 32)) + x1;
        float y1 = Float.intBitsToFloat((int) (j & 0xffffffffL));
        float y = Float.intBitsToFloat((int) (j2 & 0xffffffffL)) + y1;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long times(long j, float f) {
        float x = Float.intBitsToFloat((int) (j >> 32)) * f;
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL)) * f;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static String toString_impl(long arg0) {
        // Both components NaN marks the unspecified offset
        if ((0x7fffffff7fffffffL & arg0) != 9205357640488583168L) {
            return "Offset(" + MathKt.formatFloat(Float.intBitsToFloat((int) (arg0 >> 32))) + ", "
                    + MathKt.formatFloat(Float.intBitsToFloat((int) (arg0 & 0xffffffffL))) + ")";
        }
        return "Offset.Unspecified";
    }

    @Override
    public final boolean equals(Object p0) {
        if (p0 instanceof Offset) {
            long other = ((Offset) p0).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toString_impl(this.packedValue);
    }
}
