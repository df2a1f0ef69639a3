package unnamed;

/** Stand-in for Compose foundation's finalConstraints under a second name (LayoutConstraints.resolve). */
public final class ConstraintFinalizer extends LayoutConstraints {
    private ConstraintFinalizer() {
        super(0L);
    }
}
