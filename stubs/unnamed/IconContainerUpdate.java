package unnamed;

/** Stand-in for the restart lambda of material3's BasicAlertDialog (MapOverlayComposables.IconContainer). */
public final class IconContainerUpdate implements BinaryOperation {
    public final Callback onDismissRequest;
    public final Effect modifier;
    public final ArrivalValue properties;
    public final TintSpec content;
    public final int changed;

    /** The byte is the merged class's kind; kind 0 is the only one built. */
    public IconContainerUpdate(Callback onDismissRequest, Effect modifier, ArrivalValue properties, TintSpec content, int changed, byte kind) {
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        MapOverlayComposables.IconContainer(onDismissRequest, modifier, properties, content, (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1));
        return null;
    }
}
