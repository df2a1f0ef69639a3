/*
 * Runs emoji initialisation work as a Runnable whose mode depends on the constructor used. The
 * no-argument constructor gives mode 1, which loads inside a trace section and only when the
 * loader is configured. The two-argument constructor gives mode 0, whose run does nothing.
 */
package unnamed;

import android.os.Trace;

public final class EmojiCompatInitRunnable implements Runnable {
    public final byte mode;

    public EmojiCompatInitRunnable() {
        this.mode = (byte) 1;
    }

    private final void doNothing() {}

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                return;
            default:
                try {
                    int sdkInt = BuildInfo.sdkInt;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiLoader.isConfigured()) {
                        EmojiLoader.get().load();
                    }
                } finally {
                    // endSection sits in finally so the trace section is closed even when loading
                    // throws.
                    int sdkInt = BuildInfo.sdkInt;
                    Trace.endSection();
                }
                return;
        }
    }

    public EmojiCompatInitRunnable(InitializerConfig config, int flags) {
        this.mode = (byte) 0;
    }
}
