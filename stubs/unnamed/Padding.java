package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** Stand-in for Compose foundation's PaddingValues: padding on each side, in dp. */
public interface Padding {
    /** The left padding for a layout direction. */
    float left(LayoutDirection direction);

    float top();

    /** The right padding for a layout direction. */
    float right(LayoutDirection direction);

    float bottom();
}
