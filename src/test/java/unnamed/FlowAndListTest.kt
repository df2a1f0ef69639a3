/*
 * Covers flow adapters and a read-only enum list. ChannelFlowAdapter wraps a state flow and
 * decides which buffers it can absorb. SafeFlowCollector acts as an on-start flow or a
 * repeat-dropping filter, depending on which argument is the operation. ValueSetterAction stops
 * collection after storing one value, and EnumList looks constants up by ordinal.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class FlowAndListTest {

    /**
     * A plain Flow over the given values rather than a state flow, so each collect replays all of
     * them.
     */
    private fun upstream(vararg values: Any?) = object : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) = flowOf(*values).collect(collector)
    }

    @Test
    fun channelFlowAdapterFusesItselfOnlyForConflatingBuffers() = runBlocking {
        val source = MutableStateFlow<Any?>("now")
        val adapter = ChannelFlowAdapter(source, Job())
        assertEquals("now", adapter.value)
        // Conflating, or fusing with capacity -2 and DROP_OLDEST, returns the adapter itself. Any
        // other buffer gives a new flow.
        assertSame(adapter, adapter.conflate())
        assertSame(adapter, adapter.fuse(EmptyCoroutineContext, -2, BufferOverflow.DROP_OLDEST))
        val buffered = adapter.buffer(4)
        assertNotSame(adapter, buffered)
        source.value = "later"
        // The new flow still reads the source, so after the update its first value is "later".
        assertEquals("later", buffered.first())
    }

    @Test
    fun safeFlowCollectorRunsTheStartActionFirstOrDropsRepeats() = runBlocking {
        // The start action gets the collector and a continuation, and emits "start" on it before
        // the upstream runs.
        val start = BinaryOperation<Any?, Any?, Any?> { collector, continuation ->
            @Suppress("UNCHECKED_CAST")
            suspend { (collector as FlowCollector<Any?>).emit("start") }
                .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
        }
        val onStart: Flow<Any?> = SafeFlowCollector(start, upstream(1, 2))
        assertEquals(listOf("start", 1, 2), onStart.toList())

        // With the operation as the second argument, an element equal to the one before it is
        // dropped, null included.
        val same = BinaryOperation<Any?, Any?, Any?> { previous, next -> previous == next }
        val distinct: Flow<Any?> = SafeFlowCollector(upstream(1, 1, null, null, 1), same)
        assertEquals(listOf(1, null, 1), distinct.toList())
        // A second collection gives the same list, so the last value seen does not carry over
        // between collects.
        assertEquals(listOf(1, null, 1), distinct.toList())
    }

    @Test
    fun valueSetterActionKeepsTheFirstValueAndStopsTheFlow() {
        val target = Target()
        val action = ValueSetterAction(target, 0)
        // After the first element, the action throws a ValueSetterSignal carrying itself, so 8 is
        // never stored.
        val signal = assertThrows(ValueSetterSignal::class.java) { runBlocking { flowOf(7, 8).collect(action) } }
        assertSame(action, signal.owner)
        assertEquals(7, target.value)
    }

    private enum class Stop { FIRST, SECOND, THIRD }

    @Test
    fun enumListFindsConstantsOnlyAtTheirOrdinals() {
        // Each constant is looked up at its own ordinal in the array.
        val all = EnumList(Stop.values() as Array<Enum<*>>)
        assertEquals(1, all.indexOf(Stop.SECOND))
        assertEquals(2, all.lastIndexOf(Stop.THIRD))
        assertTrue(all.contains(Stop.FIRST))
        assertEquals(Stop.THIRD, all[2])

        val partial = EnumList(arrayOf<Enum<*>>(Stop.THIRD))
        // THIRD has ordinal 2 but sits at index 0, so it is not found. Index 1 lies past the end
        // of the one-element array.
        assertEquals(-1, partial.indexOf(Stop.THIRD))
        assertFalse(partial.contains(Stop.THIRD))
        assertThrows(IndexOutOfBoundsException::class.java) { partial[1] }
    }
}
