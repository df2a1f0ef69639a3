package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

// The steps of DataSyncLambda's sync of the stop screen's view model (target) with the app's container (source).

/** Kind 0's block: [target] follows the live feed while its stop is loaded once. */
class ScopedBlock(val source: Container, val target: DataSyncer, completion: Continuation<Any?>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { target.observeUpdates() }
        target.refresh()
    }
}

/** Kind 1's block: [target]'s stop loaded again on each server status, a newer status replacing a load under way. */
class ReplaceBlock(val target: DataSyncer, completion: Continuation<Any?>?) : suspend (StateFlow<Any>) -> Unit {
    override suspend fun invoke(status: StateFlow<Any>) = status.collect { target.refresh() }
}

/** [target]'s calls: kind 0 tells whether its last load failed (or none was made), kind 1 follows the live feed. */
class TargetHandler(val target: DataSyncer, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = if (kind == 0) {
        (target.state.value as ScreenState).let { it.error != null || it.data == null }
    } else {
        target.observeUpdates()
    }
}

/** Reloads [target]'s stop for a server status (kind 0). */
class TargetListener(val target: DataSyncer, val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(status: Any?) = target.refresh()
}

/** The first load of [target]'s stop when the screen starts (kind 10). */
class TargetCallback(val target: DataSyncer, val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() = target.refresh()
}

/** Hands a status to [listener] (kind 2). */
class Mapper(val listener: TargetListener, val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(status: Any?) = listener(status)
}

/** Lets a status through when [handler] says the stop's last load failed (kind 9). */
class ReloadFilter(val handler: TargetHandler, val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(status: Any?) = handler() == true
}

/** The server statuses waiting to be looked at, the latest kept (kind 22). */
class Queue(val kind: Int) {
    val statuses = Channel<Any?>(Channel.CONFLATED)
}

/**
 * Kind 2's block: the first load, the live feed followed, and on each later server status a
 * reload when the last one failed (the server back after an outage).
 */
class Pipeline(
    val queue: Queue, val mapper: Mapper, val callback: TargetCallback, val follower: TargetHandler, val filter: ReloadFilter,
    completion: Continuation<Any?>?,
) : suspend (StateFlow<Any>) -> Unit {
    override suspend fun invoke(status: StateFlow<Any>) = coroutineScope {
        launch { status.drop(1).collect { queue.statuses.send(it) } }
        callback()
        launch { follower() }
        for (next in queue.statuses) {
            if (filter(next)) mapper(next)
        }
    }
}
