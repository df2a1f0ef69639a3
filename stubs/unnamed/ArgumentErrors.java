package unnamed;

/** Stand-in for Kotlin's require() failure: throws IllegalArgumentException. */
public final class ArgumentErrors {
    /** Throws IllegalArgumentException with [message]. */
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
