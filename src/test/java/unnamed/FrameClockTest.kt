/*
 * Tests FrameClock as the clock behind withFrameNanos. It is fed either by the Choreographer or by
 * a FrameRequestQueue that frames are sent into by hand, with an optional latch in front. The
 * waiters are started undispatched so they register before each assertion.
 */
package unnamed

import android.os.Looper
import android.view.Choreographer
import androidx.compose.runtime.withFrameNanos
import java.time.Duration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FrameClockTest {

    /**
     * Starting undispatched makes the coroutine reach withFrameNanos and register with the clock
     * before async returns.
     */
    private fun <R> awaitIn(clock: FrameClock, block: (Long) -> R) =
        GlobalScope.async(Dispatchers.Unconfined + clock, CoroutineStart.UNDISPATCHED) { withFrameNanos(block) }

    @Test
    fun withFrameNanosIsResumedByTheNextChoreographerFrame() {
        val choreographer = Choreographer.getInstance()
        val clock = FrameClock(choreographer, UiDispatcher(choreographer))
        val first = awaitIn(clock) { it }
        val second = awaitIn(clock) { "second at $it" }
        assertFalse(first.isCompleted)

        // Advancing the main looper by 20 ms lets the Choreographer post a frame, which resumes
        // both waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

        assertTrue(first.isCompleted && second.isCompleted)
        // Both blocks saw the same frame time.
        assertEquals("second at ${first.getCompleted()}", second.getCompleted())
    }

    @Test
    fun queuedRequestWaitsForSentFrameAndPausedClockForItsLatch() {
        var newAwaiters = 0
        val broadcast = FrameClock(VSyncCallback { newAwaiters++ })
        val paused = FrameClock(broadcast)
        val direct = awaitIn(broadcast) { it + 1 }
        val throughLatch = awaitIn(paused) { it * 2 }
        val queue = broadcast.holder as FrameRequestQueue
        // The queue holds a single waiter, because the wait on paused stays behind its latch and
        // has not reached broadcast.
        assertEquals(1, newAwaiters)
        assertEquals(1, queue.awaiters.size)

        queue.sendFrame(10)
        // Sending frame 10 resumes only the direct waiter, giving 10 + 1.
        assertEquals(11L, direct.getCompleted())
        assertFalse(throughLatch.isCompleted)

        (paused.holder as Latch).open()
        queue.sendFrame(20)
        // With the latch open, the paused clock's wait reaches the queue, and frame 20 gives 20 ×
        // 2 = 40.
        assertEquals(40L, throughLatch.getCompleted())
    }

    @Test
    fun cancelledWaitLeavesTheQueue() {
        val clock = FrameClock(VSyncCallback {})
        val waiting = awaitIn(clock) { it }
        waiting.cancel()
        // Cancelling the wait removes its waiter from the queue.
        assertTrue((clock.holder as FrameRequestQueue).awaiters.isEmpty())
    }
}
