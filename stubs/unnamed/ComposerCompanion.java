package unnamed;

/** Stand-in for Compose runtime's Composer.Companion under a second name (its EMPTY is ComposerConstants.EMPTY). */
public final class ComposerCompanion extends ComposerConstants {
    private ComposerCompanion() {
    }
}
