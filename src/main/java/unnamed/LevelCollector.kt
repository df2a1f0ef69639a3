package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Animates the animatable held in the third slot of [entry] to [target]. */
fun animateToTarget(
    entry: Triple<*, *, *>,
    target: Float,
    spec: AnimationSpec<Float>,
): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    (entry.third as Animatable<Float, AnimationVector1D>).animateTo(target, spec)
}

/** Drives [animator] every frame while the scope is active, using the scope's duration scale. */
fun frameLoop(animator: FrameAnimator): suspend CoroutineScope.() -> Unit = {
    val durationScale = coroutineContext.durationScale
    while (isActive) {
        // The scale is read once before the loop, so later changes are not picked up. The loop
        // ends when the scope is cancelled.
        withFrameNanos { frameTimeNanos -> animator.onFrame(frameTimeNanos, durationScale) }
    }
}
