package unnamed;

/** Stand-in for Compose runtime's Composer.Companion: holds the empty-slot marker. */
public class ComposerConstants {
    /** The value that rememberedValue returns for a slot that holds nothing yet. */
    public static final EmptyMarker EMPTY = EmptyMarker.INSTANCE;

    ComposerConstants() {
    }
}
