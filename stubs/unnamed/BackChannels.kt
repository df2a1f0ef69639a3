package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

// Stand-ins for the kotlinx.coroutines pieces and suspend lambdas that BackCallbackController uses.

/** Stand-in for kotlinx.coroutines' SendChannel (send = trySend) over a real channel. */
open class EventSink(@JvmField val channel: Channel<Any?>) {
    fun send(element: Any?) {
        channel.trySend(element)
    }

    companion object {
        /** Closes the channel: what was sent is still received, then the flow over it ends. */
        @JvmStatic
        fun close(sink: EventSink) {
            sink.channel.close()
        }
    }
}

/** Stand-in for kotlinx.coroutines' Channel; the flag of cancel is R8's default-argument mask, unused. */
class EventChannel(channel: Channel<Any?>) : EventSink(channel) {
    fun cancel(cause: CancellationException?, flag: Boolean) {
        channel.cancel(cause)
    }
}

/** Stand-in for kotlinx.coroutines' Job. */
open class TaskHandle(@JvmField val job: Job) {
    fun cancel(cause: CancellationException?) = job.cancel(cause)

    fun isFinished() = job.isCompleted
}

/** Stand-in for the Job that launch gives (BackCallbackController's job). */
class LaunchedTask(job: Job) : TaskHandle(job)

/**
 * Stand-in for PredictiveBackHandler's gesture coroutine (kind 10 of a merged suspend lambda):
 * hands the gesture's events as a flow to the controller's collector, which must collect it.
 */
class LaunchBlock(private val controller: BackCallbackController, completion: Continuation<*>?, kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    private val channel = controller.channel!!.channel

    override suspend fun invoke(scope: CoroutineScope) {
        var completed = false
        @Suppress("UNCHECKED_CAST")
        val onBack = controller.collector as suspend (Flow<Any?>) -> Unit
        onBack(channel.consumeAsFlow().onCompletion { completed = true })
        check(completed) { "You must collect the progress flow" }
    }
}

/**
 * Stand-in for a merged suspend lambda: kind 1 is PredictiveBackHandler's default onBack (collects
 * the events and drops them), kind 2 sends CodeViewModel's code in [value], kind 26 is
 * ResettableViewModel's reload.
 */
class SuspendBlock(private val owner: Any?, private val value: Any?, completion: Continuation<*>?, private val kind: Byte) :
    BinaryOperation<Any?, Continuation<Unit>, Any?> {
    constructor(owner: Any?, completion: Continuation<*>?, kind: Byte) : this(owner, null, completion, kind)

    override fun invoke(argument: Any?, continuation: Continuation<Unit>): Any? = suspend {
        when (kind.toInt()) {
            1 -> (argument as Flow<*>).collect {}
            2 -> (owner as CodeViewModel).submit(value as CodeState)
            else -> (owner as ResettableViewModel).reload()
        }
    }.startCoroutineUninterceptedOrReturn(continuation)
}
