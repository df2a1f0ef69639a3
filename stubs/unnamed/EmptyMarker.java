package unnamed;

/** Stand-in for Compose runtime's Composer.Empty: the value of a slot that holds nothing yet. */
public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    private EmptyMarker() {
    }
}
