package unnamed;

/** Stand-in for naver-map-compose's MapNode: a node of a map's composition, told when it is put on and taken off. */
public interface MapNode {
    /** The node was taken off the map. */
    void onRemoved();

    /** The node was put on the map. */
    void onAttached();

    /** The map's nodes were all cleared. */
    void onCleared();
}
