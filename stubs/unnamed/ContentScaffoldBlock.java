package unnamed;

/** Stand-in for material3's AlertDialogImpl content: AlertDialogContent with the buttons in a flow row. */
public final class ContentScaffoldBlock implements BinaryOperation {
    public final TintSpec title;
    public final TintSpec text;
    public final CardShape shape;
    public final long containerColor;
    public final long iconColor;
    public final long titleColor;
    public final long textColor;
    public final TintSpec dismissButton;
    public final TintSpec confirmButton;

    public ContentScaffoldBlock(TintSpec title, TintSpec text, CardShape shape, long containerColor, long iconColor, long titleColor, long textColor,
            TintSpec dismissButton, TintSpec confirmButton) {
        this.title = title;
        this.text = text;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.dismissButton = dismissButton;
        this.confirmButton = confirmButton;
    }

    /**
     * Unlike a Compose-generated content lambda, this one ignores the changed flags and never
     * checks for skipping, so it always runs its body and passes 0 as the flags.
     */
    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        TintSpec buttons = AppUtils.rememberHoldingState(-1491372934, new DialogButtons(dismissButton, confirmButton, false), composer);
        MapOverlayComposables.MapInfoCard(buttons, ModifierCompanion.INSTANCE, title, text, shape, containerColor, 0L, iconColor, titleColor, textColor, composer, 0);
        return null;
    }
}
