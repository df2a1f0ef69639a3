package unnamed

import kotlin.coroutines.Continuation

/** Stand-in for kotlin's SuspendLambda: p = create, r = invokeSuspend. */
abstract class SuspendLambdaBase(arity: Int, completion: Continuation<Any?>?) : StateMachine(arity, completion) {

    /** A fresh copy of this lambda that completes into completion. */
    abstract fun p(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>

    /** One step of the lambda's state machine, given the value it resumed with. */
    abstract fun r(value: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    final override fun create(completion: Continuation<*>, value: Any?): Continuation<Any?> =
        p(completion as Continuation<Any?>, value)

    // A failed resumption throws here, as the step's own throwOnFailure would.
    final override fun invokeSuspend(result: Result<Any?>): Any? = r(result.getOrThrow())
}
