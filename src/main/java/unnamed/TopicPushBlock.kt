package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * TopicSubscriptionManager's push lambda `{ topic -> store.subscribeToTopic(topic) }` (kind 0) or
 * its unsubscribe (kind 1), called with the topic and the caller's continuation.
 */
class TopicPushBlock(
    private val manager: TopicSubscriptionManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : BinaryOperation<Any?, Any?, Any?> {
    override fun invoke(topic: Any?, continuation: Any?): Any? {
        val push: suspend () -> Unit = {
            val store = requireNotNull(manager.store)
            if (kind == 0) store.subscribeToTopic(topic as String) else store.unsubscribeFromTopic(topic as String)
        }
        @Suppress("UNCHECKED_CAST")
        return push.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
