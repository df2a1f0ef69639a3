/*
 * Produces a session's sync state as a flow by sending socket connection changes and server events
 * into one unbounded channel and folding each message into a new immutable state. Only the single
 * loop reads that channel, and it alone owns the state and the retry and reconnect job handles, so
 * it needs no locking. After every emission the loop starts or cancels jobs to match the new
 * connection state. The lock helper registers a mutation tied to the caller's job before taking
 * the mutex, and clears it afterwards only if it is still current.
 */
package unnamed

import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Emits the session's sync state. Connection changes and server events are folded
 * into the state as they arrive, and the receive, retry and reconnect jobs are
 * started or cancelled to match the resulting connection state.
 */
fun SyncSession.states(): Flow<SyncState> = channelFlow {
    // The endpoint is read once from the first emission and used by the receive and reconnect jobs
    // for the whole life of the flow.
    val endpoint = ServerInfoFlow(client.registry, 0).first().endpoint
    // An unlimited channel lets the receive, retry and reconnect jobs post without suspending, and
    // the loop handles their messages in arrival order.
    val messages = Channel<SessionMessage>(Channel.UNLIMITED)
    var state = SyncState()
    // The default state is emitted before any job starts, so collectors get a value at once.
    send(state)

    val receiveJob = launch { receive(endpoint, messages) }
    var retryJob: Job? = null
    var reconnectJob: Job? = null

    for (message in messages) {
        state = when (message) {
            is EventReceived -> {
                val event = message.event
                when (event) {
                    is RecordChanged, is RecordMessage -> events.tryEmit(event)
                    is VersionEvent -> {
                        events.tryEmit(event)
                        // A null known version counts as older, so any version event then starts a
                        // refresh.
                        val knownVersion = client.registry.bootstrapFlow.value?.version
                        // A newer server version than the one known triggers a refresh
                        if (knownVersion == null || event.version > knownVersion) {
                            // The refresh is launched in the session's scope rather than as a
                            // child of this flow's coroutine.
                            this@states.scope.launch { refresh() }
                        }
                    }
                    is SnapshotEvent, is EntriesEvent, is IgnoredEvent -> Unit
                }

                val data = state.data
                val receivedAt = message.receivedAt
                val records = data.records
                val entries = data.entries
                val newData = when (event) {
                    is SnapshotEvent -> {
                        val updatedAt = data.updatedAt
                        // Snapshots older than the last applied update are ignored
                        if (updatedAt == null || event.timestamp >= updatedAt) {
                            // A snapshot replaces the record map outright, so records missing from
                            // it are dropped; with duplicate ids the last one wins.
                            val newRecords = event.records.associateBy({ RecordId(it.id) }) { record ->
                                val cached = records[RecordId(record.id)]
                                // Keeps the cached detail when the update omits it and the status is unchanged
                                if (record.detail == null && cached != null && cached.status == record.status) {
                                    Record(record.id, record.status, record.sequence, cached.detail)
                                } else {
                                    record
                                }
                            }
                            // Entries are also rebuilt only from the snapshot, so a cached entry
                            // it omits is dropped even when it is newer.
                            val newEntries = event.entries.associateBy({ EntryId(it.id) }) { entry ->
                                val cached = entries[EntryId(entry.id)]
                                // Prefers the locally newer entry
                                if (cached != null && cached.modifiedAt > entry.modifiedAt) cached else entry
                            }
                            val merged = data.copy(entries = reconcileEntries(newEntries, newRecords), records = newRecords)
                            val timestamp = event.timestamp
                            // The offset is server time minus local receive time; received at 5s
                            // with a timestamp of 2s gives minus 3s.
                            val clockOffset = Duration.between(receivedAt, timestamp)
                            val lastUpdate = merged.updatedAt
                            // copy leaves updatedAt unchanged, so this takes the later of the old
                            // value and the timestamp, and updatedAt never moves backwards.
                            merged.copy(
                                clockOffset = clockOffset,
                                updatedAt = if (lastUpdate != null && timestamp <= lastUpdate) lastUpdate else timestamp
                            )
                        } else {
                            data
                        }
                    }
                    is EntriesEvent -> {
                        val changedEntries = event.entries.associateBy({ EntryId(it.id) }) { entry ->
                            val cached = entries[EntryId(entry.id)]
                            // Prefers the locally newer entry
                            if (cached != null && cached.modifiedAt > entry.modifiedAt) cached else entry
                        }
                        // Event entries are laid over the existing map, so entries the event omits
                        // are kept. An older event still merges its entries and sets clockOffset,
                        // but it leaves updatedAt as it was.
                        val merged = data.copy(entries = reconcileEntries(entries + changedEntries, records))
                        val timestamp = event.timestamp
                        val clockOffset = Duration.between(receivedAt, timestamp)
                        val lastUpdate = merged.updatedAt
                        merged.copy(
                            clockOffset = clockOffset,
                            updatedAt = if (lastUpdate != null && timestamp <= lastUpdate) lastUpdate else timestamp
                        )
                    }
                    is RecordChanged -> {
                        val record = event.record
                        // A single record is added or replaced with no timestamp check, and
                        // updatedAt is not touched.
                        val newRecords = records + (RecordId(record.id) to record)
                        data.copy(entries = reconcileEntries(entries, newRecords), records = newRecords)
                    }
                    is RecordMessage, is VersionEvent, is IgnoredEvent -> data
                }
                state.copy(data = newData)
            }
            is ConnectionChanged -> {
                var connection: ConnectionState = state.connection
                val change = message.change
                // A closed connection stays closed
                if (connection != Closed) {
                    when (change) {
                        SocketOpened -> connection = Connected
                        // A loss is ignored while already Disconnected or Reconnecting.
                        SocketLost -> if (connection == Connected || connection == Connecting) {
                            connection = Disconnected
                        }
                        SocketClosed -> connection = Closed
                        // A due retry only moves Disconnected to Reconnecting, which starts with
                        // no error.
                        RetryDue -> if (connection == Disconnected) {
                            connection = Reconnecting(null)
                        }
                        is SocketFailed -> {
                            val error = change.error
                            // These three errors close the connection for good. Other errors are
                            // recorded only while reconnecting and are otherwise ignored.
                            if (error == AuthRejected || error == AccessRevoked || error == ProtocolUnsupported) {
                                connection = Closed
                            } else if (connection is Reconnecting) {
                                connection = Reconnecting(error)
                            }
                        }
                    }
                }
                state.copy(connection = connection)
            }
        }
        // A state is sent after every message, even when nothing changed.
        send(state)

        val connection = state.connection
        if (connection == Disconnected) {
            if (retryJob == null) {
                // One retry job is kept per stretch of Disconnected. It gets the channel so it can
                // post messages back into this loop.
                retryJob = launch { scheduleRetry(messages) }
            }
        } else {
            retryJob?.cancel()
            retryJob = null
        }
        if (connection is Reconnecting) {
            if (reconnectJob == null) {
                // A later Reconnecting(error) keeps the running job because its handle is already
                // set.
                reconnectJob = launch { reconnect(endpoint, messages) }
            }
        } else {
            reconnectJob?.cancel()
            reconnectJob = null
        }
        if (connection == Closed) {
            // By this point the branches above have already cancelled the retry and reconnect
            // jobs, since Closed is neither Disconnected nor Reconnecting.
            receiveJob.cancel()
        }
    }
}

/**
 * Runs [block] on [receiver] once this lock's current mutation has been taken over
 * and the mutex acquired, clearing the mutation again when the block ends.
 */
suspend fun <T, R> MutationLock.mutateWith(
    receiver: T,
    priority: MutationPriority,
    block: suspend T.() -> R
): R = coroutineScope {
    // The mutation is bound to this scope's job, which coroutineScope always provides.
    val mutation = Mutation(priority, coroutineContext[Job]!!)
    takeOver(mutation)
    mutex.withLock {
        try {
            receiver.block()
        } finally {
            // compareAndSet clears the mutation only if no later one has replaced it. Being in
            // finally, it also runs when the block throws or is cancelled.
            current.compareAndSet(mutation, null)
        }
    }
}
