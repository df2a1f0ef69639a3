package unnamed;

import kotlin.collections.ArraysKt;

/** Stand-in for kotlin's array helpers (ArraysKt). */
public final class EnumArrays {
    /** Array.getOrNull, index first. */
    public static Object elementOrNull(int index, Object[] array) {
        return ArraysKt.getOrNull(array, index);
    }
}
