package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's EmptyList. */
public final class iv0 {
    /** The shared empty list. */
    public static final List g = CollectionsKt.emptyList();
}
