package unnamed;

/** Stand-in for Compose UI's Modifier companion under a second name (its INSTANCE is ModifierCompanion.INSTANCE). */
public final class EmptyEffect extends ModifierCompanion {
    private EmptyEffect() {
    }
}
