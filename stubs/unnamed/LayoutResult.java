package unnamed;

/** Stand-in for Compose UI's TextLayoutResult: the input, the laid-out text and its size (width in the high 32 bits). */
public final class LayoutResult {
    public final LayoutInput input;
    public final MultiParagraphLayout multiParagraph;
    public final long size;

    public LayoutResult(LayoutInput input, MultiParagraphLayout multiParagraph, long size) {
        this.input = input;
        this.multiParagraph = multiParagraph;
        this.size = size;
    }
}
