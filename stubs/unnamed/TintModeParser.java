package unnamed;

import android.graphics.PorterDuff;

/** Stand-in for AppCompat's DrawableUtils.parseTintMode. */
public final class TintModeParser {
    /** The blend mode of a tintMode attribute value, or [defaultMode] for an unknown one. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3: return PorterDuff.Mode.SRC_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 14: return PorterDuff.Mode.MULTIPLY;
            case 15: return PorterDuff.Mode.SCREEN;
            case 16: return PorterDuff.Mode.ADD;
            default: return defaultMode;
        }
    }
}
