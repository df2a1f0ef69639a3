package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Stand-in for Compose animation-core's Animatable.animateTo with default arguments. */
object AnimateToDefaults {
    /** Animates to target with spec; mask 12 takes the default initial velocity and block. */
    @JvmStatic
    fun animateTo(
        animatable: Animatable<Float, AnimationVector1D>,
        target: Float,
        spec: AnimationSpec<Float>,
        continuation: Continuation<Any?>,
        mask: Int,
    ): Any? = suspend { animatable.animateTo(target, spec) }.startCoroutineUninterceptedOrReturn(continuation)
}
