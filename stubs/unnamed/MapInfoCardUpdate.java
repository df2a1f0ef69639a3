/*
 * Captures one MapInfoCard call's arguments; invoking it reruns that call on the given composer,
 * ignores its second argument and sets changed's low bit.
 */
package unnamed;

/** Stand-in for the restart lambda of material3's AlertDialogContent (MapOverlayComposables.MapInfoCard). */
public final class MapInfoCardUpdate implements BinaryOperation {
    public final TintSpec content;
    public final Effect modifier;
    public final TintSpec header;
    public final TintSpec body;
    public final CardShape shape;
    public final long backgroundColor;
    public final long contentColor;
    public final long headerColor;
    public final long bodyColor;
    public final long accentColor;
    public final int changed;

    public MapInfoCardUpdate(TintSpec content, Effect modifier, TintSpec header, TintSpec body, CardShape shape, long backgroundColor, long contentColor,
            long headerColor, long bodyColor, long accentColor, int changed) {
        this.content = content;
        this.modifier = modifier;
        this.header = header;
        this.body = body;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.headerColor = headerColor;
        this.bodyColor = bodyColor;
        this.accentColor = accentColor;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        MapOverlayComposables.MapInfoCard(content, modifier, header, body, shape, backgroundColor, contentColor, headerColor, bodyColor, accentColor,
                (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1));
        return null;
    }
}
