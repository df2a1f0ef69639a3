package unnamed

import kotlin.coroutines.Continuation

// Stand-ins for the library classes whose suspend functions the first commit's continuations resume;
// each declares only the function its continuation re-enters (compiled form: the continuation last).

/** The owner of ContinuationWithResult. */
interface ContinuationOwner {
    fun invoke(arg: Any?, continuation: Continuation<Any?>): Any?
}

/** The owner of StateContinuation. */
interface StateOwner {
    fun process(first: Any?, second: Any?, third: Any?, continuation: Continuation<Any?>): Any?
}

/** The owner of OwnerContinuation, and the receiver SuspendInvoker keeps. */
interface SuspendOwner {
    fun suspendCall(arg: Any?, continuation: Continuation<Any?>): Any?
}

/** The owner of OwnedContinuation. */
interface OwnedContinuationOwner {
    fun suspendFunction(arg: Any?, continuation: Continuation<Any?>): Any?
}

/** The owner of SuspendContinuation. */
interface SuspendContinuationOwner {
    fun suspendFunction(first: Any?, second: Any?, continuation: Continuation<Any?>): Any?
}

/** A local that OwnerContinuation keeps across a suspension. */
interface SuspendDelegate

/** A local that SuspendContinuation keeps across a suspension. */
interface SuspendContinuationLocal

/** The phases a [PhaseRunner] runs. */
enum class StepPhase { START }

/** Runs one phase of a step. */
interface PhaseRunner {
    suspend fun runPhase(phase: StepPhase)
}

/** A suspending step (StartStep). */
interface PhaseStep {
    suspend fun runStep(runner: PhaseRunner)
}

/** The owner of SuspendingContinuation (BringIntoViewRequesterImpl's bringIntoView). */
interface SuspendingOperation {
    fun execute(arg: Any?, continuation: Continuation<Any?>): Any?
}

/** The owner of ResultContinuation (a lazy list state's scroll). */
interface SuspendFunctionOwner {
    fun execute(first: Any?, second: Any?, continuation: Continuation<Any?>): Any?
}

/** Locals that SuspendingContinuation and ResultContinuation keep across a suspension. */
interface CallFrameState
interface CallFrame
