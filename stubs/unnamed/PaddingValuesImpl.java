package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** Stand-in for Compose foundation's PaddingValuesImpl: padding on each side, in dp. */
public final class PaddingValuesImpl implements Padding {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    /**
     * Negative values are accepted here, whereas Compose's PaddingValuesImpl throws for negative
     * padding.
     */
    public PaddingValuesImpl(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public float left(LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? start : end;
    }

    @Override
    public float top() {
        return top;
    }

    @Override
    public float right(LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? end : start;
    }

    @Override
    public float bottom() {
        return bottom;
    }
}
