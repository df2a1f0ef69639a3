/*
 * Suspends a coroutine until a frame arrives, then runs a callback, using one of three paths
 * picked by the constructor through mode. In mode 0 a FrameResumer is posted to a Choreographer. If
 * that choreographer belongs to the UiDispatcher, the resumer is instead added to the dispatcher's
 * pending list, and a single dispatch callback is posted. In mode 1 a FrameRequest carrying the
 * continuation and the block is enqueued together with the VSyncCallback. In mode 2 the call waits
 * until a Latch opens and then hands off to the wrapped clock. Every path registers a cancellation
 * handler that undoes its own registration.
 */
package unnamed

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Frame clock with three modes: posting to a [Choreographer] (directly or through a [UiDispatcher]),
 * queueing requests for a [VSyncCallback], or waiting on a [Latch] before delegating to another clock.
 */
class FrameClock : MonotonicFrameClock {

    /** Selects the mode used by [withFrameNanos]. */
    val mode: Byte
    /**
     * Typed Any because its real type depends on mode, and awaitFrame casts it to match, so each
     * constructor must pair mode with the right owner and holder types.
     */
    val owner: Any
    val holder: Any

    /**
     * Mode 2: wraps another clock behind a fresh Latch, so frame requests wait until that latch
     * opens.
     */
    constructor(owner: FrameClock) {
        mode = 2
        this.owner = owner
        holder = Latch(3)
    }

    /**
     * Mode 0: owner is the target Choreographer and holder the dispatcher whose own choreographer
     * enables batching.
     */
    constructor(choreographer: Choreographer, holder: UiDispatcher) {
        mode = 0
        owner = choreographer
        this.holder = holder
    }

    /**
     * Mode 1: each frame request is enqueued in a new FrameRequestQueue together with this
     * VSyncCallback.
     */
    constructor(owner: VSyncCallback) {
        mode = 1
        this.owner = owner
        holder = FrameRequestQueue(0)
    }

    /**
     * Applies operation exactly once to this element, as a one-element context would.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)
    /**
     * Combining contexts with plus replaces any existing frame clock.
     */
    override val key: CoroutineContext.Key<*>
        get() = MonotonicFrameClock.Key

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = super.minusKey(key)
    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)
    /**
     * Returns whatever block returns; its Long argument comes from the mechanism of the chosen
     * mode.
     */
    override suspend fun <R> withFrameNanos(block: (Long) -> R): R {
        when (mode.toInt()) {
            0 -> {
                val frameClock = holder as UiDispatcher
                return suspendCancellableCoroutine { continuation ->
                    val fn = FrameResumer(continuation, this, block)
                    val choreographer = owner as Choreographer
                    // Callbacks for the dispatcher's own choreographer are batched into one frame callback.
                    if (frameClock.choreographer == choreographer) {
                        // One lock guards both pendingCallbacks and frameScheduled. For example,
                        // three callers in one frame add three entries but post dispatchCallback
                        // only once.
                        synchronized(frameClock.lock) {
                            frameClock.pendingCallbacks.add(fn)
                            if (!frameClock.frameScheduled) {
                                frameClock.frameScheduled = true
                                frameClock.choreographer.postFrameCallback(frameClock.dispatchCallback)
                            }
                        }

                        // Removes the resumer under the same lock; frameScheduled stays set, so
                        // the already posted dispatch callback is not withdrawn.
                        continuation.invokeOnCancellation {
                            synchronized(frameClock.lock) {
                                frameClock.pendingCallbacks.remove(fn)
                            }
                        }
                    } else {
                        // A foreign choreographer gets its own frame callback, which cancellation
                        // removes again.
                        choreographer.postFrameCallback(fn)
                        continuation.invokeOnCancellation {
                            choreographer.removeFrameCallback(fn)
                        }
                    }
                }
            }

            1 -> {
                return suspendCancellableCoroutine { continuation ->
                    val r = holder as FrameRequestQueue
                    val frameScheduler = FrameRequest()
                    frameScheduler.continuation = continuation
                    frameScheduler.onFrame = block
                    // The canceller holds the value that enqueue returns, not necessarily the
                    // request built here.
                    val frameScheduler2 = r.enqueue(frameScheduler, owner as VSyncCallback)
                    continuation.invokeOnCancellation(RegistrationCanceller(frameScheduler2, 0))
                }
            }

            else -> {
                val frameClock = holder as Latch
                // Reads the flag under the lock; when the latch is already open the call goes
                // straight to the wrapped clock without suspending.
                val isOpen = synchronized(frameClock.lock) {
                    frameClock.isOpen
                }
                // Wait until the latch opens, then delegate to the wrapped clock.
                if (!isOpen) {
                    // Parks the continuation in the latch's awaiters under its lock; cancellation
                    // takes it back out.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        synchronized(frameClock.lock) {
                            (frameClock.awaiters as MutableList<Continuation<Unit>>).add(continuation)
                        }

                        continuation.invokeOnCancellation {
                            synchronized(frameClock.lock) {
                                (frameClock.awaiters as MutableList<Continuation<Unit>>).remove(continuation)
                            }
                        }
                    }
                }

                // Delegation happens after the wait, so a wrapped mode-2 clock waits on its own
                // latch as well.
                return (owner as FrameClock).withFrameNanos(block)
            }

        }
    }
}
