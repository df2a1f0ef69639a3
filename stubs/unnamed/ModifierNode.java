package unnamed;

import android.view.View;

/** Stand-in for Compose UI's Modifier.Node: what a modifier element keeps on its View. */
public abstract class ModifierNode {
    /** The node itself (Modifier.Node's node). */
    public final ModifierNode node = this;
    /** The kinds of node this is (kindSet; 0x400 is a focus target). */
    public int kindSet;
    /** The kinds of this node and the nodes after it (aggregateChildKindSet). */
    public int aggregateChildKindSet;
    /** The node before this one in its chain (parent). */
    public ModifierNode parent;
    /** The node after this one in its chain (child). */
    public ModifierNode child;
    /** Whether the node is attached (isAttached). */
    public boolean isAttached;
    /** The View (the layout node) this node is attached to; null until attached. */
    public View view;

    /** Attaches this node to view (onAttach) and sets its effect there. */
    public void attach(View view) {
        this.view = view;
        applyToView();
    }

    /** Sets this node's effect on its View; nothing by default. */
    public void applyToView() {
    }
}
