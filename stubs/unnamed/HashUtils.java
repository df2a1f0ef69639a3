package unnamed;

/** Stand-in for the Kotlin compiler's outlined data-class hashCode steps: (hash + value's hash) * multiplier. */
public final class HashUtils {
    /** Adds a long's hash and multiplies. */
    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** Adds a string's hash and multiplies. */
    public static int mixString(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** Adds an int's hash and multiplies. */
    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
