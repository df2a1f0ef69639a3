package unnamed

import kotlinx.coroutines.CopyableThreadContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

// Stand-ins for the kotlinx.coroutines internals that MapUtils.kt calls,
// each over the real coroutine context.

/** Stand-in for kotlinx.coroutines' hasCopyableElements folder (kind 0): true once an element is a CopyableThreadContextElement. */
class CopyableElementCheck(kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(found: Any?, element: Any?) = found as Boolean || element is CopyableThreadContextElement<*>
}

/**
 * Stand-in for a merged lambda class: kinds 28 and 29 are foldCopies' folders (each element added to
 * the context folded so far, a copyable one as its copy for a child); kinds 24 and 25 are composable
 * bodies whose content the shrinker left elsewhere (they emit nothing).
 */
class FoldCopiesAndEmptyBodies(private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        if (kind < 28) return Unit
        val element = second as CoroutineContext.Element
        return (first as CoroutineContext) + (if (element is CopyableThreadContextElement<*>) element.copyForChild() else element)
    }
}

/** Stand-in for kotlinx.coroutines' CompletedExceptionally, with its [cause]. */
class CompletedExceptionally(@JvmField val cause: Throwable)

/** Stand-in for kotlin's Result.exceptionOrNull over Result.Failure's stand-in. */
object ResultFailures {
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as? DecodeFailure)?.error
}

/** Stand-in for kotlinx.coroutines' DispatchedContinuation: its own toString is a debug string. */
interface DispatchedContinuation

/** Stand-in for kotlinx.coroutines' DispatchedCoroutine: where the walk for an undispatched coroutine stops. */
interface DispatchedCoroutine : CoroutineStackFrame

/** Stand-in for kotlinx.coroutines' UndispatchedCoroutine: [saveThreadContext] keeps the context and thread state to restore when it completes. */
abstract class UndispatchedCoroutine : CoroutineStackFrame {
    @JvmField
    var savedContext: CoroutineContext? = null

    @JvmField
    var savedState: Any? = null

    fun saveThreadContext(context: CoroutineContext, state: Any?) {
        savedContext = context
        savedState = state
    }
}

/** Stand-in for kotlinx.coroutines' UndispatchedMarker, with its [key]. */
object UndispatchedMarker {
    @JvmField
    val key = object : CoroutineContext.Key<CoroutineContext.Element> {}
}
