package unnamed;

import android.util.Log;

/** Stand-in for Compose runtime's warning log. */
public final class ComposeRuntimeLog {
    /** Writes [message] as a warning. */
    public static void warn(String message) {
        Log.w("ComposeRuntime", message);
    }
}
