/*
 * Animates one of an AnimationOwner's two animations toward scale as a suspend lambda. Type 0
 * picks primaryAnimation and any other type picks secondaryAnimation. invoke() starts a copy bound
 * to the given continuation. Its first invokeStep() call launches animateTo and passes suspension
 * up, and the resumed call only rethrows a failure.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FloatAnimationLambda(
    val owner: AnimationOwner,
    val scale: Float,
    completion: Continuation<Any?>?,
    val type: Byte,
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    var started = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val continuation = p2 as Continuation<Any?>
        return (createCopy(continuation, p1) as FloatAnimationLambda).invokeStep(unit)
    }

    override fun createCopy(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return FloatAnimationLambda(owner, scale, completion, (if (type.toInt() == 0) 0 else 1).toByte())
    }

    override fun invokeStep(value: Any?): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        var result = value
        if (started) {
            ResultHelpers.throwOnFailure(result)
        } else {
            ResultHelpers.throwOnFailure(result)
            // A null animation ends the step with Unit before started is set, so nothing is
            // animated.
            val animation = (if (type.toInt() == 0) owner.primaryAnimation else owner.secondaryAnimation) ?: return unit
            started = true
            // マスク 12: 初速とブロックは既定値を使う
            result = AnimateToDefaults.animateTo(animation, scale, if (owner.useDefaultSpec) SharedSnapSpec.spec else owner.animationSpec, this, 12)
            if (result == suspended) return suspended
        }
        return unit
    }
}
