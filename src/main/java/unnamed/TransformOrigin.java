/*
 * Wraps a single packed long as a value type whose equality, hash and text all come from that long
 * alone.
 */
package unnamed;

public final class TransformOrigin {
    public static final int STABILITY;
    public static final long CENTER;
    public final long packedValue;

    static {
        STABILITY = 0;
        // CENTER is whatever FloatPackingAndHeaderChecks.packFloats returns for 0.5 and 0.5.
        CENTER = FloatPackingAndHeaderChecks.packFloats(0.5F, 0.5F);
    }

    public TransformOrigin(long value) {
        this.packedValue = value;
    }

    public static final boolean equals(long p0, long p1) {
        // Compares raw packed bits, so two origins are equal only when their longs match exactly.
        return p0 == p1;
    }

    public static String toString(long rawBits) {
        // Prints the packed long in decimal as one number, without splitting it into parts.
        return "TransformOrigin(packedValue=" + rawBits + ")";
    }

    @Override
    public final boolean equals(Object object) {
        // Null and objects of any other type fail instanceof and return false.
        if (object instanceof TransformOrigin) {
            long other = ((TransformOrigin) object).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same long that equals compares, so equal origins share a hash.
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return toString(packedValue);
    }
}
