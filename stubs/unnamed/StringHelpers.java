package unnamed;

import kotlin.text.StringsKt;

/** Stand-in for kotlin's String.repeat (count first) and a string template's tail. */
public final class StringHelpers {
    /** text repeated count times. */
    public static String repeat(int count, String text) {
        return StringsKt.repeat(text, count);
    }

    /** A string template's tail: builder with value and closing appended, as a string. */
    public static String appendClosing(StringBuilder builder, int value, char closing) {
        return builder.append(value).append(closing).toString();
    }
}
