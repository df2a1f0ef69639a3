package unnamed;

/** Stand-in for Compose UI's ModifierNodeElement (ModifierNodeElement) with create and update under their own names. */
public abstract class NodeElement extends ModifierNodeElement {
    public abstract ElementNode createNode();

    public abstract void updateNode(ElementNode node);

    @Override
    public final ModifierNode create() {
        return createNode();
    }

    @Override
    public final void update(ModifierNode node) {
        updateNode((ElementNode) node);
    }
}
