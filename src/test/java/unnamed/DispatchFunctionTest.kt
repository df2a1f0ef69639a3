/*
 * Exercises the non-drawing DispatchFunction kinds through run, which builds the function for a
 * target and kind and invokes it on one argument. The kinds covered format collection, map and
 * edit-command elements for printing, and apply a drag to a paged list. Others test a position
 * against ranges, finish a flow with an error or a close, run size-limited callbacks and resolve a
 * back-stack entry. Each test checks only the returned value or the effect on the target.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An EditCommand type that kind 10 does not know, so its line falls back to the class name.
 */
private class OddCommand : EditCommand

@RunWith(RobolectricTestRunner::class)
class DispatchFunctionTest {
    private fun run(target: Any?, kind: Int, arg: Any?) = DispatchFunction(target, kind.toByte()).invoke(arg)

    @Test
    fun selfReferencesPrintAsMarkers() {
        val list = object : AbstractList<Any?>() {
            override val size = 2
            override fun get(index: Int): Any? = if (index == 0) this else "a"
        }
        // Kind 0 prints an element that is the collection itself as (this Collection), so printing
        // a self-containing list does not recurse.
        assertEquals("(this Collection), a", list.joinToString { run(list, 0, it) as String })
        val map = object : AbstractMap<Any?, Any?>() {
            override val entries = emptySet<Map.Entry<Any?, Any?>>()
        }
        val entries = listOf(java.util.AbstractMap.SimpleEntry<Any?, Any?>(map, 1), java.util.AbstractMap.SimpleEntry<Any?, Any?>("k", map))
        // Kind 1 does the same for a map on either side of an entry: the key in the first entry,
        // the value in the second.
        assertEquals("(this Map)=1, k=(this Map)", entries.joinToString { run(map, 1, it) as String })
    }

    @Test
    fun editCommandLinesMarkTheTargetAndHideText() {
        val commit = CommitTextCommand(AnnotatedText("secret"), 1)
        // Kind 10 prefixes " > " only when the argument is the target itself. An equal but
        // separate command gets three spaces. Text appears as its length, 6 for "secret", not as
        // its content.
        assertEquals(" > CommitTextCommand(text.length=6, newCursorPosition=1)", run(commit, 10, commit))
        assertEquals("   CommitTextCommand(text.length=6, newCursorPosition=1)", run(commit, 10, CommitTextCommand(AnnotatedText("secret"), 1)))
        assertEquals("   SetComposingTextCommand(text.length=2, newCursorPosition=-1)", run(commit, 10, SetComposingTextCommand(AnnotatedText("ab"), -1)))
        assertEquals("   SetSelectionCommand(start=1, end=3)", run(commit, 10, SetSelectionCommand(1, 3)))
        assertEquals("   DeleteAllCommand()", run(commit, 10, DeleteAllCommand()))
        assertEquals("   Unknown EditCommand: OddCommand", run(commit, 10, OddCommand()))
        // An anonymous class has no simple name, so the {anonymous EditCommand} marker is printed
        // instead.
        assertEquals("   Unknown EditCommand: {anonymous EditCommand}", run(commit, 10, object : EditCommand {}))
    }

    @Test
    fun dragScrollHonoursBlockedDirectionsAndPendingScroll() {
        val top = LazyListState(PageItem(0, 0, 100, true))
        // At the top a backward drag consumes nothing; forward fractions pile up until they move a pixel.
        assertEquals(0f, run(top, 18, -5f) as Float, 0f)
        assertEquals(false, top.isDragging)
        assertEquals(0.3f, run(top, 18, 0.3f) as Float, 1e-6f)
        assertEquals(0, top.pages.value.offset)
        // Once 0.3 + 0.4 = 0.7 has built up, the offset moves to 1 and pendingScroll reads 0.3.
        assertEquals(0.4f, run(top, 18, 0.4f) as Float, 1e-6f)
        assertEquals(1, top.pages.value.offset)
        assertEquals(0.3f, top.pendingScroll, 1e-6f)
        // At the end a forward drag consumes nothing.
        assertEquals(0f, run(LazyListState(PageItem(3, 0, 100, false)), 18, 5f) as Float, 0f)
        // A drag past the first item needs a new measure: the pending scroll is taken off what is consumed.
        val edge = LazyListState(PageItem(0, 99, 100, true))
        var remeasures = 0
        edge.scroller = Scroller { remeasures++ }
        // Offset 99 of 100 plus a 2-pixel drag crosses into the next item, so the scroller is
        // asked to remeasure exactly once.
        assertEquals(0f, run(edge, 18, 2f) as Float, 0f)
        assertEquals(1, remeasures)
        assertEquals(0f, edge.pendingScroll, 0f)
        assertEquals(99, edge.pages.value.offset)
    }

    @Test
    fun positionIsFreeOnlyOutsideEveryInclusiveRange() {
        val spans = listOf(RangeItem(IntSpan(2, 5)), RangeItem(IntSpan(9, 9)))
        // Only the query's start is checked, ends of each span included. So 1 counts as free even
        // though 1..11 overlaps 2..5.
        fun free(start: Int) = run(spans, 99, PositionQuery(IntSpan(start, start + 10)))
        assertEquals(listOf(true, false, false, true, false, true), listOf(1, 2, 5, 6, 9, 10).map(::free))
        // With no ranges, every position is free.
        assertEquals(true, run(emptyList<RangeItem>(), 99, PositionQuery(IntSpan(0, 0))))
    }

    @Test
    fun completionOffersTheErrorAndClosesOnlyAnOpenedResource() {
        var closed = 0
        val output = Channel<Any?>(Channel.UNLIMITED)
        val error = IllegalStateException("write failed")
        // Kind 7 with an error offers an ErrorState holding that same error. The resource was
        // never opened, so nothing is closed.
        run(FlowHolder(output, ResourceLazy { ClosableResource { closed++ } }), 7, error)
        assertEquals(0, closed)
        assertSame(error, (output.tryReceive().getOrNull() as ErrorState).error)
        // Calling resource.getValue() opens the resource. Finishing with null then closes it once
        // and offers nothing.
        val opened = FlowHolder(output, ResourceLazy { ClosableResource { closed++ } }).apply { resource.getValue() }
        run(opened, 7, null)
        assertEquals(1, closed)
        assertNull(output.tryReceive().getOrNull())
    }

    @Test
    fun onlyTheFirstSizeCallbacksRun() {
        val ran = ArrayList<Int>()
        // There are three callbacks but size is 2, so kind 11 runs only the indices below size, in
        // order.
        val vector = FloatArrayHolder(Array(3) { i -> Callback { ran.add(i) } }).apply { size = 2 }
        run(vector, 11, DisposeScope())
        assertEquals(listOf(0, 1), ran)
    }

    @Test
    fun backStackEntryKeepsOrRemapsItsDestination() {
        val entry = BackStackEntry("home")
        val moved = Destination(7)
        // The matcher resolves every destination to the one given, and its factory builds entries
        // from the destination id and the route argument.
        fun matcher(to: Destination?) = object : RouteMatcher {
            override fun resolve(destination: Destination) = to
            override fun getFactory() = EntryFactory { destination, args -> BackStackEntry(destination.id to args?.getString("route")) }
        }
        // Kind 27 returns the same entry when its destination resolves to itself, and null when it
        // resolves to nothing. Otherwise the factory builds a new entry for the new destination,
        // and "home" is carried over as the route.
        assertSame(entry, run(matcher(entry.destination), 27, entry))
        assertNull(run(matcher(null), 27, entry))
        assertEquals(7 to "home", (run(matcher(moved), 27, entry) as BackStackEntry).route)
    }
}
