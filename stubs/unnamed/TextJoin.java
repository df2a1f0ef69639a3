package unnamed;

/** Stand-in for kotlin's joinToString$default (mask 62: only the separator given). */
public final class TextJoin {
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object truncated, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }

    private TextJoin() {
    }
}
