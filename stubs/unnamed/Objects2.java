package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

/** Stand-in for Kotlin's intrinsics and other small shared helpers of the shrunk libraries. */
public final class Objects2 {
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

    /** The dp lengths of a dash pattern in whole pixels (naver-map-compose's toIntArrayWith). */
    public static int[] toPixelPattern(FloatValue[] pattern, Density density) {
        int[] pixels = new int[pattern.length];
        for (int index = 0; index < pattern.length; index++) {
            pixels[index] = density.toPx(pattern[index].value);
        }
        return pixels;
    }

    /** kotlin's MapsKt.mapCapacity: a hash map's capacity for expectedSize entries. */
    public static int mapCapacity(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : expectedSize < (1 << 30) ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE;
    }

    /** kotlinx.coroutines' CoroutineScope(context). */
    public static ClientHolder wrap(kotlin.coroutines.CoroutineContext context) {
        return () -> context;
    }
}
