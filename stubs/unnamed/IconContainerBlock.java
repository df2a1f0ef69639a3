package unnamed;

/** Stand-in for material3's BasicAlertDialogOverrideScope: what a basic alert dialog shows. */
public final class IconContainerBlock {
    public final Callback onDismissRequest;
    public final Effect modifier;
    public final ArrivalValue properties;
    public final TintSpec content;

    /** The byte is the merged class's kind; kind 5 is the only one built. */
    public IconContainerBlock(Callback onDismissRequest, Effect modifier, ArrivalValue properties, TintSpec content, byte kind) {
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.properties = properties;
        this.content = content;
    }
}
