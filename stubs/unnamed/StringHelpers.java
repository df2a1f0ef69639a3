package unnamed;

import kotlin.text.StringsKt;

/** Stand-in for kotlin's String.repeat, count first. */
public final class StringHelpers {
    /** text repeated count times. */
    public static String repeat(int count, String text) {
        return StringsKt.repeat(text, count);
    }
}
