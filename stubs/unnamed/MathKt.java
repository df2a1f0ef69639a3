package unnamed;

import androidx.compose.ui.geometry.GeometryUtilsKt;

/** Stand-in for Compose ui-geometry's number formatting (toStringAsFixed). */
public final class MathKt {
    /** The value with one decimal, as Offset prints its components. */
    public static String formatFloat(float value) {
        return GeometryUtilsKt.toStringAsFixed(value, 1);
    }
}
