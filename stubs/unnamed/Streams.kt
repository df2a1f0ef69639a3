/* Stand-in for kotlinx.coroutines' Flow, StateFlow and MutableStateFlow under the shrinker's names, and the operators that build them. */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

typealias Stream = Flow<Any?>
typealias StateStream = StateFlow<Any?>
typealias MutableStateStream = MutableStateFlow<Any?>

/** MutableStateFlow(value). */
object States {
    fun mutable(value: Any?): MutableStateStream = MutableStateFlow(value)
}

/** stateIn(scope, started, initial). */
object StateStreams {
    fun share(flow: Stream, scope: CoroutineScope, started: SharingStarted, initial: Any?): StateStream = flow.stateIn(scope, started, initial)
}

/** A view model's scope, and collecting a shared flow, which never ends. */
object FlowUtils {
    fun scopeOf(model: ViewModelResult) = model.viewModelScope

    suspend fun collectForever(flow: SharedFlow<Any?>, collector: FlowCollector<Any?>): Nothing = flow.collect(collector)
}

/** SharingStarted.WhileSubscribed(stopTimeoutMillis). */
class SubscriptionTimeout(stopTimeoutMillis: Long) : SharingStarted by SharingStarted.WhileSubscribed(stopTimeoutMillis)

/** combine(flows, transform): the latest value of each flow, transformed together. */
class CombinedStream(flows: Array<Stream>, transform: suspend (Array<Any?>) -> Any?, kind: Int) :
    Flow<Any?> by combine(flows.asList(), transform)
