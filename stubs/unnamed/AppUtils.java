package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.coroutines.channels.BufferOverflow;

/** Stand-in for the shrunk libraries' shared top-level functions (Compose, navigation, coroutines). */
public final class AppUtils {
    /** kotlinx.coroutines' Channel(capacity, onBufferOverflow): MapUtils.kt's createChannel (mask is its flags). */
    public static EventChannel createChannel(int capacity, int mask, BufferOverflow overflow) {
        return new EventChannel(MapUtilsKt.createChannel(capacity, mask, overflow));
    }

    /** Compose's rememberComposableLambda: the TintSpec kept under key, holding this pass's block. */
    public static TintSpec rememberHoldingState(int key, BinaryOperation block, Composer composer) {
        composer.startReplaceableGroup(key);
        Object remembered = composer.rememberedValue();
        TintSpec lambda;
        if (remembered == EmptyMarker.INSTANCE) {
            lambda = new TintSpec(block);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (TintSpec) remembered;
            lambda.block = block;
        }
        composer.endReplaceableGroup(false);
        return lambda;
    }

    /** navigation's toRoute: entry's route as routeClass (the stand-in keeps the route object as its arguments). */
    public static Object toRoute(BackStackEntry entry, KClass<?> routeClass) {
        return JvmClassMappingKt.getJavaClass(routeClass).cast(entry.route);
    }

    /** The app's texts in the composition's resources. */
    public static StatusTextFormatter resourcesScope(Composer composer) {
        return new StatusTextFormatter(((android.content.Context) composer.consume(AndroidLocals.localContext)).getResources());
    }

    /** Compose's LaunchedEffect(key1, key2): runs block in the composition's scope, again (the last run cancelled) when a key changes. */
    public static void launchedEffect(Object key1, Object key2, BinaryOperation block, Composer composer) {
        composer.startReplaceableGroup(1429097729);
        boolean changed = composer.changed(key1) | composer.changed(key2);
        if (changed || composer.rememberedValue() == EmptyMarker.INSTANCE) {
            composer.updateRememberedValue(new LaunchedEffectRun(composer.composition.scope, block));
        }
        composer.endReplaceableGroup(false);
    }

    /** kotlin's Char.isWhitespace. */
    public static boolean isWhitespaceChar(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    private AppUtils() {
    }

    /** Compose's ImageBitmap.asAndroidBitmap. */
    public static android.graphics.Bitmap toBitmap(BitmapWrapper image) {
        return image.bitmap;
    }

    /** Compose's CornerRadius.shrink: both radii less value, never below 0 (packed x high, y low). */
    public static long insetBitmapSize(long radius, float value) {
        return FloatPackingAndHeaderChecks.packFloats(Math.max(0.0f, Float.intBitsToFloat((int) (radius >> 32)) - value), Math.max(0.0f, Float.intBitsToFloat((int) radius) - value));
    }
}
