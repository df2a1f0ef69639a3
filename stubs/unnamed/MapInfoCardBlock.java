package unnamed;

/**
 * Stand-in for material3's AlertDialogContent body: title, text and buttons in a padded column,
 * each in its own content colour.
 */
public final class MapInfoCardBlock implements BinaryOperation {
    public final TintSpec title;
    public final TintSpec text;
    /**
     * Unused: material3's AlertDialogContent draws an optional icon in this colour above the
     * title; this body draws none.
     */
    public final long iconColor;
    public final long titleColor;
    public final long textColor;
    public final long buttonColor;
    public final TintSpec buttons;

    public MapInfoCardBlock(TintSpec title, TintSpec text, long iconColor, long titleColor, long textColor, long buttonColor, TintSpec buttons) {
        this.title = title;
        this.text = text;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.buttonColor = buttonColor;
        this.buttons = buttons;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        Layouts.column(Modifiers.padding(ModifierCompanion.INSTANCE, MapOverlayComposables.defaultPadding), (inner, ignored) -> {
            part(-1129582125, title, titleColor, MapOverlayComposables.smallPadding, composer);
            part(-1129578766, text, textColor, MapOverlayComposables.largePadding, composer);
            part(-1129575407, buttons, buttonColor, new PaddingValuesImpl(0f, 0f, 0f, 0f), composer);
            return null;
        }, composer);
        return null;
    }

    /** One part (absent when null) in a box with padding, in color when it is set. */
    private static void part(int key, TintSpec content, long color, PaddingValuesImpl padding, Composer composer) {
        composer.startReplaceableGroup(key);
        if (content != null) {
            // Only the colour is provided, none when 0; material3 also provides each part's text
            // style.
            if (color != 0L) {
                CompositionLocalMap provided = new CompositionLocalMap();
                provided.values.put(Layouts.localContentColor, color);
                composer.provide(provided);
            }
            Layouts.box(Modifiers.padding(ModifierCompanion.INSTANCE, padding), content, composer);
        }
        composer.endReplaceableGroup(false);
    }
}
