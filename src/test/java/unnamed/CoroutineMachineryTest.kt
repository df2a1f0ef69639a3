/*
 * Drives hand-written labelled state machines through the coroutine intrinsics to check
 * ContinuationWithResult, SuspendContinuation, StartStep and ByteKeyElement. On entry, each owner
 * reuses its own frame when the label's sign bit is set, and clears that bit. Otherwise it wraps
 * the caller's continuation in a new frame. Label 0 starts the work and label 1 finishes it.
 * Because later yields once, startLater returns COROUTINE_SUSPENDED. The asserted results
 * therefore show that each frame's resumption calls the owner again with that frame.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CoroutineMachineryTest {

    /** A value that is ready only after a real suspension. */
    private val later: suspend () -> Any? = { yield(); 20 }

    @Suppress("UNCHECKED_CAST")
    private fun startLater(frame: Continuation<Any?>) = later.startCoroutineUninterceptedOrReturn(frame)

    @Test
    fun ownerIsReenteredThroughContinuationWithResultAfterSuspending() {
        val owner = object : ContinuationOwner {
            override fun invoke(arg: Any?, continuation: Continuation<Any?>): Any? {
                // A set sign bit marks a frame handed back by its own resumption. Subtracting
                // Int.MIN_VALUE clears the bit so the label reads 1 again. Any other continuation,
                // including the first call's, gets a new frame that wraps it.
                val frame = if (continuation is ContinuationWithResult && continuation.label and Int.MIN_VALUE != 0) {
                    continuation.apply { label -= Int.MIN_VALUE }
                } else {
                    ContinuationWithResult(this, continuation)
                }
                // Label 0 is the first entry. The label is set to 1 before later starts, so the
                // resumed entry skips this branch.
                if (frame.label == 0) {
                    frame.label = 1
                    val value = startLater(frame)
                    // Returning COROUTINE_SUSPENDED hands control back to runBlocking. The value
                    // 20 then arrives in frame.result, and the second entry returns 20 + 1 = 21.
                    if (value === COROUTINE_SUSPENDED) return value
                    return value as Int + 1
                }
                return frame.result as Int + 1
            }
        }
        val result = runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { owner.invoke(null, it) } }
        assertEquals(21, result)
    }

    @Test
    fun suspendContinuationKeepsSpilledArgumentsForTheResumedCall() {
        val owner = object : SuspendContinuationOwner {
            override fun suspendFunction(first: Any?, second: Any?, continuation: Continuation<Any?>): Any? {
                val frame = if (continuation is SuspendContinuation && continuation.label and Int.MIN_VALUE != 0) {
                    continuation.apply { label -= Int.MIN_VALUE }
                } else {
                    SuspendContinuation(this, continuation)
                }
                if (frame.label == 0) {
                    // The arguments are stored in the frame before suspending, because the resumed
                    // entry reads them from the frame and not from its parameters.
                    frame.savedObject = first
                    frame.savedInt = second as Int
                    frame.label = 1
                    val value = startLater(frame)
                    if (value === COROUTINE_SUSPENDED) return value
                    frame.result = value
                }
                // The cast binds before the plus, so this is "sum" and 3 + 20, which gives
                // "sum:23".
                return "${frame.savedObject}:${frame.savedInt + frame.result as Int}"
            }
        }
        val result = runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { owner.suspendFunction("sum", 3, it) } }
        assertEquals("sum:23", result)
    }

    @Test
    fun startStepWaitsForTheStartPhase() {
        val phases = mutableListOf<StepPhase>()
        val runner = object : PhaseRunner {
            override suspend fun runPhase(phase: StepPhase) {
                yield()
                phases += phase
            }
        }
        // runPhase suspends at yield before recording the phase. So the list holds START only if
        // runStep waits for that call to finish.
        runBlocking { (StartStep() as PhaseStep).runStep(runner) }
        assertEquals(listOf(StepPhase.START), phases)
    }

    @Test
    fun byteKeyElementsOfKindZeroShareOneKeyWhileOthersAreTheirOwnKeys() {
        // Two elements built with 0 share a key. Adding the second replaces the first, so fold
        // sees only sharedB.
        val sharedA = ByteKeyElement(0)
        val sharedB = ByteKeyElement(0)
        assertEquals(listOf(sharedB), elements(EmptyCoroutineContext + sharedA + sharedB))

        // defaultInstance and an element built with 2 each keep a key of their own. All three sit
        // side by side, and removing own's key leaves the other two.
        val own = ByteKeyElement.defaultInstance
        val other = ByteKeyElement(2)
        val context = sharedA + own + other
        assertEquals(setOf(sharedA, own, other), elements(context).toSet())
        assertEquals(setOf(sharedA, other), elements(context.minusKey(own)).toSet())
        // An element minus its own key gives back the empty context itself, checked by identity.
        assertSame(EmptyCoroutineContext, own.minusKey(own))
    }

    /**
     * Collects a context's elements in fold order.
     */
    private fun elements(context: kotlin.coroutines.CoroutineContext) =
        context.fold(listOf<Any>()) { list, element -> list + element }
}
