package unnamed;

import java.util.Set;

/** Stand-in for kotlin's ArraysKt under the shrinker's name. */
public final class jo {
    /** setOf(vararg): the elements as an ordered set. */
    public static Set A0(Object[] elements) {
        return kotlin.collections.ArraysKt.toSet(elements);
    }

    private jo() {
    }
}
