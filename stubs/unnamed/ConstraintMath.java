package unnamed;

/** Stand-in for Compose UI's Constraints(...) and Constraints.constrain under a second name (LayoutConstraints'). */
public final class ConstraintMath extends LayoutConstraints {
    private ConstraintMath() {
        super(0L);
    }
}
