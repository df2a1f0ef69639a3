package unnamed

import kotlin.coroutines.Continuation

/** Stand-in for kotlin's SuspendLambda: [createCopy] stands for create, [invokeStep] for invokeSuspend. */
abstract class SuspendLambdaBase(arity: Int, completion: Continuation<Any?>?) : StateMachine(arity, completion) {

    /** A fresh copy of this lambda that completes into completion. */
    abstract fun createCopy(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>

    /** One step of the lambda's state machine, given the value it resumed with. */
    abstract fun invokeStep(value: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    final override fun create(completion: Continuation<*>, value: Any?): Continuation<Any?> =
        createCopy(completion as Continuation<Any?>, value)

    // A failed resumption throws here, as the step's own throwOnFailure would.
    final override fun invokeSuspend(result: Result<Any?>): Any? = invokeStep(result.getOrThrow())
}
