package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Stand-in for kotlin's Ref.ObjectRef as distinctUntilChanged keeps the last value; it starts at [NONE]. */
class ResultHolder {
    var element: Any? = NONE

    companion object {
        val NONE = Any()
    }
}

/**
 * Stand-in for the collector of kotlinx.coroutines' distinctUntilChanged (kind 2 of a merged
 * class): hands on each value that [areEquivalent] does not match with the one before.
 */
class TransformCollector(
    val holder: ResultHolder,
    val downstream: FlowCollector<Any?>,
    val areEquivalent: BinaryOperation<Any?, Any?, Any?>,
    val kind: Byte,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val previous = holder.element
        if (previous === ResultHolder.NONE || areEquivalent.invoke(previous, value) != true) {
            holder.element = value
            downstream.emit(value)
        }
    }
}
