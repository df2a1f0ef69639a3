package unnamed

// Stand-ins for library and callback types that the first commit names but never declares.

/** The common super-interface of ValueProvider and FrameListener; the library gives it no members. */
interface BaseElement

/** The target of an IndexedRunnable: takes the queued index. */
fun interface IndexTarget {
    fun execute(index: Int)
}

/** The element type that IndexedValue pairs with its position (a type parameter the shrinker erased). */
interface Item

/** The receiver, event and state of the callback that runAction builds. */
interface ActionScope
interface ActionEvent
interface ActionState

/** The last argument of the map screen that MapOverlayLambda's kind 1 restarts; its job is not known (no first-commit line reads it). */
interface PixelSpec
