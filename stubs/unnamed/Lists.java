package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin's MutableCollection.addAll(Iterable). */
public final class Lists {
    public static boolean addAll(Collection target, Iterable items) {
        return CollectionsKt.addAll(target, items);
    }

    private Lists() {
    }

    /** kotlin's List.plus(List): the elements of both in a new list. */
    public static java.util.ArrayList of(java.util.List first, java.util.List second) {
        java.util.ArrayList result = new java.util.ArrayList(first);
        result.addAll(second);
        return result;
    }
}
