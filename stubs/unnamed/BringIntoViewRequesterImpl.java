package unnamed;

/** Stand-in for Compose foundation's BringIntoViewRequesterImpl: the nodes (modifiers) that its requests reach. */
public final class BringIntoViewRequesterImpl {
    public final MutableVector modifiers = new MutableVector(new ModifierNode[16]);
}
