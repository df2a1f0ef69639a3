package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Stand-ins for Play Core's in-app update client and its Task, and the kotlinx.coroutines
// CancellableContinuation that awaits it. This machine has no Play
// Store: the update service answers from the update info it holds, no update unless a test sets it.

/**
 * Stand-in for Play Core's AppUpdateManager ([updateService] its update service, [context] the app's
 * context); [info] is the update info its completed task gives: no update available (1) unless a test sets it.
 */
class AppUpdateManager(@JvmField val context: Context) {
    @JvmField
    val updateService = UpdateService()

    var info: AppUpdateInfo
        get() = updateService.info
        set(value) {
            updateService.info = value
        }
}

/** Stand-in for Play Core's AppUpdateService: [connection] is its binding to the Play Store (null where there is none); [info] what it answers. */
class UpdateService {
    @JvmField
    val connection: UpdateConnection? = UpdateConnection()

    @JvmField
    var info = AppUpdateInfo(1, null)
}

/** Stand-in for Play Core's ServiceConnectionManager: [getHandler] is the handler its requests run on. */
class UpdateConnection {
    fun getHandler() = Handler(Looper.getMainLooper())
}

/** Stand-in for Play Core's logger ([UPDATE_SERVICE] the update service's, with its [tag]; [info] logs at info). */
class PlayCoreLogger(@JvmField val tag: String) {
    fun info(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", NamedConstant.formatLogLine(tag, format, arrayOf(*args)))
    }

    companion object {
        @JvmField
        val UPDATE_SERVICE = PlayCoreLogger("AppUpdateService")
    }
}

/** Stand-in for Play Core's InstallException with its error code. */
class InstallException(@JvmField val errorCode: Int) : RuntimeException("Install Error($errorCode)")

/** Stand-in for Play Core's Task, with its success and failure listeners. */
class PlayTask {
    private var complete = false
    private var result: Any? = null
    private var error: Exception? = null
    private val listeners = ArrayList<Pair<Executor, (PlayTask) -> Unit>>()

    fun isComplete() = synchronized(this) { complete }

    fun isSuccessful() = synchronized(this) { complete && error == null }

    fun getResult() = result

    fun getException() = error

    fun addOnSuccessListener(executor: Executor, listener: AwaitSuccessListener) = listen(executor) { if (it.isSuccessful()) listener.onSuccess(it.getResult()) }

    fun addOnFailureListener(executor: Executor, listener: AwaitFailureListener) = listen(executor) { if (!it.isSuccessful()) listener.onFailure(it.getException()!!) }

    private fun listen(executor: Executor, listener: (PlayTask) -> Unit): PlayTask {
        val done = synchronized(this) { if (!complete) listeners.add(executor to listener); complete }
        if (done) executor.execute { listener(this) }
        return this
    }

    /** Completes the task with value or error, once, and tells its listeners. */
    fun complete(value: Any?, failure: Exception?) {
        val toTell = synchronized(this) {
            if (complete) return
            complete = true
            result = value
            error = failure
            listeners.toList().also { listeners.clear() }
        }
        for ((executor, listener) in toTell) executor.execute { listener(this) }
    }
}

/** Stand-in for Play Core's TaskCompletionSource, with its [task]. */
class PlayTaskCompletionSource {
    @JvmField
    val task = PlayTask()
}

/** Stand-in for Play Core's Tasks ([forException]: a task already failed with error). */
object PlayTasks {
    @JvmStatic
    fun forException(error: Exception) = PlayTask().also { it.complete(null, error) }
}

/**
 * Stand-in for the update service's merged request runnables: the binding's (its [second] is the
 * request) runs the request, and the request completes the task with the service's update info.
 */
class UpdateRequestRunnable(private val service: Any?, private val source: PlayTaskCompletionSource, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() = if (second is Runnable) second.run() else source.task.complete((service as UpdateService).info, null)
}

/** Stand-in for Play Core's TaskExecutors, with its main-thread executor. */
object PlayTaskExecutors {
    @JvmField
    val MAIN_THREAD = Executor { Handler(Looper.getMainLooper()).post(it) }
}

/**
 * Stand-in for kotlinx.coroutines' CancellableContinuationImpl: [resumeWith] resumes it (a DecodeFailure
 * resumes with its error), [getResult] gives the result if it came already, else suspends;
 * [initCancellability] and [invokeOnCancellation] set up cancellation, which this stand-in leaves to
 * the caller's job.
 */
class CancellableContinuationImpl(mode: Int, private val delegate: Continuation<Any?>) {
    private var result: Any? = NONE
    private var suspended = false

    fun initCancellability() {}

    fun invokeOnCancellation(handler: Any?) {}

    fun resumeWith(value: Any?) {
        synchronized(this) {
            if (!suspended) {
                result = value
                return
            }
        }
        delegate.resumeWith(if (value is DecodeFailure) Result.failure(value.error) else Result.success(value))
    }

    fun getResult(): Any? = synchronized(this) {
        val value = result
        if (value === NONE) {
            suspended = true
            return COROUTINE_SUSPENDED
        }
        if (value is DecodeFailure) throw value.error
        value
    }

    private companion object {
        val NONE = Any()
    }
}

/** Stand-in for a merged cancellation handler (kind 19: the update request's, which has nothing to undo). */
class CancellationHandler(arity: Int, kind: Byte)

/** Stand-in for the await's success listener: resumes the continuation with the task's result. */
class AwaitSuccessListener(private val continuation: CancellableContinuationImpl) {
    fun onSuccess(result: Any?) = continuation.resumeWith(result)
}

/** Stand-in for the await's failure listener (kind 0): resumes the continuation with the task's error. */
class AwaitFailureListener(private val continuation: CancellableContinuationImpl, kind: Byte) {
    fun onFailure(error: Exception) = continuation.resumeWith(DecodeFailure(error))
}
