/*
 * Hands sorting straight on to kotlin's sortWith.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin's MutableList.sortWith. */
public final class ListSorting {
    public static void sortWith(List items, Comparator order) {
        CollectionsKt.sortWith(items, order);
    }

    private ListSorting() {
    }
}
