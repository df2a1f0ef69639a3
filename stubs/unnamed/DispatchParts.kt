package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.semantics.SemanticsPropertyKey
import kotlinx.coroutines.channels.SendChannel

// Stand-ins for the library pieces that DispatchFunction's kinds 3, 7, 10, 11, 12, 18, 19, 20, 27 and its default kind read.

/** Stand-in for foundation's OffsetProvider: the cursor handle's position, a packed Offset. */
fun interface ProgressHolder {
    fun get(): Long
}

/** Stand-in for foundation's SelectionHandleInfo: which handle, where, its anchor, and whether it is shown. */
data class SinkItem(val handle: SelectionHandleType, val position: Long, val anchor: Alignment, val visible: Boolean)

/** Stand-in for foundation's SelectionHandleAnchor (the cursor handle's anchor is its middle). */
enum class Alignment { Middle }

/** Stand-in for foundation's SelectionHandleInfoKey, a real semantics key. */
object SinkKey {
    @JvmField val KEY = SemanticsPropertyKey<SinkItem>("SelectionHandleInfo")
}

/** Stand-in for DataStore's DataStoreImpl as its write actor's completion handler reads it: the state output and the storage connection. */
class FlowHolder(@JvmField val output: SendChannel<Any?>, @JvmField val resource: ResourceLazy)

/** Stand-in for DataStore's Final state: the store was closed by [error]. */
class ErrorState(@JvmField val error: Throwable)

/** Stand-in for DataStore's StorageConnection. */
fun interface ClosableResource {
    fun close()
}

/** Stand-in for kotlin's SynchronizedLazyImpl as DataStore reads it: [value] is PolicyHolder.UNSET until the first getValue(). */
class ResourceLazy(private val initializer: () -> ClosableResource) {
    @JvmField var value: Any? = PolicyHolder.UNSET

    fun getValue(): Any? {
        if (value === PolicyHolder.UNSET) value = initializer()
        return value
    }
}

/** Stand-in for Compose UI's EditCommand. */
interface EditCommand

/** Stand-in for Compose UI's CommitTextCommand. */
class CommitTextCommand(@JvmField val annotatedText: AnnotatedText, @JvmField val newCursorPosition: Int) : EditCommand

/** Stand-in for Compose UI's SetComposingTextCommand. */
class SetComposingTextCommand(@JvmField val annotatedText: AnnotatedText, @JvmField val newCursorPosition: Int) : EditCommand

/** Stand-in for Compose UI's SetComposingRegionCommand. */
data class FinishComposingCommand(val start: Int, val end: Int) : EditCommand

/** Stand-in for Compose UI's DeleteSurroundingTextCommand. */
data class DeleteSurroundingCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand

/** Stand-in for Compose UI's DeleteSurroundingTextInCodePointsCommand. */
data class DeleteRangeCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand

/** Stand-in for Compose UI's SetSelectionCommand. */
data class SetSelectionCommand(val start: Int, val end: Int) : EditCommand

/** Stand-in for Compose UI's FinishComposingTextCommand. */
class FinishComposingTextCommand : EditCommand

/** Stand-in for Compose UI's DeleteAllCommand. */
class DeleteAllCommand : EditCommand

/** Stand-in for the argument of kind 11, which it does not read (its library owner is not identified). */
class DisposeScope

/** Stand-in for Compose UI's TypefaceRequest: a family name (null for the default), weight, style (1 = italic) and synthesis flags. */
class FontRequest(@JvmField val family: String?, @JvmField val weight: FontWeight, @JvmField val style: Int, @JvmField val synthesis: Int)

/** Stand-in for Compose UI's TypefaceResult.Immutable: a resolved typeface. */
class TypefaceResult(@JvmField val value: Any)

/**
 * Stand-in for foundation's LazyListState as its scrollable state's delta handler (kind 18) reads it,
 * over a layout of equal items measured in pixels.
 */
class LazyListState(layout: PageItem) {
    /** scrollToBeConsumed: the part of the drags not yet applied as whole pixels. */
    @JvmField var pendingScroll = 0f
    @JvmField var isDragging = false
    /** layoutInfoState: the last measure result. */
    @JvmField val pages = mutableStateOf(layout)
    /** approachLayoutInfo: the measure result after lookahead, when there is one. */
    @JvmField var currentPage: PageItem? = null
    /** hasLookaheadOccurred. */
    @JvmField var reversed = false
    /** placementScopeInvalidator: written to place the items again. */
    @JvmField val scrollEvents = mutableStateOf(Unit, neverEqualPolicy())
    /** remeasurement, when attached. */
    @JvmField var scroller: Scroller? = null

    fun canScrollForward() = pages.value.canScrollForward

    fun canScrollBackward() = pages.value.firstIndex > 0 || pages.value.offset > 0

    /** applyMeasureResult: keeps the result as the layout, its consumed scroll no longer pending. */
    fun applyPage(page: PageItem, @Suppress("UNUSED_PARAMETER") lookahead: Boolean, @Suppress("UNUSED_PARAMETER") sameItems: Boolean) {
        pendingScroll -= page.consumedScroll
        pages.value = page
    }

    /** notifyPrefetchOnScroll: the stand-in lays out every item, so nothing is prefetched. */
    fun dispatchScroll(@Suppress("UNUSED_PARAMETER") delta: Float, @Suppress("UNUSED_PARAMETER") page: PageItem) {}

    /** layoutInfo. */
    fun currentItem(): PageItem = pages.value
}

/**
 * Stand-in for foundation's LazyListMeasureResult: the first visible item, how far it is scrolled off,
 * the item size, whether more lies after, and the scroll this result took up.
 */
class PageItem(
    @JvmField val firstIndex: Int,
    @JvmField val offset: Int,
    @JvmField val itemSize: Int,
    @JvmField val canScrollForward: Boolean,
    @JvmField val consumedScroll: Float = 0f,
) {
    /** copyWithScrollDeltaWithoutRemeasure: the result moved by [delta] pixels (positive toward the start), or null when the first item would change. */
    fun shiftBy(delta: Int, @Suppress("UNUSED_PARAMETER") updateAnimations: Boolean): PageItem? {
        val shifted = offset - delta
        if (shifted !in 0 until itemSize || delta < 0 && !canScrollForward) return null
        return PageItem(firstIndex, shifted, itemSize, canScrollForward || delta > 0, delta.toFloat())
    }
}

/** Stand-in for Compose UI's Remeasurement: stop() is forceRemeasure. */
fun interface Scroller {
    fun stop()
}

/** Stand-in for a nullable (T) -> Boolean predicate. */
fun interface ItemFilter {
    fun matches(item: Any?): Boolean
}

/** Stand-in for a list of entries that kind 20 searches by key (its library owner is not identified). */
class ItemList(@JvmField val entries: ArrayList<ListEntry>)

/** An entry of an [ItemList]. */
interface ListEntry

/** An entry with a key. */
class KeyEntry(@JvmField val key: EntryKey) : ListEntry

/** The key kind 20 looks up; keys are equal by value. */
data class EntryKey(val name: String)

/** Stand-in for an item with a range of positions, both ends inclusive (the default kind; its library owner is not identified). */
class RangeItem(@JvmField val range: IntSpan)

/** Stand-in for a range of positions, both ends inclusive. */
class IntSpan(@JvmField val start: Int, @JvmField val end: Int)

/** Stand-in for the query of the default kind: a range, of which only the start is tested. */
class PositionQuery(val range: IntSpan)

/** Stand-in for navigation's NavController as a back stack remap (kind 27) reads it: the graph's destination for one, and the entry factory. */
interface RouteMatcher {
    fun resolve(destination: Destination): Destination?

    fun getFactory(): EntryFactory
}

/** Stand-in for navigation's NavBackStackEntry.create. */
fun interface EntryFactory {
    fun create(destination: Destination, args: android.os.Bundle?): BackStackEntry
}
