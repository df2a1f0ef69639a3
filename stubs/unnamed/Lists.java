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
}
