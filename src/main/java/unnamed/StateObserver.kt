package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Ends the pending press: emits a release when [released] is set, a cancel otherwise,
 * then clears the pending press.
 */
fun finishPress(
    pressedInteraction: MutableState<PressInteraction.Press?>,
    released: Boolean,
    interactionSource: MutableInteractionSource?,
): suspend CoroutineScope.() -> Unit = {
    val press = pressedInteraction.value
    if (press != null) {
        // Release and cancel both carry the original press, so the source can pair them with it.
        val interaction = if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)
        interactionSource?.emit(interaction)
        // Cleared even without a source, so a second call emits nothing.
        pressedInteraction.value = null
    }
}
