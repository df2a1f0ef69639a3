package unnamed;

import android.util.Log;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.serialization.UnknownFieldException;

/** Stand-in for the shrunk libraries' shared error and throw helpers. */
public final class ErrorLogger {
    /** Writes [message] to the error log. */
    public static void log(String message) {
        Log.e("App", message);
    }

    /** Throws as Kotlin does when a `when` matches no branch. */
    public static void reportUnknown() {
        throw new NoWhenBranchMatchedException();
    }

    /** Throws kotlinx.serialization's UnknownFieldException for an element index. */
    public static void unknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    /** Throws kotlin's NoWhenBranchMatchedException (reportUnknown under another name). */
    public static void report() {
        reportUnknown();
    }

    /** Throws as Kotlin does when a `when` matches no branch (reportUnknown under another name). */
    public static void unreachable() {
        reportUnknown();
    }

    /** Throws as Kotlin does when a `when` matches no branch (reportUnknown under another name). */
    public static void noBranchMatched() {
        reportUnknown();
    }

    /** Throws as Kotlin does when a `when` matches no branch (reportUnknown under another name). */
    public static void fail() {
        reportUnknown();
    }

    /** Throws play-services-maps' RuntimeRemoteException for a failed binder call. */
    public static void log(android.os.RemoteException e) {
        throw new RuntimeException(e);
    }
}
