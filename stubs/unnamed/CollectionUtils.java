package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin's list builders under a grab-bag name. */
public final class CollectionUtils {
    /** kotlin's listOf(vararg): the array as a list. */
    public static List listOf(Object[] items) {
        return ArraysKt.asList(items);
    }

    /** kotlin's listOf(element): a list of one. */
    public static List listOfOne(Object item) {
        return CollectionsKt.listOf(item);
    }

    /** kotlin's collectionSizeOrDefault: the size of a collection, else fallback. */
    public static int sizeOrDefault(Iterable items, int fallback) {
        return items instanceof java.util.Collection ? ((java.util.Collection) items).size() : fallback;
    }

    private CollectionUtils() {
    }
}
