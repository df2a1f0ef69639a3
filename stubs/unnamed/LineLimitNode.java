package unnamed;

import android.widget.TextView;

/** Stand-in for Compose foundation's HeightInLinesNode: a text's height held between a minimum and a maximum of lines. */
public final class LineLimitNode extends ElementNode {
    public TextStyleSpec style;
    /** The minimum number of lines. */
    public int enabled;
    /** The maximum number of lines. */
    public int lineCount;
    public int cachedMinHeight;
    public int cachedMaxHeight;
    public TextStyleSpec resolvedStyle;
    /** Set when the style or the line counts changed since the last measure. */
    public boolean needsUpdate;

    /** On a TextView, the line counts become its minimum and maximum lines. */
    @Override
    public void applyToView() {
        if (view instanceof TextView) {
            ((TextView) view).setMinLines(enabled);
            ((TextView) view).setMaxLines(lineCount);
            needsUpdate = false;
        }
    }
}
