package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

/** Stand-in for Kotlin's intrinsics and other small shared helpers of the shrunk libraries. */
public final class LibraryHelpers {
    /** kotlin's Array.asList. */
    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }

    /** kotlin's Intrinsics.areEqual: equals that allows nulls. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Null-safe equality, as Kotlin's `==` (Intrinsics.areEqual under another name). */
    public static boolean equals(Object first, Object second) {
        return areEqual(first, second);
    }

    /** Hilt's withCreationCallback: extras with callback added. */
    public static MutableViewModelExtras withExtras(ModelExtras extras, Callback callback) {
        MutableViewModelExtras added = new MutableViewModelExtras(extras);
        added.creationCallback = callback;
        return added;
    }

    /** The dp lengths of a dash pattern in whole pixels (naver-map-compose's toIntArrayWith). */
    public static int[] toPixelPattern(FloatValue[] pattern, Density density) {
        int[] pixels = new int[pattern.length];
        for (int index = 0; index < pattern.length; index++) {
            pixels[index] = density.toPx(pattern[index].value);
        }
        return pixels;
    }

    /** naver-map-compose's PolylineOverlay composable: a line node made by PolylineOverlayFactory, its points, colour and tap handler kept up to date; a set bit of defaults takes the library's default. */
    public static void pathOverlay(List coords, float width, long color, FloatValue[] pattern, CapType capType, JoinType joinType, boolean visible,
            boolean minZoomInclusive, double maxZoom, boolean maxZoomInclusive, int globalZIndex, ComposableFunction onClick, Composer composer,
            int changed, int defaults) {
        MapHolder holder = (MapHolder) composer.applier;
        Density density = (Density) composer.consume(CompositionLocals.LOCAL_DENSITY);
        PolylineOverlayFactory factory = new PolylineOverlayFactory(holder, onClick, density, new java.util.ArrayList<>(coords), color, pattern,
                (defaults & 1 << 4) != 0 ? CapType.Round : capType, (defaults & 1 << 5) != 0 ? JoinType.Round : joinType,
                (defaults & 1 << 6) != 0 || visible, (defaults & 1 << 7) != 0 || minZoomInclusive, (defaults & 1 << 8) != 0 ? 21.0 : maxZoom,
                (defaults & 1 << 9) != 0 || maxZoomInclusive, (defaults & 1 << 10) != 0 ? -200000 : globalZIndex, width);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        MapNodeBinder.setUpdate((node, value) -> {
            ((OverlayHandle) node).overlay.setCoords((List) value);
            return kotlin.Unit.INSTANCE;
        }, composer, coords);
        MapNodeBinder.setUpdate((node, value) -> {
            ((OverlayHandle) node).overlay.setColor(ColorConversions.toArgb((Long) value));
            return kotlin.Unit.INSTANCE;
        }, composer, color);
        MapNodeBinder.setUpdate((node, value) -> {
            ((OverlayHandle) node).onClick = (ComposableFunction) value;
            return kotlin.Unit.INSTANCE;
        }, composer, onClick);
        composer.endGroup(true);
    }

    /** kotlin's MapsKt.mapCapacity: a hash map's capacity for expectedSize entries. */
    public static int mapCapacity(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : expectedSize < (1 << 30) ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE;
    }

    /** kotlinx.coroutines' CoroutineScope(context). */
    public static ClientHolder wrap(kotlin.coroutines.CoroutineContext context) {
        return () -> context;
    }

    /** kotlin's Map.toMap: a copy in the map's order. */
    public static java.util.Map snapshot(java.util.Map map) {
        return new java.util.LinkedHashMap(map);
    }
}
