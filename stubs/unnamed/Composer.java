package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.compose.runtime.RememberObserver;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Stand-in for Compose runtime's Composer (also named ComposeContext). Each pass runs the
 * whole content again; remembered values, scopes and nodes are kept per group, a group being known
 * by its key and its place among the siblings of that key. Nodes are Android Views.
 */
public class Composer {
    /** True while the current group is new in this composition. */
    public boolean inserting;
    /** The hash of the keys from the root to the current group. */
    public long compositeKeyHashCode;
    /** The composition this composer works for. */
    public final Composition composition;
    private final Group root = new Group(null, 0, 0, 0);
    private Group scopeGroup = root;
    private final HashMap<Object, ArrayList<Group>> readers = new HashMap<>();
    private final java.util.LinkedHashSet<Group> invalid = new java.util.LinkedHashSet<>();
    private Group group = root;
    private NodeFrame node;
    private int pass;
    private int readSlot = -1;
    private final ArrayList<RememberObserver> remembered = new ArrayList<>();

    /** A group's slots, child groups, restart scope, node and provided values, kept between passes. */
    static final class Group {
        final Group parent;
        final long hash;
        final int key;
        final int index;
        final ArrayList<Object> slots = new ArrayList<>();
        final HashMap<Long, Group> children = new HashMap<>();
        final HashMap<Integer, Integer> seen = new HashMap<>();
        int slot;
        int pass;
        int createdPass;
        RecomposeScopeImpl scope;
        View node;
        CompositionLocalMap provided;
        boolean forgotten;
        View container;
        int firstChild;
        ArrayList<View> emitted;

        Group(Group parent, long hash, int key, int index) {
            this.parent = parent;
            this.hash = hash;
            this.key = key;
            this.index = index;
        }
    }

    /** A node whose children are being emitted in this pass. */
    static final class NodeFrame {
        final View view;
        final NodeFrame parent;
        final ArrayList<View> children = new ArrayList<>();

        NodeFrame(View view, NodeFrame parent) {
            this.view = view;
            this.parent = parent;
        }
    }

    public Composer(Composition composition) {
        this.composition = composition;
        root.createdPass = 1;
    }

    /** Runs one pass of content into rootView, with the composition's locals, then drops what the pass left out. */
    public final void compose(BinaryOperation content, ViewGroup rootView, CompositionLocalMap locals) {
        readers.clear();
        invalid.clear();
        scopeGroup = root;
        pass++;
        root.pass = pass;
        root.slot = 0;
        root.seen.clear();
        root.provided = locals;
        group = root;
        inserting = root.createdPass == pass;
        beginChildren(rootView);
        content.invoke(this, 0);
        endChildren();
        sweep(root);
        rememberAdded();
    }

    /** Notes that the current restart group read state. */
    public final void recordRead(Object state) {
        readers.computeIfAbsent(state, ignored -> new ArrayList<>()).add(scopeGroup);
    }

    /** Marks the restart groups that read any of changed; true when there are some to compose again. */
    public final boolean invalidate(java.util.Set<?> changed) {
        for (Object state : changed) {
            ArrayList<Group> stateReaders = readers.remove(state);
            if (stateReaders != null) {
                invalid.addAll(stateReaders);
            }
        }
        return !invalid.isEmpty();
    }

    /**
     * Runs again the restart blocks of the marked groups that are still composed, outermost first.
     * False when the content must be composed whole instead: the root was marked, a group has no
     * block, or a block emitted other top-level nodes than before.
     */
    public final boolean recomposeInvalid() {
        ArrayList<Group> marked = new ArrayList<>(invalid);
        invalid.clear();
        for (Group scope : marked) {
            if (scope == root || (!scope.forgotten && scope.scope.block == null)) {
                return false;
            }
        }
        for (Group scope : marked) {
            if (scope.forgotten || hasMarkedAncestor(scope, marked)) {
                continue;
            }
            pass++;
            group = scope.parent;
            group.seen.put(scope.key, scope.index);
            inserting = false;
            node = new NodeFrame(scope.container, null);
            ArrayList<View> before = scope.emitted;
            scope.scope.block.invoke(this, 1);
            boolean sameNodes = node.children.equals(before);
            node = null;
            group = root;
            sweep(scope);
            if (!sameNodes) {
                return false;
            }
        }
        rememberAdded();
        return true;
    }

    private static boolean hasMarkedAncestor(Group scope, ArrayList<Group> marked) {
        for (Group at = scope.parent; at != null; at = at.parent) {
            if (marked.contains(at)) {
                return true;
            }
        }
        return false;
    }

    private void rememberAdded() {
        ArrayList<RememberObserver> added = new ArrayList<>(remembered);
        remembered.clear();
        for (RememberObserver observer : added) {
            observer.onRemembered();
        }
    }

    /** Forgets everything remembered, as when the composition is disposed. */
    public final void forgetAll() {
        forget(root);
        root.children.clear();
    }

    private void start(int key) {
        int index = group.seen.merge(key, 1, Integer::sum) - 1;
        long id = ((long) key << 32) | index;
        Group child = group.children.get(id);
        if (child == null) {
            child = new Group(group, group.hash * 31 + id, key, index);
            child.createdPass = pass;
            group.children.put(id, child);
        }
        child.pass = pass;
        child.slot = 0;
        child.seen.clear();
        group = child;
        readSlot = -1;
        inserting = child.createdPass == pass;
        compositeKeyHashCode = child.hash;
    }

    private void end() {
        group = group.parent;
        readSlot = -1;
        inserting = group.createdPass == pass;
        compositeKeyHashCode = group.hash;
    }

    private void sweep(Group parent) {
        parent.children.values().removeIf(child -> {
            if (child.pass != pass) {
                forget(child);
                return true;
            }
            sweep(child);
            return false;
        });
    }

    private void forget(Group dropped) {
        dropped.forgotten = true;
        for (Object value : dropped.slots) {
            if (value instanceof RememberObserver) {
                ((RememberObserver) value).onForgotten();
            }
        }
        for (Group child : dropped.children.values()) {
            forget(child);
        }
    }

    /** Starts a group that can be restarted; endRestartGroup gives its scope. */
    public final void startRestartGroup(int key) {
        start(key);
        if (group.scope == null) {
            group.scope = new RecomposeScopeImpl();
        }
        group.container = node.view;
        group.firstChild = node.children.size();
        scopeGroup = group;
    }

    /** Ends a restart group and gives its scope, whose block the caller sets. */
    public final RecomposeScopeImpl endRestartGroup() {
        Group ended = group;
        ended.emitted = new ArrayList<>(node.children.subList(ended.firstChild, node.children.size()));
        end();
        scopeGroup = group;
        while (scopeGroup.scope == null && scopeGroup != root) {
            scopeGroup = scopeGroup.parent;
        }
        return ended.scope;
    }

    /** Starts a group that a condition may replace. */
    public final void startReplaceableGroup(int key) {
        start(key);
    }

    /** Ends a replaceable group; the flag (is the group a node's) is always false at the callers. */
    public final void endReplaceableGroup(boolean isNode) {
        end();
    }

    /** The next slot of the current group, or EmptyMarker.INSTANCE when it holds nothing yet. */
    public final Object rememberedValue() {
        readSlot = group.slot++;
        if (readSlot < group.slots.size()) {
            return group.slots.get(readSlot);
        }
        group.slots.add(EmptyMarker.INSTANCE);
        return EmptyMarker.INSTANCE;
    }

    /**
     * Stores value in the slot that rememberedValue just read, or in a new next slot when none was
     * read (as a new group's code does); a RememberObserver is told when it enters and leaves.
     */
    public final void updateRememberedValue(Object value) {
        if (readSlot < 0) {
            readSlot = group.slot++;
            if (readSlot >= group.slots.size()) {
                group.slots.add(EmptyMarker.INSTANCE);
            }
        }
        Object old = group.slots.set(readSlot, value);
        readSlot = -1;
        if (old instanceof RememberObserver && old != value) {
            ((RememberObserver) old).onForgotten();
        }
        if (value instanceof RememberObserver && old != value) {
            remembered.add((RememberObserver) value);
        }
    }

    /** True when value differs (by equals) from the one that this slot held; the slot then holds value. */
    public final boolean changed(Object value) {
        Object old = rememberedValue();
        readSlot = -1;
        if (Objects.equals(old, value)) {
            return false;
        }
        group.slots.set(group.slot - 1, value);
        return true;
    }

    /** changed for a long. */
    public final boolean changed(long value) {
        return changed((Object) value);
    }

    /** changed for a float. */
    public final boolean changed(float value) {
        return changed((Object) value);
    }

    /** changed for an int. */
    public final boolean changed(int value) {
        return changed((Object) value);
    }

    /** True when value is another instance than the one that this slot held. */
    public final boolean changedInstance(Object value) {
        Object old = rememberedValue();
        readSlot = -1;
        if (old == value) {
            return false;
        }
        group.slots.set(group.slot - 1, value);
        return true;
    }

    /** Whether a composable runs its body: always, as every pass runs the whole content. */
    public final boolean shouldExecute(int forced, boolean parametersChanged) {
        return true;
    }

    /** Skips the rest of the group; never reached, as shouldExecute is always true. */
    public final void skipToGroupEnd() {
    }

    /** The value provided for local nearest the current group, else its default. */
    public final Object consume(ButtonView local) {
        for (Group at = group; at != null; at = at.parent) {
            if (at.provided != null && at.provided.values.containsKey(local)) {
                return at.provided.values.get(local);
            }
        }
        return ((CompositionLocal) local).defaultFactory.invoke();
    }

    /** The provided values nearest the current group. */
    public final CompositionLocalMap getCurrentCompositionLocalMap() {
        Group at = group;
        while (at.provided == null) {
            at = at.parent;
        }
        return at.provided;
    }

    /** Provides values to the groups inside the current one. */
    public final void provide(CompositionLocalMap values) {
        CompositionLocalMap merged = new CompositionLocalMap();
        merged.values.putAll(getCurrentCompositionLocalMap().values);
        merged.values.putAll(values.values);
        group.provided = merged;
    }

    /** Starts the group of a node; createNode or useNode follows, and endNode closes both. */
    public final void startReusableNode() {
        start(125);
    }

    /** Makes the node of a new node group; its children follow. */
    public final void createNode(NodeFactory factory) {
        group.node = factory.create(composition.host.getContext());
        beginChildren(group.node);
    }

    /** Takes up the node that this node group made before; its children follow (an applier's node has none). */
    public final void useNode() {
        if (applier != null) {
            appliedNode = ((AppliedNode) rememberedValue()).node;
            readSlot = -1;
            return;
        }
        beginChildren(group.node);
    }

    /** The node whose children are being emitted. */
    public final View currentNode() {
        return node.view;
    }

    /** Ends a node: it takes the children emitted into it and is emitted into its parent. */
    public final void endNode() {
        View view = node.view;
        endChildren();
        node.children.add(view);
        end();
    }

    /** Starts taking the children emitted into view (a node, or a root of its own such as a dialog's). */
    public final void beginChildren(View view) {
        node = new NodeFrame(view, node);
    }

    /** Ends taking children: view's children become those emitted in this pass, in order. */
    public final void endChildren() {
        NodeFrame done = node;
        node = done.parent;
        if (!(done.view instanceof ViewGroup)) {
            return;
        }
        ViewGroup container = (ViewGroup) done.view;
        boolean same = container.getChildCount() == done.children.size();
        for (int index = 0; same && index < done.children.size(); index++) {
            same = container.getChildAt(index) == done.children.get(index);
        }
        if (!same) {
            container.removeAllViews();
            for (View child : done.children) {
                ViewParent parent = child.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(child);
                }
                container.addView(child);
            }
        }
    }

    /** The applier of a composition whose nodes are not Views (a map's), else null. */
    public ComposerNode applier;
    private Object appliedNode;

    /** An applier's node, kept in its group's first slot: put into the applier after the pass that made it, taken out when forgotten. */
    static final class AppliedNode implements RememberObserver {
        final ComposerNode applier;
        final Object node;

        AppliedNode(ComposerNode applier, Object node) {
            this.applier = applier;
            this.node = node;
        }

        @Override
        public void onRemembered() {
            applier.insert(node);
        }

        @Override
        public void onForgotten() {
            applier.remove(node);
        }

        @Override
        public void onAbandoned() {
        }
    }

    /** Whether unchanged groups may be skipped: never, as every pass runs the whole content. */
    public final boolean getSkipping() {
        return false;
    }

    /** Starts the group of an applier's node; createNode or useNode follows, and endGroup(true) closes it. */
    public final void startNode() {
        start(125);
    }

    /** Makes the applier's node of a new node group. */
    public final void createNode(Callback factory) {
        appliedNode = factory.invoke();
        readSlot = -1;
        updateRememberedValue(new AppliedNode(applier, appliedNode));
    }

    /** Sets value on the current applier's node through block. */
    public final void updateNode(BinaryOperation block, Object value) {
        block.invoke(appliedNode, value);
    }

    /** Ends a group (with isNode, a node's group: a View node takes its children, as endNode). */
    public final void endGroup(boolean isNode) {
        if (isNode && applier == null) {
            endNode();
            return;
        }
        end();
    }
}
