package unnamed;

/** Stand-in for the shrunk libraries' outlined helpers (Compose UI's Layout body among them). */
public final class Messages {
    /** Layout's key-hash update: remembers value and sets it on the current node. */
    public static void update(int keyHash, Composer composer, int value, NodeSetter setter) {
        composer.updateRememberedValue(value);
        setter.set(composer.currentNode(), value);
    }

    /** Layout's end: composes content into the current node, then ends the node (isNode is always true). */
    public static void content(int changed, TintSpec content, Composer composer, boolean isNode) {
        content.invoke(composer, changed);
        composer.endNode();
    }

    private Messages() {
    }
}
