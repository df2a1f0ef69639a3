package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** Stand-in for Compose UI's resolveDefaults(TextStyle, LayoutDirection): a style with its unset values filled in. */
public final class StyleResolver {
    /** The default font size in sp of a style that sets none. */
    public static final float DEFAULT_FONT_SIZE = 14f;

    /** style with an unset (NaN) font size made the default; the text direction is not modelled here. */
    public static TextStyleSpec resolveDefaults(TextStyleSpec style, LayoutDirection layoutDirection) {
        return Float.isNaN(style.fontSize) ? new TextStyleSpec(DEFAULT_FONT_SIZE) : style;
    }

    private StyleResolver() {
    }
}
