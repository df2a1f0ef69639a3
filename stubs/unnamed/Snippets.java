package unnamed;

/** Stand-in for the shrinker's outlined string-building snippets. */
public final class Snippets {
    /** A builder holding [prefix], [value] and [suffix], for the caller to append more. */
    public static StringBuilder builderWith(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** The text [prefix] + [value] + [suffix]. */
    public static String textWith(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** (hash + the long's hash) * multiplier, a data class's hashCode step. */
    public static int hashLongInto(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** Appends the packed Color's text and then suffix. */
    public static void appendValue(long color, StringBuilder sb, String suffix) {
        sb.append(ComposeValuesKt.colorText(color)).append(suffix);
    }

    /** The rank of an EGL config's surface kind, a shrunk enum's ordinal: the kinds rank in their own order. */
    public static byte rankOf(int surfaceKind) {
        return (byte) surfaceKind;
    }

    /** A shrunk boolean flag held as an int. */
    public static boolean flagOf(int flag) {
        return flag != 0;
    }

    /** (hash + the list's hash) * multiplier, a data class's hashCode step. */
    public static int hashInto(Object list, int hash, int multiplier) {
        return (hash + list.hashCode()) * multiplier;
    }
}
