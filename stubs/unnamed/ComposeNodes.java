package unnamed;

import android.widget.LinearLayout;

/** Stand-in for Compose UI's ComposeUiNode constructor and setters, for a layout node that is a LinearLayout. */
public final class ComposeNodes {
    public static final NodeFactory nodeFactory = LinearLayout::new;
    /** The measure policy arranges the node's children. */
    public static final NodeSetter setState = (node, policy) -> ((ClientState) policy).arrange((LinearLayout) node);
    /** A View reads no composition locals. */
    public static final NodeSetter setLocalMap = (node, locals) -> { };
    /** A View keeps no key hash. */
    public static final NodeSetter setKeyHash = (node, keyHash) -> { };
    public static final NodeSetter setEffect = (node, modifier) -> ViewModifier.applyAll((Effect) modifier, node);
    /** A View lays itself out again when it changes. */
    public static final NodeAction refreshNode = node -> { };

    private ComposeNodes() {
    }
}
