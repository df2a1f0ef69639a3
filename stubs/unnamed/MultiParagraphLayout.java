package unnamed;

import android.text.StaticLayout;

/**
 * Stand-in for Compose UI's MultiParagraph: the text laid out by Android's StaticLayout at the
 * constraints' maximum width, up to maxLines lines (the overflow mode does not change the size).
 */
public final class MultiParagraphLayout {
    public final ParagraphIntrinsics intrinsics;
    public final float width;
    public final float height;
    /** More lines than maxLines were needed. */
    public final boolean exceededMaxLines;

    public MultiParagraphLayout(ParagraphIntrinsics intrinsics, long constraints, int maxLines, int overflow) {
        this.intrinsics = intrinsics;
        this.width = LayoutConstraints.maxWidth(constraints);
        String text = intrinsics.text.text;
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), intrinsics.paint, (int) width).setIncludePad(false).build();
        this.height = layout.getLineBottom(Math.min(layout.getLineCount(), maxLines) - 1);
        this.exceededMaxLines = layout.getLineCount() > maxLines;
    }
}
