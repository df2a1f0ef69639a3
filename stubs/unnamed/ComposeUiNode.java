package unnamed;

/** Stand-in for Compose UI's ComposeUiNode, whose companion holds the node setters (here in ComposeNodes). */
public final class ComposeUiNode {
    public static final ComposeUiNode COMPANION = new ComposeUiNode();

    private ComposeUiNode() {
    }
}
