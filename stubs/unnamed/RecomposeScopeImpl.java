package unnamed;

/** Stand-in for Compose runtime's RecomposeScopeImpl: a restart group's scope and its restart block. */
public class RecomposeScopeImpl {
    /** The block that composes the group again with its captured arguments: (composer, changed). */
    public BinaryOperation block;
}
