package unnamed

import android.view.Choreographer
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Stand-ins for the Compose frame-clock and animation pieces that FrameClock, LevelCollector,
// SuspendTask and FloatAnimationLambda use.

/** Stand-in for Compose's AndroidUiDispatcher: the frame callbacks it batches into one per frame. */
class UiDispatcher(val choreographer: Choreographer) {
    val lock = Any()
    val pendingCallbacks = mutableListOf<Choreographer.FrameCallback>()
    var frameScheduled = false

    /** Runs the callbacks gathered for this frame. */
    val dispatchCallback = Choreographer.FrameCallback { frameTimeNanos ->
        val callbacks = synchronized(lock) {
            frameScheduled = false
            pendingCallbacks.toList().also { pendingCallbacks.clear() }
        }
        callbacks.forEach { it.doFrame(frameTimeNanos) }
    }
}

/** Stand-in for AndroidUiFrameClock's frame callback: resumes the waiting call with block's result. */
class FrameResumer<R>(
    val continuation: Continuation<R>,
    val clock: FrameClock,
    val block: (Long) -> R,
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        continuation.resumeWith(runCatching { block(frameTimeNanos) })
    }
}

/** Stand-in for BroadcastFrameClock's onNewAwaiters: told when the first frame request comes. */
fun interface VSyncCallback {
    fun onNewAwaiters()
}

/** Stand-in for BroadcastFrameClock's FrameAwaiter: a waiting call and what it runs on the frame. */
class FrameRequest {
    var continuation: Continuation<Nothing>? = null
    var onFrame: ((Long) -> Any?)? = null
    var queue: FrameRequestQueue? = null
}

/** Stand-in for BroadcastFrameClock's awaiters: the requests waiting for the next frame. */
class FrameRequestQueue(val kind: Int) {
    val lock = Any()
    val awaiters = mutableListOf<FrameRequest>()

    /** Queues request; the first request since a frame tells callback. */
    fun enqueue(request: FrameRequest, callback: VSyncCallback): FrameRequest {
        request.queue = this
        val first = synchronized(lock) { awaiters.add(request); awaiters.size == 1 }
        if (first) callback.onNewAwaiters()
        return request
    }

    /** Resumes every waiting request with its block run at [frameTimeNanos]. */
    fun sendFrame(frameTimeNanos: Long) {
        val requests = synchronized(lock) { awaiters.toList().also { awaiters.clear() } }
        for (request in requests) {
            @Suppress("UNCHECKED_CAST")
            (request.continuation as Continuation<Any?>).resumeWith(runCatching { request.onFrame!!(frameTimeNanos) })
        }
    }
}

/** Stand-in for the cancellation handler that takes a frame request back out of its queue. */
class RegistrationCanceller(val request: FrameRequest, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        val queue = request.queue ?: return
        synchronized(queue.lock) { queue.awaiters.remove(request) }
    }
}

/** Stand-in for Compose's Latch: calls wait while it is closed. */
class Latch(val kind: Int) {
    val lock = Any()
    var isOpen = false
    val awaiters: MutableList<Continuation<Unit>> = mutableListOf()

    /** Opens the latch and resumes every waiting call. */
    fun open() {
        val waiting = synchronized(lock) {
            isOpen = true
            awaiters.toList().also { awaiters.clear() }
        }
        waiting.forEach { it.resumeWith(Result.success(Unit)) }
    }
}

/** Stand-in for animation-core's durationScale: the context's motion scale, 1 when it has none. */
val CoroutineContext.durationScale: Float
    get() = this[MotionDurationScale]?.scaleFactor ?: 1f

/** What a frame loop drives on each frame. */
fun interface FrameAnimator {
    fun onFrame(frameTimeNanos: Long, durationScale: Float)
}

/** Stand-in for Material3 Switch's ThumbNode: the thumb's size and offset animations. */
interface AnimationOwner {
    val primaryAnimation: Animatable<Float, AnimationVector1D>?
    val secondaryAnimation: Animatable<Float, AnimationVector1D>?
    val useDefaultSpec: Boolean
    val animationSpec: AnimationSpec<Float>
}

/** The owner of SuspendTask: its [delegate] takes a float in a suspend call. */
interface Delayer {
    val delegate: FloatProcessor
}

/** A suspend function of a Float in compiled form (the continuation last). */
fun interface FloatProcessor {
    fun process(value: Float, continuation: Continuation<Any?>): Any?
}
