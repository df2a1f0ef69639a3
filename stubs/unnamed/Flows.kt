package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Stand-in for kotlinx.coroutines' FlowCollector under the shrinker's name. */
typealias j11 = FlowCollector<Any?>

/**
 * Stand-in for kotlinx.coroutines' Flow under the shrinker's name, where collect is called [a]: an
 * implementation overrides one of the two, and the other hands on to it.
 */
interface i11 : Flow<Any?> {
    suspend fun a(collector: j11): Unit = collect(collector)

    override suspend fun collect(collector: FlowCollector<Any?>): Unit = a(collector)
}
