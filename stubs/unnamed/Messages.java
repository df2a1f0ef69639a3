package unnamed;

/** Stand-in for the shrinker's outlined endings of data-class toString. */
public final class Messages {
    /** Appends value and end, and returns the text. */
    public static String appendFloat(StringBuilder sb, float value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** Appends value and end, and returns the text. */
    public static String closeWithFloat(StringBuilder sb, float value, char end) {
        return sb.append(value).append(end).toString();
    }
}
