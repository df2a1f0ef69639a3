package unnamed;

import android.content.res.Resources;
import androidx.compose.ui.unit.LayoutDirection;

/** Stand-in for Compose UI's LocalDensity and LocalLayoutDirection, and Compose runtime's CompositionLocalProvider. */
public final class CompositionLocals {
    /** The density, by default the display's. */
    public static final CompositionLocal LOCAL_DENSITY = new CompositionLocal(() -> new Density(Resources.getSystem().getDisplayMetrics().density), (byte) 1);
    /** The layout direction, by default left to right. */
    public static final CompositionLocal LOCAL_LAYOUT_DIRECTION = new CompositionLocal(() -> LayoutDirection.Ltr, (byte) 1);

    /** The holder of the app's objects (the application), as the screens reach it. */
    public static final CompositionLocal localProvider = new CompositionLocal(new LocalFactory((byte) 9), (byte) 1);

    /** Composes content with the provided values (CompositionLocalProvider). */
    public static void setContent(CompositionLocalMap provided, BinaryOperation content, Composer composer, int changed) {
        composer.startReplaceableGroup(-1350970552);
        composer.provide(provided);
        content.invoke(composer, (changed >> 3) & 14);
        composer.endReplaceableGroup(false);
    }

    private CompositionLocals() {
    }
}
