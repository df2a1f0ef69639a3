/*
 * Runs one of three suspendable sync jobs from a Container source into a DataSyncer target, and
 * the type byte picks which one. invoke() casts its second argument to the continuation, builds a
 * fresh copy bound to it through createCopy() and starts that copy with invokeStep(Unit). The
 * first invokeStep() call sets started and launches the chosen job. A later call with the job's
 * outcome only rethrows a failure and returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DataSyncLambda(
    val source: Container,
    val target: DataSyncer,
    completion: Continuation<Any?>?,
    val type: Byte,
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    /**
     * Set when the job is launched, so the resumed invokeStep() call takes the first branch and
     * does not start the job a second time.
     */
    var started = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val continuation = p2 as Continuation<Any?>
        // p1 goes to createCopy but is not stored there, so the started flag of this instance
        // stays unchanged.
        return (createCopy(continuation, p1) as DataSyncLambda).invokeStep(unit)
    }

    override fun createCopy(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        // Any type above 1 becomes 2, the pipeline branch in invokeStep().
        val nextType = when (type.toInt()) {
            0 -> 0
            1 -> 1
            else -> 2
        }
        return DataSyncLambda(source, target, completion, nextType.toByte())
    }

    override fun invokeStep(value: Any?): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        var result = value
        if (started) {
            ResultHelpers.throwOnFailure(result)
        } else {
            ResultHelpers.throwOnFailure(result)
            started = true
            // Type 0 runs ScopedBlock inside coroutineScope. Type 1 runs ReplaceBlock under
            // withServerStatus. Type 2 builds a Pipeline.
            result = when (type.toInt()) {
                0 -> CheckboxAndKotlinHelpers.coroutineScope(ScopedBlock(source, target, null, 4), this)
                1 -> ScopeRoundPainterHelpers.withServerStatus(source, ReplaceBlock(target, null), this)
                else -> {
                    // Every stage wraps the same target. handler feeds the filter and listener
                    // feeds the mapper, while callback and secondHandler go into Pipeline
                    // directly.
                    val listener = TargetListener(target, 0)
                    val handler = TargetHandler(target, 0)
                    val secondHandler = TargetHandler(target, 1)
                    val callback = TargetCallback(target, 10)
                    val mapper = Mapper(listener, 2)
                    val filter = ReloadFilter(handler, 9)
                    val queue = Queue(22)
                    ScopeRoundPainterHelpers.withServerStatus(source, Pipeline(queue, mapper, callback, secondHandler, filter, null), this)
                }
            }
            // Suspension is passed up; the result arrives later through invokeStep().
            if (result == suspended) return suspended
        }
        return unit
    }
}
