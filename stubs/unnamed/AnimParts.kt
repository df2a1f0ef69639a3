package unnamed

import android.graphics.Point
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

// Stand-ins for the Compose runtime, animation-core and foundation pieces (and a few others) that
// MapUtils.kt calls under the shrinker's letters.

/** Stand-in for animation-core's TwoWayConverter, made of its two conversion functions. */
class vc4(private val toVector: t34, private val fromVector: t34) : TwoWayConverter<Any?, AnimationVector> {
    override val convertToVector: (Any?) -> AnimationVector = { toVector(it) as AnimationVector }
    override val convertFromVector: (AnimationVector) -> Any? = { fromVector(it) }
}

/**
 * Stand-in for animation-core's VectorConverters' functions under one merged class: kinds 6/23 are
 * Float to and from its vector, then in pairs Int (7, 8), Dp, DpOffset, Size, Offset, IntOffset,
 * IntSize and Rect (21, 22); each hands on to animation-core's own converter.
 */
class t34(private val kind: Byte) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val converter = when (kind.toInt()) {
            6, 23 -> Float.VectorConverter
            7, 8 -> Int.VectorConverter
            9, 10 -> Dp.VectorConverter
            11, 12 -> DpOffset.VectorConverter
            13, 14 -> Size.VectorConverter
            15, 16 -> Offset.VectorConverter
            17, 18 -> IntOffset.VectorConverter
            19, 20 -> IntSize.VectorConverter
            else -> Rect.VectorConverter
        } as TwoWayConverter<Any?, AnimationVector>
        val toVector = kind.toInt() == 6 || kind.toInt() != 23 && kind % 2 == 1
        return if (toVector) converter.convertToVector(value) else converter.convertFromVector(value as AnimationVector)
    }
}

/** Stand-in for Compose runtime's ComposableLambdaImpl: the composable block (composer, changed) under its key. */
class z90(key: Int, tracked: Boolean, @JvmField val block: Any) : BinaryOperation<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?) = (block as (Any?, Any?) -> Any?)(composer, changed)
}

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
 * Stand-in for foundation's LazyLayoutPinnableItem: `c` index, `d` pins, `e` the pinned parent item,
 * `g` the parent container; `a` pins and `b` releases (the first pin and the last release pin and
 * release the parent too).
 */
class LazyLayoutPinnableItem(@JvmField val key: Any?, private val pinnedItems: LazyLayoutPinnedItemList) {
    @JvmField
    var c = -1

    @JvmField
    var d = 0

    @JvmField
    var e: LazyLayoutPinnableItem? = null

    @JvmField
    val g: MutableState<Any?> = mutableStateOf(null)

    fun a() {
        if (d == 0) {
            pinnedItems.add(this)
            e = g.value as LazyLayoutPinnableItem?
            e?.a()
        }
        d++
    }

    fun b() {
        if (d == 0) return
        d--
        if (d == 0) {
            pinnedItems.remove(this)
            e?.b()
            e = null
        }
    }
}

/** Stand-in for a merged lambda; kind 17 is a pinnable item's DisposableEffect: on dispose its pins are released. */
class PinnableItemDisposableEffect(private val item: LazyLayoutPinnableItem, kind: Byte) : UnaryFunction {
    override fun g(value: Any?): Any? = (value as DisposableEffectScope).onDispose {
        while (item.d > 0) item.b()
    }
}

/** Stand-in for foundation's LocalPinnableContainer (`a` = provides). */
object LocalPinnableContainer {
    @JvmField
    val a = PinnableLocal()

    /** The local, whose default is no container. */
    class PinnableLocal : CompositionLocal({ null }, 1) {
        fun a(value: Any?) = CompositionLocalMap().also { it.values[this] = value }
    }
}

/** Stand-in for Compose runtime's CompositionLocalProvider. */
object v20 {
    @JvmStatic
    fun c(provided: CompositionLocalMap, content: z90, composer: g81, changed: Int) =
        CompositionLocals.setContent(provided, content, composer, changed)
}

/**
 * Stand-in for Compose runtime's Snapshot.withoutReadObservation pieces (`h` the current snapshot,
 * `e` its read observer, `m` and `r` leave and restore it): the composer here notes the reads itself,
 * so the current snapshot stays as it is.
 */
class NonObservableSnapshot(@JvmField val snapshot: Snapshot) {
    fun e(): Any? = null

    companion object {
        @JvmStatic
        fun h() = NonObservableSnapshot(Snapshot.current)

        @JvmStatic
        fun m(snapshot: NonObservableSnapshot?) = snapshot

        @JvmStatic
        fun r(snapshot: NonObservableSnapshot?, previous: NonObservableSnapshot?, readObserver: Any?) {}
    }
}

/** The restart block of animatedWrapper (MapUtils.kt). */
class AnimatedWrapperRestart(private val key: Any?, private val index: Int, private val pinnedItems: LazyLayoutPinnedItemList, private val content: z90, private val changed: Int) :
    BinaryOperation<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        animatedWrapper(key, index, pinnedItems, content, composer as g81, Recomposition.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Stand-in for animation-core's InfiniteTransition: the animations it runs. */
class InfiniteTransition {
    @JvmField
    val animations = ArrayList<TransitionAnimationState>()
}

/** Stand-in for animation-core's InfiniteRepeatableSpec: one run's length, and whether runs alternate direction. */
class fj1(@JvmField val durationMillis: Int, @JvmField val reverse: Boolean)

/** Stand-in for InfiniteTransition's TransitionAnimationState: from `start` to `end` over spec; `value` is the current one. */
class TransitionAnimationState(@JvmField val transition: InfiniteTransition, @JvmField var start: Float?, @JvmField var end: Float?, @JvmField var spec: fj1) {
    @JvmField
    val value: MutableState<Float?> = mutableStateOf(start)
}

/** Stand-in for a merged lambda; kind 1 is animateValue's SideEffect: new start, end or spec go to the state. */
class AnimateValueSideEffect(private val start: Float?, private val state: TransitionAnimationState, private val end: Float?, private val spec: fj1, kind: Byte) : () -> Any? {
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
    override fun g(value: Any?): Any? {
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
