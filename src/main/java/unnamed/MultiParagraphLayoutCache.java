/*
 * Lays out styled text and caches the work at three levels: paragraph intrinsics per layout
 * direction, a full layout result for the last constraints, and a width-to-height memo for
 * measureHeight. updateLayout reuses the cached layout when the new constraints cannot change it,
 * and measureHeight lays out afresh on a memo miss. setDensity and setInput drop all three caches
 * when their inputs change. A density must be set before any measuring, since layout reads it with
 * no fallback.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.List;
import java.util.Objects;

public final class MultiParagraphLayoutCache {
    public AnnotatedText text;
    public FontResolver style;
    public int maxLines;
    public boolean softWrap;
    public int overflow;
    public List placeholders;
    public TextStyleSpec constraints;
    public Density density;
    /**
     * Shift register of two-bit event codes: 3 for updateLayout, 1 for a density change, 2 for
     * setInput and 0 for a layout-affecting style change. The newest code is in the lowest bits,
     * and codes older than 32 events fall off the top.
     */
    public long history;
    public LineConstrainer textMeasurer;
    public ParagraphIntrinsics paragraphs;
    public LayoutDirection layoutDirection;
    public long lastDensity;
    /**
     * cachedInput and cachedLines hold the last width measured and its height; -1 in cachedInput
     * means no entry.
     */
    public int cachedLines;
    public int cachedInput;
    public LayoutResult cachedResult;
    public int ellipsisLines;

    public MultiParagraphLayoutCache(final AnnotatedText text, final TextStyleSpec constraints, final FontResolver style, final int maxLines, final boolean softWrap, final int overflow, final int ellipsisLines, final List placeholders) {
        this.text = text;
        this.style = style;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.ellipsisLines = ellipsisLines;
        this.placeholders = placeholders;
        // UNSPECIFIED until setDensity stores a packed density and font scale.
        this.lastDensity = PackedDensity.UNSPECIFIED;
        this.constraints = constraints;
        this.cachedInput = -1;
        this.cachedLines = -1;
    }

    public final int measureHeight(final int width, final LayoutDirection layoutDirection) {
        final int cachedInput = this.cachedInput;
        final int cachedLines = this.cachedLines;
        // A hit needs the same width and a real entry, so a width of -1 never hits.
        if (width == cachedInput && cachedInput != -1) {
            return cachedLines;
        }
        // Width may range from 0 to width and height from 0 to Integer.MAX_VALUE.
        long packedConstraints = ConstraintMath.create(0, width, 0, Integer.MAX_VALUE);
        // With more than one ellipsis line, a line constrainer is obtained from the previous one,
        // stored, and used to narrow the constraints to that many lines.
        if (this.ellipsisLines > 1) {
            final LineConstrainer textMeasurer = this.textMeasurer;
            final TextStyleSpec constraints = this.constraints;
            final Density density = this.density;
            density.getClass();
            packedConstraints = (this.textMeasurer = LineConstrainers.obtain(textMeasurer, layoutDirection, constraints, density, this.style)).constrain(packedConstraints, this.ellipsisLines);
        }
        // Height is the layout height rounded up, then raised to the constraints' minimum.
        // Example: 37.2 gives 38, and with a minimum of 40 it gives 40.
        int height = MathUtils.ceilToInt(this.createLayoutResult(packedConstraints, layoutDirection).height);
        final int minHeight = LayoutConstraints.minHeight(packedConstraints);
        if (height < minHeight) {
            height = minHeight;
        }
        this.cachedInput = width;
        this.cachedLines = height;
        return height;
    }

    public final MultiParagraphLayout createLayoutResult(final long packedConstraints, final LayoutDirection layoutDirection) {
        final ParagraphIntrinsics paragraphs = this.getParagraphs(layoutDirection);
        final long finalConstraints = ConstraintFinalizer.resolve(packedConstraints, this.softWrap, this.maxLines, paragraphs.maxIntrinsicWidth());
        final boolean softWrap = this.softWrap;
        final int maxLines = this.maxLines;
        final int overflow = this.overflow;
        // Lines is 1 when overflow is below 1, or when soft wrap is off and maxLines is 2, 4 or 5;
        // otherwise it is overflow. Example: softWrap false, maxLines 2 and overflow 3 give 1,
        // while softWrap true and overflow 3 give 3.
        final int lines = !softWrap && (maxLines == 2 || maxLines == 4 || maxLines == 5) || overflow < 1 ? 1 : overflow;
        return new MultiParagraphLayout(paragraphs, finalConstraints, lines, maxLines);
    }

    public final boolean updateLayout(long packedConstraints, final LayoutDirection layoutDirection) {
        // Code 3 is recorded before any work, whether or not the layout changes.
        this.history = this.history << 2 | 3L;
        if (this.ellipsisLines > 1) {
            final LineConstrainer textMeasurer = this.textMeasurer;
            final TextStyleSpec constraints = this.constraints;
            final Density density = this.density;
            density.getClass();
            packedConstraints = (this.textMeasurer = LineConstrainers.obtain(textMeasurer, layoutDirection, constraints, density, this.style)).constrain(packedConstraints, this.ellipsisLines);
        }
        // Returns false only when the cached result already has exactly these constraints. Returns
        // true when it rewraps the cached layout for new constraints or lays out again.
        final LayoutResult cachedResult = this.cachedResult;
        if (cachedResult != null) {
            final MultiParagraphLayout layout = cachedResult.multiParagraph;
            final LayoutInput input = cachedResult.input;
            if (!layout.intrinsics.isStale()) {
                final LayoutDirection previousDirection = input.layoutDirection;
                final long previousConstraints = input.constraints;
                // The cached layout stays valid if only the height grew and nothing was cut off
                if (layoutDirection == previousDirection
                        && (LayoutConstraints.equal(packedConstraints, previousConstraints)
                                || LayoutConstraints.maxWidth(packedConstraints) == LayoutConstraints.maxWidth(previousConstraints)
                                        && LayoutConstraints.minWidth(packedConstraints) == LayoutConstraints.minWidth(previousConstraints)
                                        && !(LayoutConstraints.maxHeight(packedConstraints) < layout.height) && !layout.exceededMaxLines)) {
                    // Example: with the same direction and widths, a cached layout of height 80,
                    // an old max height of 100 and a new one of 90, the layout is kept and
                    // rewrapped; a new max height of 70 forces a new layout.
                    final LayoutResult current = this.cachedResult;
                    current.getClass();
                    if (LayoutConstraints.equal(packedConstraints, current.input.constraints)) {
                        return false;
                    }
                    final LayoutResult latest = this.cachedResult;
                    latest.getClass();
                    this.cachedResult = this.wrapCachedResult(layoutDirection, packedConstraints, latest.multiParagraph);
                    return true;
                }
            }
        }
        // Stale intrinsics, a new direction, changed widths or a layout that exceeded its max
        // lines all lead here to a full layout.
        this.cachedResult = this.wrapCachedResult(layoutDirection, packedConstraints, this.createLayoutResult(packedConstraints, layoutDirection));
        return true;
    }

    public final void setDensity(final Density density) {
        final Density current = this.density;
        long packed;
        if (density != null) {
            final int companion = PackedDensity.COMPANION;
            packed = PackedDensity.pack(density.getDensity(), density.getFontScale());
        } else {
            packed = PackedDensity.UNSPECIFIED;
        }
        // The first density is stored without invalidating anything, since measuring cannot have
        // run without one.
        if (current == null) {
            this.density = density;
            this.lastDensity = packed;
            return;
        }
        // A non-null density with the same packed density and font scale changes nothing. Any
        // other change, including one to null, records code 1 and drops every cache.
        if (density != null && this.lastDensity == packed) {
            return;
        }
        this.density = density;
        this.lastDensity = packed;
        this.history = this.history << 2 | 1L;
        this.paragraphs = null;
        this.cachedResult = null;
        this.cachedLines = -1;
        this.cachedInput = -1;
    }

    public final ParagraphIntrinsics getParagraphs(final LayoutDirection layoutDirection) {
        ParagraphIntrinsics paragraphs = this.paragraphs;
        // Intrinsics are rebuilt when missing, when the direction changed, or when the old ones
        // report stale; null placeholders become an empty list.
        if (paragraphs == null || layoutDirection != this.layoutDirection || paragraphs.isStale()) {
            this.layoutDirection = layoutDirection;
            final AnnotatedText text = this.text;
            final TextStyleSpec resolved = StyleResolver.resolveDefaults(this.constraints, layoutDirection);
            final Density density = this.density;
            density.getClass();
            final FontResolver style = this.style;
            final List placeholders = this.placeholders;
            final List list = placeholders == null ? EmptyList.INSTANCE : placeholders;
            paragraphs = new ParagraphIntrinsics(text, resolved, list, density, style);
        }
        this.paragraphs = paragraphs;
        return paragraphs;
    }

    public final LayoutResult wrapCachedResult(final LayoutDirection layoutDirection, final long packedConstraints, final MultiParagraphLayout layout) {
        final float width = Math.min(layout.intrinsics.maxIntrinsicWidth(), layout.width);
        List placeholders;
        // The size is the layout width capped at the max intrinsic width, and the layout height,
        // each rounded up, packed with width in the high 32 bits and height in the low 32, then
        // clamped to the constraints. Example: 120.3 by 40.1 packs 121 and 41. requireNonNull
        // throws if no density was set.
        return new LayoutResult(new LayoutInput(this.text, this.constraints, (placeholders = this.placeholders) == null ? EmptyList.INSTANCE : placeholders, this.overflow, this.softWrap, this.maxLines, Objects.requireNonNull(this.density), layoutDirection, this.style, packedConstraints),
                layout, ConstraintMath.constrain(packedConstraints, (long) MathUtils.ceilToInt(width) << 32 | MathUtils.ceilToInt(layout.height) & 0xFFFFFFFFL));
    }

    public final void setInput(final AnnotatedText text, final TextStyleSpec constraints, final FontResolver style, final int maxLines, final boolean softWrap, final int overflow, final int ellipsisLines, final List placeholders) {
        this.text = text;
        // A style that changes layout also shifts in a code 0 entry; every call then records code
        // 2 and drops the paragraphs, cached result and height memo either way.
        final boolean sameLayout = constraints.sameLayoutAs(this.constraints);
        this.constraints = constraints;
        if (!sameLayout) {
            this.history <<= 2;
            this.paragraphs = null;
            this.cachedResult = null;
            this.cachedLines = -1;
            this.cachedInput = -1;
        }
        this.style = style;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.ellipsisLines = ellipsisLines;
        this.placeholders = placeholders;
        this.history = this.history << 2 | 2L;
        this.paragraphs = null;
        this.cachedResult = null;
        this.cachedLines = -1;
        this.cachedInput = -1;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("MultiParagraphLayoutCache(textLayoutResult=");
        Object constraintsText = "null";
        // The layout result shows only as a placeholder, not its content; constraints come from
        // the cached result's input, or print as null without one.
        final StringBuilder builder = sb.append(this.cachedResult != null ? "<TextLayoutResult>" : "null").append(", lastDensity=")
                .append((Object) PackedDensity.describe(this.lastDensity)).append(", history=").append(this.history).append(", constraints=");
        final LayoutResult result = this.cachedResult;
        if (result != null) {
            constraintsText = new LayoutConstraints(result.input.constraints);
        }
        return builder.append(constraintsText).append(')').toString();
    }
}
