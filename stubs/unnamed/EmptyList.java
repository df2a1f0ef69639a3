package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's EmptyList under its own name. */
public final class EmptyList {
    /** The shared empty list. */
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyList() {
    }
}
