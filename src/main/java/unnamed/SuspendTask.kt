/*
 * A coroutine that calls process once on the block's delegate with the stored timeout, suspends if
 * process suspends, and then completes with Unit. invoke makes a new instance through create with
 * the same block and timeout and runs it at once. The started flag is the only state kept between
 * the first run and a resume. Mode 0 and every other mode take identical steps.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class SuspendTask(
    val block: Delayer,
    val timeout: Float,
    completion: Continuation<Any?>?,
    val mode: Byte,
) : StateMachine(2, completion), BinaryOperation<Any?, Any?, Any?> {

    var started: Boolean = false

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as CoroutineScope
        val continuation = second as Continuation<Any?>
        return when (mode) {
            0.toByte() -> (create(continuation, scope) as SuspendTask).invokeSuspend(Result.success(Unit))
            else -> (create(continuation, scope) as SuspendTask).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Any mode other than 0 becomes 1 in the new instance; the value argument is not used.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Any?> = when (mode) {
        0.toByte() -> SuspendTask(block, timeout, completion as Continuation<Any?>, 0)
        else -> SuspendTask(block, timeout, completion as Continuation<Any?>, 1)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val amount = timeout
        val target = block
        val suspended = COROUTINE_SUSPENDED
        when (mode) {
            0.toByte() -> {
                // started guards the single call into process. On resume after suspension it skips
                // the call and completes with Unit.
                if (!started) {
                    started = true
                    // Passing this as the continuation means that, if process suspends, finishing
                    // it resumes this object's invokeSuspend, which then returns Unit.
                    val outcome = target.delegate.process(amount, this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // This is the same single-call guard as in mode 0, so a resume never calls process
                // a second time.
                if (!started) {
                    started = true
                    val outcome = target.delegate.process(amount, this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
