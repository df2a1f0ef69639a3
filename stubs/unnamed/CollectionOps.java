package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/** Stand-in for kotlin's collection operators under a grab-bag name. */
public final class CollectionOps {
    /** kotlin's Collection.plus(Iterable): both in one new list. */
    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        CollectionsKt.addAll(result, second);
        return result;
    }

    /** kotlin's toSet ending: a set of none or one is made compact, a larger one is kept. */
    public static Set toSet(LinkedHashSet set) {
        return SetsKt.optimizeReadOnlySet(set);
    }

    /** kotlin's Iterable.sortedWith. */
    public static List sortedWith(Iterable items, Comparator order) {
        return CollectionsKt.sortedWith(items, order);
    }

    /** kotlin's Collection.plus(element). */
    public static List plusElement(Collection items, Object item) {
        return CollectionsKt.plus(items, item);
    }

    /** kotlin's List.firstOrNull. */
    public static Object firstOrNull(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    private CollectionOps() {
    }
}
