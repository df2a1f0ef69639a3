package unnamed;

/** Stand-in for Compose foundation's PaddingValuesImpl: padding on each side, in dp. */
public final class PaddingValuesImpl {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingValuesImpl(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
