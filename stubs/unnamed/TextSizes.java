package unnamed;

/** Stand-in for Compose UI's TextUnit.value. */
public final class TextSizes {
    /** The size held in a packed TextUnit (its low 32 bits are the float). */
    public static float toFloat(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }

    private TextSizes() {
    }
}
