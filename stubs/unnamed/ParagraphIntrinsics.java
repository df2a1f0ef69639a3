package unnamed;

import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import androidx.compose.ui.unit.Density;
import java.util.List;

/**
 * Stand-in for Compose UI's MultiParagraphIntrinsics, measured by Android's text layout
 * (TextPaint) in place of Skia's. Inline placeholders are not laid out here.
 */
public final class ParagraphIntrinsics {
    public final AnnotatedText text;
    /** The paint the text is measured and laid out with: its style's size in pixels, its typeface. */
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float maxIntrinsicWidth;

    public ParagraphIntrinsics(AnnotatedText text, TextStyleSpec style, List placeholders, Density density, FontResolver fontResolver) {
        this.text = text;
        paint.setTextSize(style.fontSize * density.getFontScale() * density.getDensity());
        paint.setTypeface(fontResolver.typeface);
        float widest = 0f;
        for (String line : text.text.split("\n", -1)) {
            widest = Math.max(widest, Layout.getDesiredWidth(line, paint));
        }
        maxIntrinsicWidth = widest;
    }

    /** The width of the widest line unwrapped. */
    public float maxIntrinsicWidth() {
        return maxIntrinsicWidth;
    }

    /** hasStaleResolvedFonts: fonts resolve at once here and never go stale. */
    public boolean isStale() {
        return false;
    }
}
