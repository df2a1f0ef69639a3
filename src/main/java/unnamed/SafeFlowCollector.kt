/*
 * A Flow whose behaviour depends on the order of the constructor arguments. In mode 0 it runs the
 * transform once against a wrapped collector, then forwards the whole upstream to the downstream
 * collector unchanged. In mode 1 it collects upstream into a TransformCollector built from a fresh
 * ResultHolder, the downstream collector and the transform.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SafeFlowCollector : Flow<Any?> {

    /**
     * Set to 0 when the transform is passed first and to 1 when upstream is passed first; collect
     * branches only on this value.
     */
    val mode: Byte
    val upstream: Flow<Any?>
    val transform: BinaryOperation<Any?, Any?, Any?>

    constructor(transform: BinaryOperation<Any?, Any?, Any?>, upstream: Flow<Any?>) {
        this.mode = 0
        this.transform = transform
        this.upstream = upstream
    }

    constructor(upstream: Flow<Any?>, transform: BinaryOperation<Any?, Any?, Any?>) {
        this.mode = 1
        this.upstream = upstream
        this.transform = transform
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (mode == 0.toByte()) {
            // runs the transform on a wrapped collector before collecting upstream
            val safeCollector = SafeCollectorWrapper(collector, coroutineContext)
            try {
                // The transform gets the wrapper and this coroutine's continuation, so it may emit
                // downstream ahead of all upstream values and may suspend.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    transform.invoke(safeCollector, continuation)
                }
            } finally {
                // releaseIntercepted() runs on the wrapper even if the transform throws, and before upstream is
                // collected.
                safeCollector.releaseIntercepted()
            }
            upstream.collect(collector)
        } else {
            val holder = ResultHolder()
            upstream.collect(TransformCollector(holder, collector, transform, 2))
        }
    }
}
