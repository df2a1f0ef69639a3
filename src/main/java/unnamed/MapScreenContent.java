package unnamed;

/**
 * The map screen whose restart block is MapOverlayLambda's kind 1. It is not in the first commit
 * and nothing builds kind 1; what is known of it is that it draws its map content.
 */
public final class MapScreenContent {
    /** Composes content, the map's overlays; the other arguments' jobs are not known. */
    public static void render(ComposableFunction callback, BinaryOperation content, Callback first, Callback second, TintSpec tint,
            TintSpec secondTint, PixelSpec pixel, Composer composer, int changed) {
        content.invoke(composer, 0);
    }

    private MapScreenContent() {
    }
}
