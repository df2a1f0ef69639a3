package unnamed;

/** Stand-in for Compose UI's TextStyle, as far as the Views here apply it: the font size. */
public final class TextStyleSpec {
    /** The font size in sp. */
    public final float fontSize;

    public TextStyleSpec(float fontSize) {
        this.fontSize = fontSize;
    }
}
