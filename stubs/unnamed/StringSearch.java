package unnamed;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's CharSequence search functions (their default-argument forms). */
public final class StringSearch {
    /** Whether [text] contains [other], ignoring case when asked. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** Index of [ch] in [text] from [startIndex], or -1; the mask marks ignoreCase as defaulted (false). */
    public static int indexOf(CharSequence text, char ch, int startIndex, int defaultsMask) {
        return StringsKt.indexOf(text, ch, startIndex, false);
    }

    /** Last index of [ch] in [text] at or before [startIndex], or -1; the mask marks ignoreCase as defaulted. */
    public static int lastIndexOf(CharSequence text, char ch, int startIndex, int defaultsMask) {
        return StringsKt.lastIndexOf(text, ch, startIndex, false);
    }
}
