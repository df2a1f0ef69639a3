package unnamed;

/** Stand-in for Compose runtime's invalidApplier. */
public final class ApplierErrors {
    /** Fails: a node was emitted into a composition of another kind of node. */
    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    private ApplierErrors() {
    }
}
