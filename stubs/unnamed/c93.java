package unnamed;

/** Stand-in for Compose runtime's RecomposeScopeImpl under the shrinker's name; the composer makes these. */
public final class c93 extends RecomposeScopeImpl {
    /** The restart block, under the shrinker's name d. */
    public BinaryOperation getD() {
        return block;
    }

    /** Sets the restart block. */
    public void setD(BinaryOperation d) {
        block = d;
    }
}
