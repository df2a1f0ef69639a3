package unnamed

import kotlinx.coroutines.CoroutineScope

// Stand-ins for the library names TopicSubscriptionManager uses.

/** Stand-in for kotlinx.coroutines' CoroutineScope under the name of a suspend lambda's receiver. */
typealias DensityScope = CoroutineScope

/** Stand-in for kotlin's set operations. */
object SetOps {
    /** Set.minus: the elements of [from] that [other] lacks, in [from]'s order. */
    @JvmStatic
    fun <T> difference(from: Set<T>, other: Set<T>): Set<T> = from - other
}
