package unnamed

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Stand-ins for the kotlinx.coroutines internals that MapUtils.kt calls under the shrinker's letters,
// each over the real coroutine context, channel or state flow.

/** Stand-in for kotlin's CoroutineContext (`t` = fold, `O` = plus, `Q` = get) over a real context. */
class sg0(@JvmField val context: CoroutineContext) {
    fun t(operation: (Any?, Any?) -> Any?, initial: Any?): Any? = context.fold(initial) { acc, element -> operation(acc, element) }

    fun O(other: sg0) = sg0(context + other.context)

    fun Q(key: CoroutineContext.Key<*>) = context[key]
}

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
        return (first as sg0).O(sg0(if (element is CopyableThreadContextElement<*>) element.copyForChild() else element))
    }
}

/** Stand-in for kotlin's EmptyCoroutineContext (`g`). */
object gv0 {
    @JvmField
    val g = sg0(EmptyCoroutineContext)
}

/** Stand-in for kotlinx.coroutines' BufferedChannel: a real channel of that capacity (`h` is read only for its class's initialisation). */
open class oy(capacity: Int, overflow: BufferOverflow) : Channel<Any?> by Channel(capacity, overflow) {
    constructor(capacity: Int) : this(capacity, BufferOverflow.SUSPEND)

    companion object {
        @JvmField
        val h = Unit
    }
}

/** Stand-in for kotlinx.coroutines' ConflatedBufferedChannel: a real channel that drops on overflow. */
class ad0(capacity: Int, overflow: BufferOverflow?) : oy(capacity, overflow ?: BufferOverflow.DROP_OLDEST)

/** Stand-in for kotlinx.coroutines' Channel constants (`b` = the default buffer capacity, 64). */
object x20 {
    @JvmField
    val b = 64
}


/** Stand-in for kotlinx.coroutines' StateFlowImpl: a real MutableStateFlow; the NULL symbol is null again. */
class ov3(value: Any?) : MutableStateFlow<Any?> by MutableStateFlow(if (value === NullSymbolAndFitScale.e) null else value)

/** Stand-in for kotlinx.coroutines' CompletedExceptionally (`a` = the cause). */
class CompletedExceptionally(@JvmField val a: Throwable)

/** Stand-in for kotlin's Result.exceptionOrNull (`a`) over Result.Failure's stand-in. */
object ResultFailures {
    @JvmStatic
    fun a(result: Any?): Throwable? = (result as? DecodeFailure)?.error
}

/** Stand-in for kotlinx.coroutines' DispatchedContinuation: its own toString is a debug string. */
interface DispatchedContinuation

/** Stand-in for kotlin's CoroutineStackFrame (`c` = callerFrame). */
interface eh0 {
    fun c(): eh0?
}

/** Stand-in for kotlinx.coroutines' DispatchedCoroutine: where the walk for an undispatched coroutine stops. */
interface DispatchedCoroutine : eh0

/** Stand-in for kotlinx.coroutines' UndispatchedCoroutine: `n0` keeps the context and thread state to restore when it completes. */
abstract class UndispatchedCoroutine : eh0 {
    @JvmField
    var savedContext: sg0? = null

    @JvmField
    var savedState: Any? = null

    fun n0(context: sg0, state: Any?) {
        savedContext = context
        savedState = state
    }
}

/** Stand-in for kotlinx.coroutines' UndispatchedMarker (`i`, its key). */
object UndispatchedMarker {
    @JvmField
    val i = object : CoroutineContext.Key<CoroutineContext.Element> {}
}
