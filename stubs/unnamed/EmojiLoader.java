package unnamed;

/** Stand-in for androidx.emoji2's EmojiCompat: the app bundles no emoji font, so it is never configured. */
public final class EmojiLoader {
    /** Whether an emoji font loader was set up; none is. */
    public static boolean isConfigured() {
        return false;
    }

    /** The configured loader; throws as EmojiCompat does when none was set up. */
    public static EmojiLoader get() {
        throw new IllegalStateException("EmojiCompat is not initialized.");
    }

    /** Loads the emoji font. */
    public void load() {
    }
}
