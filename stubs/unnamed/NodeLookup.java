package unnamed;

import android.view.View;
import androidx.compose.ui.unit.LayoutDirection;

/** Stand-in for Compose UI's DelegatableNode.requireLayoutNode: the layout node, here the View, a node is attached to. */
public final class NodeLookup {
    /** The View a node is attached to and its layout direction. */
    public static final class LayoutNode {
        public final View view;
        public final LayoutDirection layoutDirection;

        LayoutNode(View view) {
            this.view = view;
            this.layoutDirection = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr;
        }
    }

    /** node's layout node; fails when node is not attached. */
    public static LayoutNode requireLayoutNode(ModifierNode node) {
        if (node.view == null) {
            Checks.fail("Cannot obtain the layout node: the Modifier.Node is not attached");
        }
        return new LayoutNode(node.view);
    }

    private NodeLookup() {
    }
}
