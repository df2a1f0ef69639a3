/*
 * Measures one line and two lines of a fixed sample text once per instance, caches those heights,
 * and raises a constraint's minimum height to fit minLines lines.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** Stand-in for Compose foundation's MinLinesConstrainer: constraints raised to a text's height of a number of lines. */
public final class LineConstrainer {
    private static final String ONE_LINE = "HHHHHHHHHH";

    public final LayoutDirection layoutDirection;
    public final TextStyleSpec style;
    public final Density density;
    public final FontResolver fontResolver;
    private final TextStyleSpec resolvedStyle;
    private float oneLineHeight = Float.NaN;
    private float lineHeight = Float.NaN;

    LineConstrainer(LayoutDirection layoutDirection, TextStyleSpec style, Density density, FontResolver fontResolver) {
        this.layoutDirection = layoutDirection;
        this.style = style;
        this.density = density;
        this.fontResolver = fontResolver;
        this.resolvedStyle = StyleResolver.resolveDefaults(style, layoutDirection);
    }

    /** coerceMinLines: the minimum height becomes that of minLines lines, within the maximum. */
    public long constrain(long constraints, int minLines) {
        if (Float.isNaN(oneLineHeight)) {
            oneLineHeight = heightOf(ONE_LINE, 1);
            lineHeight = heightOf(ONE_LINE + "\n" + ONE_LINE, 2) - oneLineHeight;
        }
        int minHeight = minLines == 1 ? LayoutConstraints.minHeight(constraints)
                : Math.min(Math.max(Math.round(oneLineHeight + lineHeight * (minLines - 1)), 0), LayoutConstraints.maxHeight(constraints));
        return LayoutConstraints.create(LayoutConstraints.minWidth(constraints), LayoutConstraints.maxWidth(constraints), minHeight, LayoutConstraints.maxHeight(constraints));
    }

    private float heightOf(String text, int maxLines) {
        ParagraphIntrinsics intrinsics = new ParagraphIntrinsics(new AnnotatedText(text), resolvedStyle, EmptyList.INSTANCE, density, fontResolver);
        long constraints = LayoutConstraints.create(0, MathUtils.ceilToInt(intrinsics.maxIntrinsicWidth()), 0, LayoutConstraints.INFINITY);
        return new MultiParagraphLayout(intrinsics, constraints, maxLines, 1).height;
    }
}
