package unnamed;

import android.view.View;

/** Stand-in for Compose UI's Modifier.Node: what a modifier element keeps on its View. */
public abstract class gd2 {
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
