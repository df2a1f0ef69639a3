package unnamed;

/** Stand-in for Compose UI's Modifier companion: the empty modifier that chains start from. */
public class ModifierCompanion implements Effect {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    ModifierCompanion() {
    }

    @Override
    public Object apply(BinaryOperation op, Object value) {
        return value;
    }

    @Override
    public boolean matches(ComposableFunction tag) {
        return false;
    }

    @Override
    public Effect then(Effect other) {
        return other;
    }
}
