package unnamed;

/** Stand-in for Compose foundation's BringIntoViewRequesterImpl: the nodes (`a`) that its requests reach. */
public final class BringIntoViewRequesterImpl {
    public final MutableVector a = new MutableVector(new ModifierNode[16]);
}
