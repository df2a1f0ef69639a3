package unnamed;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's String.startsWith with its ignoreCase argument. */
public final class StringPrefixes {
    /** Whether [text] starts with [prefix], ignoring case when asked. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
