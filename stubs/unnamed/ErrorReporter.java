package unnamed;

import android.util.Log;

/** Stand-in for the logging library's error log (a Timber-like tree): writes to the Android log. */
public final class ErrorReporter {
    public static final ErrorReporter instance = new ErrorReporter();

    /** Logs [error] with a message formatted from [format] and [args]. */
    public void reportFormatted(Throwable error, String format, Object... args) {
        Log.e("App", String.format(format, args), error);
    }

    /** Logs [error] with its own message. */
    public void report(Throwable error) {
        Log.e("App", String.valueOf(error.getMessage()), error);
    }
}
