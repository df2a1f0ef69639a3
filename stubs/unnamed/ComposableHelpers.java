package unnamed;

/** Stand-in for library functions that the shrinker gathered under ComposableHelpers. */
public final class ComposableHelpers {
    /** kotlinx.serialization.json's error message: offset, message, then path, input and hint when given. */
    public static String formatErrorMessage(int offset, String message, String path, CharSequence input, String hint) {
        String text = offset >= 0 ? "Unexpected JSON token at offset " + offset + ": " + message : message;
        if (path != null) text += " at path: " + path;
        if (hint != null) text += "\n" + hint;
        return input == null ? text : text + "\nJSON input: " + input;
    }
}
