package unnamed;

/** Stand-in for the restart lambda of material3's AlertDialogFlowRow (MapOverlayComposables.ActionBar). */
public final class ActionBarUpdate implements BinaryOperation {
    public final TintSpec content;
    public final int changed;

    /** The byte is the merged class's kind; kind 0 is the only one built. */
    public ActionBarUpdate(TintSpec content, int changed, byte kind) {
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        MapOverlayComposables.ActionBar(content, (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1));
        return null;
    }
}
