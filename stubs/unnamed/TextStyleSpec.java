package unnamed;

/** Stand-in for Compose UI's TextStyle, as far as the Views here apply it: the font size. */
public final class TextStyleSpec {
    /** The font size in sp; NaN when unset. */
    public final float fontSize;

    public TextStyleSpec(float fontSize) {
        this.fontSize = fontSize;
    }

    /** hasSameLayoutAffectingAttributes: the font size, the only attribute here, is the same. */
    public boolean sameLayoutAs(TextStyleSpec other) {
        return equals(other);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextStyleSpec && Float.compare(fontSize, ((TextStyleSpec) other).fontSize) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(fontSize);
    }
}
