package unnamed;

import android.util.Log;

/** Stand-in for Compose runtime's stack-trace log. */
public final class ComposeRuntimeTrace {
    /** Writes the caller's stack trace as a warning. */
    public static void logStackTrace() {
        Log.w("ComposeRuntime", "at", new Throwable());
    }
}
