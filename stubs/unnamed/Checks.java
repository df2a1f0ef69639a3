package unnamed;

/** Stand-in for Kotlin's check() failures and other shared checks. */
public final class Checks {
    /** Throws IllegalStateException with [message]. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** kotlin's Intrinsics.areEqual: equals that allows nulls. */
    public static boolean areEqual(Object first, Object second) {
        return LibraryHelpers.areEqual(first, second);
    }
}
