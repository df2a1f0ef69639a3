package unnamed

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.RememberObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/** Stand-in for activity-compose's PredictiveBackHandler and BackHandler, over BackCallbackController. */
object BackHandlers {
    /** While in the composition and enabled, the owner's back presses go to onBack (a suspend (Flow) -> Unit). */
    @JvmStatic
    fun PredictiveBackHandler(enabled: Boolean, onBack: BinaryOperation<*, *, *>, composer: Composer) {
        composer.startReplaceableGroup(-642000585)
        var registration = composer.rememberedValue()
        if (registration === EmptyMarker.INSTANCE) {
            val scope = composer.composition.scope
            val holder = object : ClientHolder {
                override val coroutineContext = scope.coroutineContext
            }
            registration = Registration(BackCallbackController(holder, CallbackConfig(enabled)))
            composer.updateRememberedValue(registration)
        }
        registration as Registration
        registration.controller.collector = onBack
        registration.controller.setEnabledState(enabled)
        val owner = BackDispatcherOwnerLocator.currentOnBackPressedDispatcherOwner(composer)
        registration.dispatcher = checkNotNull(owner) { "No OnBackPressedDispatcherOwner was provided" }
            .onBackPressedDispatcher
        composer.endReplaceableGroup(false)
    }

    /** While in the composition and enabled, a completed back press runs onBack. */
    @JvmStatic
    fun BackHandler(enabled: Boolean, onBack: Callback, composer: Composer) =
        PredictiveBackHandler(enabled, CollectThen(onBack), composer)

    /** Adds the controller to the dispatcher while it is remembered. */
    private class Registration(val controller: BackCallbackController) : RememberObserver {
        var dispatcher: OnBackPressedDispatcher? = null

        override fun onRemembered() {
            dispatcher?.addCallback(controller)
        }

        override fun onForgotten() {
            dispatcher?.removeCallback(controller)
        }

        override fun onAbandoned() {}
    }

    /** Collects a gesture's events, then runs onBack once the gesture completes. */
    private class CollectThen(val onBack: Callback) : BinaryOperation<Any?, Continuation<Unit>, Any?> {
        override fun invoke(events: Any?, continuation: Continuation<Unit>): Any? =
            suspend {
                (events as Flow<*>).collect {}
                onBack.invoke()
                Unit
            }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
