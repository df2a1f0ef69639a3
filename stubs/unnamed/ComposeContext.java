package unnamed;

/** Stand-in for Compose runtime's Composer under a second name; the composer that a composition makes is one of these, so it is a Composer too. */
public final class ComposeContext extends Composer {
    public ComposeContext(Composition composition) {
        super(composition);
    }

    /** shouldExecute. */
    public final boolean shouldRun(int forced, boolean parametersChanged) {
        return shouldExecute(forced, parametersChanged);
    }

    /** startReplaceGroup. */
    public final void startGroup(int key) {
        startReplaceableGroup(key);
    }

    /** startMovableGroup: a group known by its key and dataKey, so that it keeps its slots when its siblings move. */
    public final void startKeyedGroup(int key, Object dataKey) {
        startReplaceableGroup(31 * key + java.util.Objects.hashCode(dataKey));
    }

    /** changed for a boolean. */
    public final boolean changedFlag(boolean value) {
        return changed((Object) value);
    }

    /** skipToGroupEnd. */
    public final void skipToEnd() {
        skipToGroupEnd();
    }
}
