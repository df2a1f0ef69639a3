package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.animation.ContentTransform as AnimationContentTransform
import androidx.compose.animation.EnterTransition as AnimationEnterTransition
import androidx.compose.animation.ExitTransition as AnimationExitTransition
import androidx.compose.animation.SizeTransform as AnimationSizeTransform

/** Stand-in for animation's EnterTransition: [transition] is the real one. */
class EnterTransition(@JvmField val transition: AnimationEnterTransition) {
    companion object {
        /** No enter animation (EnterTransition.None). */
        @JvmField
        val NONE = EnterTransition(AnimationEnterTransition.None)
    }
}

/** Stand-in for animation's ExitTransition: [transition] is the real one. */
class ExitTransition(@JvmField val transition: AnimationExitTransition) {
    companion object {
        /** No exit animation (ExitTransition.None). */
        @JvmField
        val NONE = ExitTransition(AnimationExitTransition.None)
    }
}

/** Stand-in for animation's SizeTransform(): [transform] is the real default one, clipping and springing to the new size. */
class SizeTransform {
    @JvmField
    val transform: AnimationSizeTransform = AnimationSizeTransform()
}

/** Stand-in for animation's ContentTransform: [transform] is the real one, built from the stand-ins' parts. */
class ContentTransform(enter: EnterTransition, exit: ExitTransition, zIndex: Float, sizeTransform: SizeTransform?) {
    @JvmField
    val transform = AnimationContentTransform(enter.transition, exit.transition, zIndex, sizeTransform?.transform)
}

/** Stand-in for animation's AnimatedContentTransitionScope: the segment of the transition, from one back stack entry to another. */
interface TransitionScope : Transition.Segment<Any?>

/** Stand-in for navigation-compose's ComposeNavigator: [isPop] is true after a pop, false after a navigate. */
class ComposeNavigator : ScopeHolder {
    @JvmField
    val isPop: MutableState<Boolean> = mutableStateOf(false)
}
