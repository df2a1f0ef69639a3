package unnamed;

import android.util.Log;
import kotlin.NoWhenBranchMatchedException;

/** Stand-in for the shrunk libraries' shared error helpers. */
public final class ErrorLogger {
    /** Writes [message] to the error log. */
    public static void log(String message) {
        Log.e("App", message);
    }

    /** Throws as Kotlin does when a `when` matches no branch. */
    public static void reportUnknown() {
        throw new NoWhenBranchMatchedException();
    }

    /** Throws as Kotlin does when a `when` matches no branch (reportUnknown under another name). */
    public static void unreachable() {
        reportUnknown();
    }
}
