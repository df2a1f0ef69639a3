package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/** Stand-in for library helpers that the shrinker gathered under SerialUtils. */
public final class SerialUtils {
    /** Compose's Color(0xAARRGGBB) as a packed color. */
    public static long colorOf(long argb) {
        return ColorKt.Color(argb);
    }
}
