package unnamed;

/** Stand-in for Compose runtime's Updater (set, and the value-less apply). */
public final class MapNodeBinder {
    /** Sets value on the current node when the node is new or value differs from the one set last. */
    public static void bind(NodeSetter setter, Composer composer, Object value) {
        if (composer.inserting || !LibraryHelpers.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            setter.set(composer.currentNode(), value);
        }
    }

    /** Sets value on the current applier's node through block when it differs from the one set last; a new node has it from its factory (Updater.update). */
    public static void setStatic(BinaryOperation block, Composer composer, Object value) {
        if (composer.inserting || !LibraryHelpers.areEqual(composer.rememberedValue(), value)) {
            boolean inserting = composer.inserting;
            composer.updateRememberedValue(value);
            if (!inserting) {
                composer.updateNode(block, value);
            }
        }
    }

    /** Sets value on the current applier's node through block when the node is new or value differs from the one set last (Updater.set). */
    public static void setUpdate(BinaryOperation block, Composer composer, Object value) {
        if (composer.inserting || !LibraryHelpers.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.updateNode(block, value);
        }
    }

    /** The value-less apply: calls setter on the current node with no value. */
    public static void applyWithoutValue(NodeSetter setter, Composer composer) {
        setter.set(composer.currentNode(), null);
    }

    /** Runs action on the current node (Updater.reconcile's refresh). */
    public static void apply(NodeAction action, Composer composer) {
        action.apply(composer.currentNode());
    }

    private MapNodeBinder() {
    }
}
