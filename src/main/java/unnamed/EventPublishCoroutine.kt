/*
 * A hand-written coroutine state machine that submits two requests to the syncer's params one
 * after the other. The first is a timestamped request carrying timeoutMillis, the syncer's
 * timestamp and the optional count; the second is a force request with the force flag and
 * timeoutMillis. invoke builds a fresh copy through create and starts it, and state records
 * progress so that a resume after either submit continues at the right step.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class EventPublishCoroutine(
    val syncer: DataSyncer,
    val timeoutMillis: Long,
    val count: Int?,
    val force: Boolean,
    completion: Continuation<Any?>?,
) : StateMachine(2, completion), BinaryOperation<Any?, Any?, Any?> {

    /**
     * 0 means not started, 1 means the first submit has been issued and 2 means the second has;
     * any other value is rejected as a resume before invoke.
     */
    var state: Byte = 0

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as DensityScope
        return (create(second as Continuation<*>, scope) as EventPublishCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<Any?> {
        val currentCount = count
        val currentForce = force
        return EventPublishCoroutine(syncer, timeoutMillis, currentCount, currentForce, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val done = Unit
        val target = syncer
        val suspended = COROUTINE_SUSPENDED
        // In state 1 the resume result is ignored and control falls through to the second submit;
        // in state 2 the coroutine completes with Unit.
        if (state == 0.toByte()) {
            val requests = target.params
            val timestamp = target.timestamp
            // state moves on before submit, so a resume delivered to this continuation already
            // finds the next step.
            state = 1
            val outcome = requests.submit(TimestampedRequest(timeoutMillis, timestamp, count), this)
            if (outcome == suspended) {
                return suspended
            }
        } else if (state == 1.toByte()) {
            // resumed after the first request
        } else if (state == 2.toByte()) {
            return done
        } else {
            StateErrorsAndAlignment.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        val requests = target.params
        state = 2
        val outcome = requests.submit(ForceRequest(force, timeoutMillis), this)
        if (outcome == suspended) {
            return suspended
        }
        return done
    }
}
