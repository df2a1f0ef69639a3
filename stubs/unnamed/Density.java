package unnamed;

/** Stand-in for Compose UI's Density: how many pixels a dp is. */
public final class Density {
    /** Pixels per dp. */
    public final float density;

    public Density(float density) {
        this.density = density;
    }

    /** The dp value in whole pixels (roundToPx). */
    public int toPx(float dp) {
        return Math.round(dp * density);
    }

    /** The dp value in pixels (toPx). */
    public float dpToPx(float dp) {
        return dp * density;
    }
}
