package unnamed

/**
 * Coroutine body that suspends at most once, in block.delegate.process with timeout. The arity of
 * 2 matches invoke's scope and continuation arguments.
 */
class SuspendTask(
    val block: Delayer,
    val timeout: Float,
    completion: Resumable<UnitResult>?,
    val mode: Byte,
) : StateMachine(2, completion), BinaryOperation<Any?, Any?, Any?> {

    var started: Boolean = false

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as DensityScope
        val continuation = second as Resumable<UnitResult>
        return when (mode) {
            0.toByte() -> (create(continuation, scope) as SuspendTask).invokeSuspend(UnitResult.VALUE)
            else -> (create(continuation, scope) as SuspendTask).invokeSuspend(UnitResult.VALUE)
        }
    }

    /**
     * Every run gets a fresh copy, so started is false at the start of each run. Any nonzero mode
     * becomes 1.
     */
    override fun create(completion: Resumable<*>, value: Any?): Resumable<UnitResult> = when (mode) {
        0.toByte() -> SuspendTask(block, timeout, completion as Resumable<UnitResult>, 0)
        else -> SuspendTask(block, timeout, completion as Resumable<UnitResult>, 1)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val amount = timeout
        val target = block
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (mode) {
            0.toByte() -> {
                // started guards the single call into process. On resume after suspension it skips
                // the call and completes with UnitResult.VALUE.
                if (!started) {
                    started = true
                    val outcome = target.delegate.process(amount, this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            else -> {
                if (!started) {
                    started = true
                    val outcome = target.delegate.process(amount, this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
        }
    }
}
