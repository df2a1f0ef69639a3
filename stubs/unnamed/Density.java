package unnamed;

/** Stand-in for Compose UI's Density under the map code's name: how many pixels a dp is (the real interface's density, font scale 1). */
public final class Density implements androidx.compose.ui.unit.Density {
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

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return 1.0F;
    }
}
