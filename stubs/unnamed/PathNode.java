package unnamed;

/** Stand-in for Compose's PathNode, the base of vector path commands (sealed there, so not extended). */
public abstract class PathNode {
    /** Mask bits 1 and 2 leave isCurve and isQuad at their default, false; nothing here reads them. */
    public PathNode(int defaultsMask) {
    }
}
