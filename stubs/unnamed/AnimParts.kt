package unnamed

import android.graphics.Point
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot

// Stand-ins for the Compose runtime, animation-core and foundation pieces (and a few others) that
// MapUtils.kt calls under the shrinker's letters.

/** Stand-in for a merged composable body class whose content the shrinker left elsewhere: it emits nothing. */
class EmptyComposableBody(kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?) = Unit
}

/** Stand-in for a merged class whose members the shrinker left elsewhere (kind 9 is a placeholder instance). */
class PlaceholderInstance(kind: Byte)

/** Stand-in for a shrunk singleton whose members the shrinker left elsewhere. */
class SharedSingleton

/** Stand-in for androidx.core's RoundedCornerCompat. */
class RoundedCornerCompat(@JvmField val position: Int, @JvmField val radius: Int, @JvmField val center: Point)

/** Stand-in for foundation's LazyLayoutPinnedItemList: the items pinned now. */
class LazyLayoutPinnedItemList : ArrayList<LazyLayoutPinnableItem>()

/**
 * Stand-in for foundation's LazyLayoutPinnableItem: its index, pins count, the pinned parent item
 * (`parentHandle`) and the parent container; `pin` pins and `release` releases (the first pin and
 * the last release pin and release the parent too).
 */
class LazyLayoutPinnableItem(@JvmField val key: Any?, private val pinnedItems: LazyLayoutPinnedItemList) {
    @JvmField
    var index = -1

    @JvmField
    var pinsCount = 0

    @JvmField
    var parentHandle: LazyLayoutPinnableItem? = null

    @JvmField
    val parentPinnableContainer: MutableState<Any?> = mutableStateOf(null)

    fun pin() {
        if (pinsCount == 0) {
            pinnedItems.add(this)
            parentHandle = parentPinnableContainer.value as LazyLayoutPinnableItem?
            parentHandle?.pin()
        }
        pinsCount++
    }

    fun release() {
        if (pinsCount == 0) return
        pinsCount--
        if (pinsCount == 0) {
            pinnedItems.remove(this)
            parentHandle?.release()
            parentHandle = null
        }
    }
}

/** Stand-in for a merged lambda; kind 17 is a pinnable item's DisposableEffect: on dispose its pins are released. */
class PinnableItemDisposableEffect(private val item: LazyLayoutPinnableItem, kind: Byte) : UnaryFunction {
    override fun invoke(value: Any?): Any? = (value as DisposableEffectScope).onDispose {
        while (item.pinsCount > 0) item.release()
    }
}

/** Stand-in for foundation's LocalPinnableContainer. */
object LocalPinnableContainer {
    @JvmField
    val local = PinnableLocal()

    /** The local, whose default is no container. */
    class PinnableLocal : CompositionLocal({ null }, 1) {
        fun provides(value: Any?) = CompositionLocalMap().also { it.values[this] = value }
    }
}

/**
 * Stand-in for Compose runtime's Snapshot.withoutReadObservation pieces (the current snapshot, its
 * read observer, and leaving and restoring it): the composer here notes the reads itself, so the
 * current snapshot stays as it is.
 */
class NonObservableSnapshot(@JvmField val snapshot: Snapshot) {
    fun getReadObserver(): Any? = null

    companion object {
        @JvmStatic
        fun currentThreadSnapshot() = NonObservableSnapshot(Snapshot.current)

        @JvmStatic
        fun makeCurrentNonObservable(snapshot: NonObservableSnapshot?) = snapshot

        @JvmStatic
        fun restoreNonObservable(snapshot: NonObservableSnapshot?, previous: NonObservableSnapshot?, readObserver: Any?) {}
    }
}

/** The restart block of animatedWrapper (MapUtils.kt). */
class AnimatedWrapperRestart(private val key: Any?, private val index: Int, private val pinnedItems: LazyLayoutPinnedItemList, private val content: TintSpec, private val changed: Int) :
    BinaryOperation<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        animatedWrapper(key, index, pinnedItems, content, composer as Composer, Recomposition.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Stand-in for animation-core's InfiniteTransition: the animations it runs. */
class InfiniteTransition {
    @JvmField
    val animations = ArrayList<TransitionAnimationState>()
}

/** Stand-in for InfiniteTransition's TransitionAnimationState: from `start` to `end` over spec; `value` is the current one. */
class TransitionAnimationState(@JvmField val transition: InfiniteTransition, @JvmField var start: Float?, @JvmField var end: Float?, @JvmField var spec: InfiniteRepeatableSpec<Float>) {
    @JvmField
    val value: MutableState<Float?> = mutableStateOf(start)
}

/** Stand-in for a merged lambda; kind 1 is animateValue's SideEffect: new start, end or spec go to the state. */
class AnimateValueSideEffect(private val start: Float?, private val state: TransitionAnimationState, private val end: Float?, private val spec: InfiniteRepeatableSpec<Float>, kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        if (start != state.start || end != state.end || spec != state.spec) {
            state.start = start
            state.end = end
            state.spec = spec
            state.value.value = start
        }
        return Unit
    }
}

/** Stand-in for a merged lambda; kind 16 is animateValue's DisposableEffect: the state runs in the transition until disposed. */
class AnimateValueDisposableEffect(private val transition: InfiniteTransition, private val state: TransitionAnimationState, kind: Byte) : UnaryFunction {
    override fun invoke(value: Any?): Any? {
        transition.animations.add(state)
        return (value as DisposableEffectScope).onDispose { transition.animations.remove(state) }
    }
}

/** A DisposableEffect's remembered state: runs the effect when remembered, its dispose block when forgotten. */
class DisposableEffectImpl(private val effect: ComposableFunction<Any?, Any?>) : RememberObserver {
    private var onDispose: DisposableEffectResult? = null

    override fun onRemembered() {
        onDispose = effect.invoke(DisposableEffectScope()) as DisposableEffectResult
    }

    override fun onForgotten() {
        onDispose?.dispose()
        onDispose = null
    }

    override fun onAbandoned() {}
}
