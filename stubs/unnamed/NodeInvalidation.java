package unnamed;

/** Stand-in for Compose UI's invalidateMeasurement: the node sets its effect again and its View is measured again. */
public final class NodeInvalidation {
    /** Remeasures node's View with node's current state. */
    public static void invalidateMeasurement(ModifierNode node) {
        node.applyToView();
        node.view.requestLayout();
    }

    private NodeInvalidation() {
    }
}
