package unnamed;

/** Stand-in for Compose UI's Alignment.Vertical, as an Android gravity. */
public final class VerticalAlignment {
    public final int gravity;

    public VerticalAlignment(int gravity) {
        this.gravity = gravity;
    }
}
