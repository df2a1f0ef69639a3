package unnamed

import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/**
 * The live sync: [states] folds what [client]'s socket reports into a [SyncState]; the feed's
 * trips are its records and its buses its entries. Refreshes run on [scope].
 */
class SyncSession(val client: WebSocketSessionClient, val scope: CoroutineScope) {

    /** The feed's trip, notice and version events, for whoever shows them. */
    val events = MutableSharedFlow<Event>(extraBufferCapacity = 64)

    /** Runs the socket at [endpoint] (the client reopens it after failures), passing on what it reports. */
    suspend fun receive(endpoint: String, messages: SendChannel<SessionMessage>) {
        var count = 0L
        channelFlow { client.connect(endpoint, this) }.collect { item ->
            messages.send(
                when (item) {
                    is StatusUpdate -> ConnectionChanged(
                        when (item.status) {
                            Connected -> SocketOpened
                            Disconnected -> SocketClosed
                            else -> SocketLost
                        }
                    )
                    is SocketFailed -> ConnectionChanged(item)
                    else -> EventReceived(eventOf(item, ++count), client.clock.instant())
                }
            )
        }
    }

    /** Waits the first backoff step, then lets the state show that the socket is being reopened. */
    suspend fun scheduleRetry(messages: SendChannel<SessionMessage>) {
        delay(ReconnectBackoff.delays[0])
        messages.send(ConnectionChanged(RetryDue))
    }

    /**
     * The socket at [endpoint] is reopened by the client's backoff inside [receive]; meanwhile the
     * bootstrap is refreshed, so data changed while the feed was down is caught up.
     */
    suspend fun reconnect(endpoint: String, messages: SendChannel<SessionMessage>) {
        refresh()
    }

    /** Downloads the bootstrap again. */
    suspend fun refresh() {
        client.registry.refresh()
    }

    /** Drops the buses whose trip has ended. */
    fun reconcileEntries(entries: Map<EntryId, Entry>, records: Map<RecordId, Record>) =
        entries.filterValues { records[RecordId(it.tripId)]?.status != "ended" }

    private fun eventOf(item: Any, sequence: Long): Event = when (item) {
        is VehicleSnapshot -> SnapshotEvent(
            item.serverTime,
            item.trips.map { recordOf(it as TripMessage, sequence) },
            item.vehicles.map { entryOf(it as VehicleDto, item.serverTime) }
        )
        is VehiclesMessage -> EntriesEvent(instantOf(item.serverTime), item.vehicles.map { entryOf(it, instantOf(item.serverTime)) })
        is TripMessage -> RecordChanged(recordOf(item, sequence))
        is NoticeMessage -> RecordMessage(item)
        is DataChangedMessage -> VersionEvent(item.version)
        else -> IgnoredEvent
    }

    private fun recordOf(trip: TripMessage, sequence: Long) = Record(trip.tripId, trip.status, sequence, trip.nextStopId)

    private fun entryOf(bus: VehicleDto, at: Instant) = Entry(bus.id, at, bus.tripId, GeoPoint(bus.lat, bus.lng))
}

/** The bootstrap (read from the cache first) once there is one: the live sync's server info, its endpoint and version. */
class ServerInfoFlow(registry: BootstrapRepository, kind: Int) :
    Flow<ScheduleData> by flow({ registry.load(); emitAll(registry.bootstrapFlow.filterNotNull()) })

/** The live state: the connection, and the trips and buses it reported. */
data class SyncState(val connection: ConnectionState = Connecting, val data: SyncData = SyncData())

/** Trips and buses by id, the server time of the last update and how far the server clock is ahead. */
data class SyncData(
    val records: Map<RecordId, Record> = emptyMap(),
    val entries: Map<EntryId, Entry> = emptyMap(),
    val updatedAt: Instant? = null,
    val clockOffset: Duration = Duration.ZERO,
)

data class RecordId(val value: Long)

data class EntryId(val value: Long)

/** A trip: its status ("before", "running", "ended"), the feed message number that reported it, the stop it heads for. */
data class Record(val id: Long, val status: String, val sequence: Long, val detail: Long?)

/** A bus on the road, as of [modifiedAt] by the server's clock. */
data class Entry(val id: Long, val modifiedAt: Instant, val tripId: Long, val location: GeoPoint)

/** What the feed reports. */
sealed interface Event

data class RecordChanged(val record: Record) : Event

data class RecordMessage(val notice: NoticeMessage) : Event

data class VersionEvent(val version: String) : Event

data class SnapshotEvent(val timestamp: Instant, val records: List<Record>, val entries: List<Entry>) : Event

data class EntriesEvent(val timestamp: Instant, val entries: List<Entry>) : Event

data object IgnoredEvent : Event

/** What the sync's loop receives. */
sealed interface SessionMessage

data class EventReceived(val event: Event, val receivedAt: Instant) : SessionMessage

data class ConnectionChanged(val change: ConnectionChange) : SessionMessage

sealed interface ConnectionChange

data object SocketOpened : ConnectionChange

data object SocketLost : ConnectionChange

data object SocketClosed : ConnectionChange

data object RetryDue : ConnectionChange

data class SocketFailed(val error: SocketError) : ConnectionChange

/** Why a socket failed; the first three end the session. */
sealed interface SocketError

data object AuthRejected : SocketError

data object AccessRevoked : SocketError

data object ProtocolUnsupported : SocketError

data class SocketBroken(val cause: Throwable) : SocketError

/** The server's host could not be looked up: the device is offline. */
data object NetworkUnavailable : SocketError

sealed interface ConnectionState

data object Connecting : ConnectionState

data object Connected : ConnectionState

data object Disconnected : ConnectionState

data class Reconnecting(val error: SocketError?) : ConnectionState

data object Closed : ConnectionState

/** A live-feed payload as the app holds it. */
interface SnapshotData
