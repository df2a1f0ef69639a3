package unnamed;

/** Stand-in for Compose runtime's Applier, for nodes that are not Views: what a composition's nodes are put into. */
public interface ComposerNode {
    /** Puts a new node in. */
    void insert(Object node);

    /** Takes a node out. */
    void remove(Object node);
}
