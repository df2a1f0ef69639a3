package unnamed;

/** Stand-in for Compose foundation's InlineDensity: a density and a font scale packed in one long. */
public final class PackedDensity {
    /** InlineDensity.Unspecified: both halves NaN. */
    public static final long UNSPECIFIED = pack(Float.NaN, Float.NaN);
    /** InlineDensity's companion, which callers fetch before pack. */
    public static final int COMPANION = 0;

    /** density in the high 32 bits, fontScale in the low. */
    public static long pack(float density, float fontScale) {
        return (long) Float.floatToRawIntBits(density) << 32 | Float.floatToRawIntBits(fontScale) & 0xFFFFFFFFL;
    }

    /** InlineDensity's toString. */
    public static String describe(long packed) {
        if (packed == UNSPECIFIED) {
            return "InlineDensity.Unspecified";
        }
        return "InlineDensity(density=" + Float.intBitsToFloat((int) (packed >>> 32)) + ", fontScale=" + Float.intBitsToFloat((int) packed) + ")";
    }

    private PackedDensity() {
    }
}
