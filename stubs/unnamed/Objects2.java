package unnamed;

/** Stand-in for library functions that the shrinker gathered under Objects2. */
public final class Objects2 {
    /** kotlin's Intrinsics.areEqual: equals that allows nulls. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
