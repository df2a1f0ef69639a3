package unnamed;

/** Stand-in for Compose UI's ModifierNodeElement (ld2) with create and update under their own names. */
public abstract class NodeElement extends ld2 {
    public abstract ElementNode createNode();

    public abstract void updateNode(ElementNode node);

    @Override
    public final gd2 g() {
        return createNode();
    }

    @Override
    public final void h(gd2 node) {
        updateNode((ElementNode) node);
    }
}
