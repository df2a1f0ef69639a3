package unnamed;

/** Stand-in for material3's AlertDialogImpl buttons lambda: the dismiss and confirm buttons in AlertDialogFlowRow. */
public final class DialogButtons implements BinaryOperation {
    public final TintSpec dismissButton;
    public final TintSpec confirmButton;
    /** False for the lambda that makes the row, true for the row's content. */
    public final boolean inRow;

    public DialogButtons(TintSpec dismissButton, TintSpec confirmButton, boolean inRow) {
        this.dismissButton = dismissButton;
        this.confirmButton = confirmButton;
        this.inRow = inRow;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        if (!inRow) {
            MapOverlayComposables.ActionBar(AppUtils.rememberHoldingState(1263585498, new DialogButtons(dismissButton, confirmButton, true), composer), composer, 6);
            return null;
        }
        composer.startReplaceableGroup(-1920209245);
        if (dismissButton != null) {
            dismissButton.invoke(composer, 0);
        }
        composer.endReplaceableGroup(false);
        confirmButton.invoke(composer, 0);
        return null;
    }
}
