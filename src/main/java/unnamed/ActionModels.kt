package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The access-code screen's view model: the code typed so far; [register] sends a code and gives its error, null when it was taken. */
class CodeViewModel(private val register: suspend (String) -> Any?) : ViewModelResult() {
    @JvmField val state = MutableStateFlow(CodeState("", false, false, null))

    /** Sends the code of [sent] and keeps the outcome. */
    suspend fun submit(sent: CodeState) {
        val error = register(sent.code)
        state.update { it.copy(registered = error == null, isSubmitting = false, error = error) }
    }
}

/** The access-code screen's state: the code, whether it was taken, whether it is being sent, and the last error. */
data class CodeState(@JvmField val code: String, @JvmField val registered: Boolean, @JvmField val isSubmitting: Boolean, @JvmField val error: Any?) {
    companion object {
        /** copy$default: the fields whose bit is set in [mask] are kept from [state] (code 1, registered 2, isSubmitting 4, error 8). */
        @JvmStatic
        fun copy(state: CodeState, code: String?, registered: Boolean, isSubmitting: Boolean, error: Any?, mask: Int) = CodeState(
            if (mask and 1 != 0) state.code else code!!, if (mask and 2 != 0) state.registered else registered,
            if (mask and 4 != 0) state.isSubmitting else isSubmitting, if (mask and 8 != 0) state.error else error,
        )
    }
}

/** The error of a code that is not 8 characters long. */
object EmptyItems

/** A view model whose state goes back to [IdleState] and is loaded again by [load]: the route screen's [TrackingModel]. */
open class ResettableViewModel(private val load: suspend () -> Any) : ViewModelResult() {
    @JvmField val state = MutableStateFlow<Any>(IdleState)

    /** Loads the state again. */
    suspend fun reload() {
        state.value = load()
    }
}

/** The state before anything is loaded. */
object IdleState

/** [StopViewModel]'s sync tasks: kind 2 loads its arrivals, the others its status. */
class SyncTask(private val model: StopViewModel, completion: Continuation<*>?, private val kind: Byte) : BinaryOperation<Any?, Continuation<Unit>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? = suspend {
        if (kind.toInt() == 2) model.arrivals.value = model.arrivalsTask()() else model.status.value = model.statusTask()()
    }.startCoroutineUninterceptedOrReturn(continuation)
}

/** A screen part whose refresh action reloads it: the trip screen's [TripDetailsViewModel]. */
fun interface RefreshController {
    fun refresh()
}

/** A holder of a callback that is called with no value. */
class CallbackHolder(@JvmField val callback: ComposableFunction<Any?, Any?>)

/** Completable's tasks: kind 0 marks it complete; the others leave it as it is. */
class FlagTask(private val model: Completable, completion: Continuation<*>?, private val kind: Byte) : BinaryOperation<Any?, Continuation<Unit>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any {
        if (kind.toInt() == 0) model.flag.value = true
        return Unit
    }
}

/** ReenterViewModel's reenterCode task (kind 14): forgets the registered session. */
class LaunchTask(private val model: ReenterViewModel, completion: Continuation<*>?, private val kind: Byte) : BinaryOperation<Any?, Continuation<Unit>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        suspend { model.sessionStore.clearSession() }.startCoroutineUninterceptedOrReturn(continuation)
}
