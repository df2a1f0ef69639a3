package unnamed;

/** Stand-in for Compose UI's DialogProperties. */
public final class ArrivalValue {
    /** Whether the back key asks the dialog to close (onDismissRequest). */
    public final boolean dismissOnBackPress;

    public ArrivalValue(boolean dismissOnBackPress) {
        this.dismissOnBackPress = dismissOnBackPress;
    }
}
