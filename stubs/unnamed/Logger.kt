package unnamed

import android.util.Log

/** Stand-in for the logging library's logger: writes to the Android log. */
class Logger {
    /** Logs a warning with its cause. */
    fun warn(error: Throwable, message: String) {
        Log.w("App", message, error)
    }

    companion object {
        val default = Logger()
    }
}
