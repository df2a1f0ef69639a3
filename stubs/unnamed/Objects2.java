package unnamed;

/** Stand-in for Kotlin's intrinsics and other small shared helpers of the shrunk libraries. */
public final class Objects2 {
    /** Null-safe equality, as Kotlin's `==`. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
