package unnamed;

/** Stand-in for the restart lambda of material3's AlertDialogImpl (MapOverlayComposables.ContentScaffold). */
public final class ContentScaffoldUpdate implements BinaryOperation {
    public final Callback onDismissRequest;
    public final TintSpec confirmButton;
    public final Effect modifier;
    public final TintSpec dismissButton;
    public final TintSpec title;
    public final TintSpec text;
    public final CardShape shape;
    public final long containerColor;
    public final long iconColor;
    public final long titleColor;
    public final long textColor;
    public final ArrivalValue properties;
    public final int changed;
    public final int changed1;

    public ContentScaffoldUpdate(Callback onDismissRequest, TintSpec confirmButton, Effect modifier, TintSpec dismissButton, TintSpec title, TintSpec text,
            CardShape shape, long containerColor, long iconColor, long titleColor, long textColor, ArrivalValue properties, int changed, int changed1) {
        this.onDismissRequest = onDismissRequest;
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.title = title;
        this.text = text;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.properties = properties;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        MapOverlayComposables.ContentScaffold(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor, iconColor,
                titleColor, textColor, properties, (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1), ComposeFlags.updateChangedFlags(changed1));
        return null;
    }
}
