/*
 * Brings the stored set of subscribed push topics into line with a wanted set. syncSubscriptions
 * compares the wanted set with topicStore and pushes a subscribe for each missing topic and an
 * unsubscribe for each extra one through pushWithRetry. It updates topicStore only for pushes that
 * succeed. pushWithRetry runs one request and turns any failure other than cancellation into a
 * logged false.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow

class TopicSubscriptionManager(
    val store: PushNotificationHelper?,
    val topicStore: TopicStore,
    val api: ApiCache,
    val queue: BootstrapRepository,
    val scope: DensityScope,
) {
    val closed = AtomicBoolean(false)
    val subscriptionCount = MutableStateFlow(0)

    companion object {
        val SUBSCRIBE_TIMEOUT = 30.toDuration(DurationUnit.SECONDS)
        val LONG_TIMEOUT = 30.toDuration(DurationUnit.MINUTES)
        const val NO_RETRY = 0
    }

    /**
     * Makes one attempt per call. The request receives the topic and the current continuation, and
     * its result value is discarded; only whether it throws decides the return value.
     */
    suspend fun pushWithRetry(action: String, topic: String, request: BinaryOperation<Any?, Any?, Any?>): Boolean {
        return try {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                request.invoke(topic, continuation)
            }
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorReporter.instance.reportFormatted(e, "push: %s failed; will retry", action)
            false
        }
    }

    /**
     * Returns true only when every push succeeded. For example, wanted {a,b} with stored {b,c}
     * subscribes a and unsubscribes c; if only c fails, the result is false, a is stored and c
     * stays stored.
     */
    suspend fun syncSubscriptions(set: Set<String>): Boolean {
        var allSucceeded = true
        val current = topicStore.loadTopics()
        // A topic is stored in topicStore only after its push succeeds, so failed topics stay in the
        // difference for the next sync.
        for (topic in SetOps.difference(set, current)) {
            val block = TopicPushBlock(this, null, 0)
            val pushed = pushWithRetry("subscribe", topic, block)
            if (pushed) {
                topicStore.addTopic(topic)
            } else allSucceeded = false
        }
        // current is loaded once before the subscribe loop, so topics added there are not among
        // the candidates for removal.
        for (topic in SetOps.difference(current, set)) {
            val block = TopicPushBlock(this, null, 1)
            val pushed = pushWithRetry("unsubscribe", topic, block)
            if (pushed) {
                topicStore.removeTopic(topic)
            } else allSucceeded = false
        }
        return allSucceeded
    }

}
