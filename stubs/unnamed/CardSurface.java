package unnamed;

/** Stand-in for material3's Surface: content in a box filled with color in shape, in contentColor. */
public final class CardSurface {
    /** Elevations and border are not drawn; contentColor 0 keeps the colour provided around. */
    public static void draw(Effect modifier, CardShape shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            Object border, TintSpec content, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(-513881741);
        if (contentColor != 0L) {
            CompositionLocalMap provided = new CompositionLocalMap();
            provided.values.put(Layouts.localContentColor, contentColor);
            composer.provide(provided);
        }
        Layouts.box(Modifiers.background(modifier == null ? EmptyEffect.INSTANCE : modifier, color, shape), content, composer);
        composer.endReplaceableGroup(false);
    }

    private CardSurface() {
    }
}
