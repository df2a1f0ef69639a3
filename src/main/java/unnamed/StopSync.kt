package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.Preferences as StoredPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.Continuation
import retrofit2.Response

/** Trips from the server: a trip's timeline, and today's trips and coming arrivals at a stop. */
class TripRepository(private val api: ApiService, private val bootstrap: BootstrapRepository) {

    /** Trip [tripId]'s timeline, its bus's last report and when it arrived; a refusal as it came. */
    suspend fun fetchTrip(tripId: Long): Response<TripDetails> {
        val response = api.fetchTripTimeline(tripId)
        val events = response.body() ?: return Response.error(response.errorBody()!!, response.raw())
        val reported = events.mapNotNull { it.departedAt ?: it.arrivedAt }.maxOrNull()
        val fetchedAt = Instant.ofEpochMilli(response.raw().receivedResponseAtMillis)
        return Response.success(TripDetails(events, reported?.let(::LiveStatus), fetchedAt), response.raw())
    }

    /** Today's trips that call at stop [stopId], each at its time there, bound for its last stop. */
    suspend fun fetchToday(stopId: Long): TodayTrips {
        val today = api.fetchToday()
        val stops = bootstrap.bootstrapFlow.value?.stops
        val legs = today.trips.mapNotNull { trip ->
            trip.stopTimes.firstOrNull { it.stopId == stopId }?.let { here ->
                val destination = stops?.get(StopId(trip.stopTimes.last().stopId))?.name
                TripRecord(trip.id, trip.routeId, statusOf(trip.status), instantAt(today.serviceDate, here.time), 0, destination)
            }
        }
        return TodayTrips(legs, instantOf(today.serverTime))
    }

    /** The coming arrivals at stop [stopId]; a trip whose bus is on the road is in progress. */
    suspend fun fetchPlan(stopId: Long): TripPlan {
        val dto = api.fetchArrivals(stopId)
        val reference = instantOf(dto.updatedAt)
        val date = reference.atZone(TimeZones.ZONE).toLocalDate()
        return TripPlan(dto.arrivals.map {
            val status = if (it.realtime) StopStatus.IN_PROGRESS else StopStatus.SCHEDULED
            ArrivalRecord(it.tripId, it.routeId, status, instantAt(date, it.scheduledAt), it.expectedAt?.let { t -> instantAt(date, t) }, null, it.headsign)
        }, reference)
    }

    private fun instantAt(date: LocalDate, time: String) = date.atTime(LocalTime.parse(time)).atZone(TimeZones.ZONE).toInstant()

    /** The server's trip states ("before", "running", "ended", "canceled", ...). */
    fun statusOf(status: String) = when (status) {
        "before" -> StopStatus.SCHEDULED
        "running" -> StopStatus.IN_PROGRESS
        "ended" -> StopStatus.ENDED
        "canceled" -> StopStatus.CANCELED
        "aborted" -> StopStatus.ABORTED
        else -> StopStatus.NOT_OPERATED
    }
}

/** The bootstrap as a flow whose current value is [source]'s. */
class TimetableFlow(val source: StateFlow<ScheduleData?>) : Flow<ScheduleData?> by source

/** The schedule and the live feed's events. */
class LiveRepository(bootstrap: BootstrapRepository, session: SyncSession) {
    val timetable = TimetableFlow(bootstrap.bootstrapFlow)
    val events: SharedFlow<Event> = session.events
}

/**
 * The student's [Preferences], as they change, read from [storage] as they were last stored
 * there: the favourite stops, the routes whose departures are notified and the arrival alerts.
 */
class SyncService(private val storage: DataStore<StoredPreferences>) {
    val updates = MutableStateFlow(runBlocking { storage.data.first() }.let { stored ->
        Preferences(
            favorites = lines(stored[FAVORITES]).mapTo(LinkedHashSet()) { StopId(it.toLong()) },
            rows = lines(stored[ARRIVAL_ALERTS]).associate { line -> line.split(" ").let { TripStopKey(it[0].toLong(), it[1].toLong()) to it[2].toInt() } },
            alertedTrips = lines(stored[DEPARTURES]).mapTo(LinkedHashSet()) { TripKey(it.toLong()) },
        )
    })

    /** Keeps [prefs] in the storage, one item a line. */
    suspend fun store(prefs: Preferences) {
        storage.edit {
            it[FAVORITES] = prefs.favorites.joinToString("\n") { stop -> "${stop.value}" }
            it[ARRIVAL_ALERTS] = prefs.rows.entries.joinToString("\n") { (key, minutes) -> "${key.tripId} ${key.stopId} $minutes" }
            it[DEPARTURES] = prefs.alertedTrips.joinToString("\n") { route -> "${route.value}" }
        }
    }

    private fun lines(stored: String?) = stored?.split("\n")?.filter { it.isNotEmpty() } ?: emptyList()

    companion object {
        val FAVORITES = stringPreferencesKey("favorite_stops")
        val ARRIVAL_ALERTS = stringPreferencesKey("arrival_alerts")
        val DEPARTURES = stringPreferencesKey("departure_alerts")
    }
}

/** Runs a call to the server as [safeCall] does; a call that gives an [Outcome] itself gives it as it is. */
object SafeCalls {
    suspend fun execute(call: suspend () -> Any?): Outcome =
        safeCall(call).let { if (it is Success && it.value is Outcome) it.value else it }
}

/** A response as an [Outcome]: its body, or the refusal as an [HttpError]. */
object ResponseMapper {
    fun toOutcome(response: Response<*>): Outcome = if (response.isSuccessful) {
        Success(response.body())
    } else {
        Failure(httpError(response.code(), response.errorBody()?.string(), response.headers()["Retry-After"]))
    }
}

/** [DataSyncer]'s combine step: the stop screen's state from the schedule, the screen state and the preferences. */
class CombineTransform(val model: DataSyncer, completion: Continuation<Any?>?, val kind: Int) : suspend (Array<Any?>) -> Any? {
    override suspend fun invoke(values: Array<Any?>): Any? =
        StopDetailState(model.timestamp, values[0] as ScheduleData?, values[1] as ScreenState, values[2] as Preferences)
}

/** Trip [tripId]'s details for [model], as an [Outcome]. */
class FetchTripDetails(val model: DataSyncer, val tripId: Long, completion: Continuation<Any?>?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ResponseMapper.toOutcome(model.tripRepository.fetchTrip(tripId))
}

/**
 * [model]'s sync steps: kind 0 refreshes on each live event it is given, 1 loads today's trips
 * at the stop, 2 the stop's coming arrivals.
 */
class SyncerTask(val model: DataSyncer, completion: Continuation<Any?>?, val kind: Int) : suspend () -> Any?, FlowCollector<Any?> {
    override suspend fun invoke(): Any? = when (kind) {
        1 -> model.tripRepository.fetchToday(model.timestamp)
        else -> model.tripRepository.fetchPlan(model.timestamp)
    }

    override suspend fun emit(value: Any?) = model.refresh()
}

/** The live feed's events, for [model] to refresh on. */
class SnapshotSource(model: DataSyncer, kind: Int) : SharedFlow<Any?> by model.repository.events

/** A trip, as the trip screen is opened for it. */
class TripReference(@JvmField val id: Long)

/**
 * The trip screen's view model: [state] holds [trip]'s details as DelayedUpdate last loaded them, or
 * the error beside them; [bus] is where the live feed last saw the trip's bus.
 */
class TripDetailsViewModel(val tripRepository: TripRepository, @JvmField val trip: TripReference, live: Flow<SyncState>) : ViewModelResult(), RefreshController {
    val state: MutableStateStream = States.mutable(ScreenState(null, null, null))

    val bus: StateFlow<GeoPoint?> = live.map { it.data.entries.values.firstOrNull { bus -> bus.tripId == trip.id }?.location }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Loads the trip's details again. */
    override fun refresh() {
        viewModelScope.launch { DelayedUpdate(this@TripDetailsViewModel, trip, 1).invoke() }
    }
}
