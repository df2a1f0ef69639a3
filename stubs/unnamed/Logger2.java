package unnamed;

import android.util.Log;

/** Stand-in for Compose runtime's warning log. */
public final class Logger2 {
    /** Writes [message] as a warning. */
    public static void warn(String message) {
        Log.w("ComposeRuntime", message);
    }
}
