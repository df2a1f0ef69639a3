package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** Stand-in for Compose's TextUnit packing (TextUnitKt.pack). */
public final class TextSizePacking {
    /** A TextUnit of unit type [type] and [value], packed into a long. */
    public static long pack(long type, float value) {
        return TextUnitKt.pack(type, value);
    }

    private TextSizePacking() {
    }
}
