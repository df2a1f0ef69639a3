package unnamed;

/** Stand-in for Compose runtime's Composer under the shrinker's name: the Composer itself (its letter-named calls come with the files that make them). */
public class g81 extends Composer {
    /** inserting. */
    public boolean S;
    /** compositeKeyHashCode. */
    public long T;

    public g81(Composition composition) {
        super(composition);
    }

    @Override
    protected void positioned() {
        S = inserting;
        T = compositeKeyHashCode;
    }

    /** startRestartGroup. */
    public final void a0(int key) {
        startRestartGroup(key);
    }

    /** endRestartGroup: the scope, whose restart block the caller sets as d. */
    public final c93 s() {
        return (c93) endRestartGroup();
    }

    /** startReplaceableGroup. */
    public final void Z(int key) {
        startReplaceableGroup(key);
    }

    /** Ends a group; for a View node's group (isNode), the node too. */
    public final void q(boolean isNode) {
        if (isNode && applier == null) {
            endNode();
        } else {
            endGroup(isNode);
        }
    }

    /** changed. */
    public final boolean g(Object value) {
        return changed(value);
    }

    /** changed for a boolean. */
    public final boolean h(boolean value) {
        return changed(value);
    }

    /** changed for an int. */
    public final boolean e(int value) {
        return changed(value);
    }

    /** changedInstance. */
    public final boolean i(Object value) {
        return changedInstance(value);
    }

    /** shouldExecute. */
    public final boolean P(int forced, boolean parametersChanged) {
        return shouldExecute(forced, parametersChanged);
    }

    /** skipToGroupEnd. */
    public final void S() {
        skipToGroupEnd();
    }

    /** rememberedValue. */
    public final Object M() {
        return rememberedValue();
    }

    /** updateRememberedValue. */
    public final void j0(Object value) {
        updateRememberedValue(value);
    }

    /** consume. */
    public final Object k(ButtonView local) {
        return consume(local);
    }

    /** currentCompositionLocalMap. */
    public final CompositionLocalMap m() {
        return getCurrentCompositionLocalMap();
    }

    /** startReusableNode. */
    public final void c0() {
        startReusableNode();
    }

    /** createNode. */
    public final void l(NodeFactory factory) {
        createNode(factory);
    }

    /** useNode. */
    public final void m0() {
        useNode();
    }
}
