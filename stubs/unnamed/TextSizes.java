package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** Stand-in for Compose UI's TextUnit.value. */
public final class TextSizes {
    /** The size held in a packed TextUnit (its low 32 bits are the float). */
    public static float toFloat(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }

    /** TextUnit.Unspecified: no unit type and a NaN value. */
    public static final long UNSPECIFIED = TextUnitKt.pack(0L, Float.NaN);

    private TextSizes() {
    }
}
