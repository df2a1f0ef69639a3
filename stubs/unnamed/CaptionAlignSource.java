package unnamed;

/** Stand-in for naver-map-compose's Align: a caption alignment, holding the SDK's. */
public final class CaptionAlignSource {
    public final CaptionAlign align;

    public CaptionAlignSource(CaptionAlign align) {
        this.align = align;
    }
}
