/*
 * Unlike Compose's collectAsState, which restarts when the flow changes, this remembers one
 * holder, so a later flow is ignored.
 */
package unnamed

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Stand-in for Compose runtime's collectAsState. */
object FlowStates {
    /** The flow's latest value as snapshot state, collected in the composition's scope while composed. */
    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: Composer): ObservableValue {
        composer.startReplaceableGroup(-1439883919)
        var holder = composer.rememberedValue()
        if (holder === EmptyMarker.INSTANCE) {
            holder = CollectedState(flow, composer.composition.scope)
            composer.updateRememberedValue(holder)
        }
        composer.endReplaceableGroup(false)
        return holder as ObservableValue
    }

    private class CollectedState(val flow: StateFlow<*>, val scope: CoroutineScope) : ObservableValue, RememberObserver {
        private val state = mutableStateOf(flow.value)
        private var job: Job? = null

        override val value: Any?
            get() = state.value

        override fun onRemembered() {
            job = scope.launch { flow.collect { state.value = it } }
        }

        override fun onForgotten() {
            job?.cancel()
        }

        override fun onAbandoned() {}
    }
}
