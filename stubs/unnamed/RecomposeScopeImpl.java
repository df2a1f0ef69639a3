package unnamed;

/** Stand-in for Compose runtime's RecomposeScopeImpl: a restart group's scope and its restart block. */
public class RecomposeScopeImpl {
    /** The block that composes the group again with its captured arguments: (composer, changed). */
    public BinaryOperation block;

    /** The restart block, under the shrinker's name d. */
    public BinaryOperation getD() {
        return block;
    }

    /** Sets the restart block. */
    public void setD(BinaryOperation d) {
        block = d;
    }
}
