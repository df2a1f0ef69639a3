package unnamed;

/** Stand-in for Compose runtime's Updater.set. */
public final class MapNodeBinder {
    /** Sets value on the current node when the node is new or value differs from the one set last. */
    public static void bind(NodeSetter setter, Composer composer, Object value) {
        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            setter.set(composer.currentNode(), value);
        }
    }

    private MapNodeBinder() {
    }
}
