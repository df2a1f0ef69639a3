package unnamed;

/** Stand-in for Compose UI's Shape, as a rounded rectangle. */
public final class CardShape {
    /** The corner radius in dp. */
    public final float cornerRadius;

    public CardShape(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
