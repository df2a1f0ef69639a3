/*
 * Runs one operation and always reports its result paired with true, turning a thrown exception
 * into a FailedResult.
 */
package unnamed

/**
 * Runs [setOutput]; if that throws, [rollback] is invoked with [failHandler] and its numeric result
 * is combined with the exception into a [FailedResult]. The result is always paired with `true`.
 */
class RetryOperation(val setOutput: OperationRunner, val rollback: FailureHandler, val failHandler: Boolean) :
    suspend () -> Pair<OperationResult, Boolean> {
    override suspend fun invoke(): Pair<OperationResult, Boolean> {
        var failure: OperationResult
        try {
            failure = this.setOutput.perform(true, this.rollback) as OperationResult
        } catch (e: Throwable) {
            // Any Throwable leads here. The result of rollback must be a Number, and its Int value
            // is stored alongside the exception.
            val p = this.rollback(this.failHandler) as Number
            failure = FailedResult(p.toInt(), e)
        }
        return Pair(failure, true)
    }


}
