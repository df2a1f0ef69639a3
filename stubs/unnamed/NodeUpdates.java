package unnamed;

/** Stand-in for Compose UI's key-hash update as Layout inlines it. */
public final class NodeUpdates {
    /** Sets the node's key hash when new or changed, then refreshes the node. */
    public static void updateKeyHash(int hash, Composer composer, NodeSetter setKeyHash, Composer nodeComposer, NodeAction refresh) {
        MapNodeBinder.bind(setKeyHash, composer, hash);
        MapNodeBinder.apply(refresh, nodeComposer);
    }

    private NodeUpdates() {
    }
}
