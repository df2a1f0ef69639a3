package unnamed;

/** Stand-in for Compose UI's ComposeUiNode.Companion, which Layout touches before making a node. */
public final class ClientSettings {
    public static final ClientSettings companion = new ClientSettings();

    private ClientSettings() {
    }
}
