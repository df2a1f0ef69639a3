package unnamed

import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId

/** The stop screen's settings: the walk to the stop, and the alert lead times to offer (null: the screen's own). */
class StopConfig(@JvmField val walkTimeSeconds: Int, @JvmField val alertOptions: List<Int>?)

/** A route that serves a stop: its id, name and colour. */
class StopRoute(@JvmField val id: Long, @JvmField val name: String, @JvmField val color: Int)

/** A trip's state today; StopDetailState's switch follows this order. */
enum class StopStatus { ENDED, SCHEDULED, IN_PROGRESS, CANCELED, ABORTED, NOT_OPERATED }

/** A trip of today on route [arrivalId], at this stop at [time], bound for [destination]. */
class TripRecord(
    @JvmField val tripId: Long,
    @JvmField val arrivalId: Long,
    @JvmField val status: StopStatus,
    @JvmField val time: Instant,
    @JvmField val delayMinutes: Int,
    @JvmField val destination: String?,
)

/** Today's trips through a stop ([legs]), as of [updatedAt] by the server's clock. */
class TodayTrips(@JvmField val legs: List<TripRecord>, @JvmField val updatedAt: Instant)

/** A trip's coming arrival at the stop; [predictedTime] is set while its bus runs. */
class ArrivalRecord(
    @JvmField val tripId: Long,
    @JvmField val arrivalId: Long,
    @JvmField val status: StopStatus,
    @JvmField val scheduledTime: Instant,
    @JvmField val predictedTime: Instant?,
    @JvmField val remainingStops: Int?,
    @JvmField val destination: String?,
)

/** The coming arrivals at a stop ([records]) as of [reference], the server's clock. */
class TripPlan(@JvmField val records: List<ArrivalRecord>, @JvmField val reference: Instant)

/** What the trip's bus last told: when it last reached or left a stop. */
data class LiveStatus(@JvmField val reportedAt: Instant)

/** A trip's timeline stop by stop ([events]), its bus's [liveStatus] and when it was fetched. */
class TripDetails(@JvmField val events: List<TimelineStopDto>, @JvmField val liveStatus: LiveStatus?, @JvmField val updatedAt: Instant)

/**
 * A stop's live data: today's trips, the coming arrivals, the times trips last passed the stop
 * ([lastUpdates]) and the live statuses of the running trips, each keyed by trip.
 */
data class SyncSnapshot(
    @JvmField val trip: TodayTrips,
    @JvmField val plan: TripPlan?,
    @JvmField val lastUpdates: Map<TripKey, Any?>,
    @JvmField val liveStatuses: Map<TripKey, LiveStatus>,
) {
    companion object {
        /** The arrival states whose last passing time is looked up. */
        @JvmField
        val trackedTypes = setOf(StopStatus.SCHEDULED, StopStatus.IN_PROGRESS)
    }
}

/** What the stop screen shows: the [data] loaded last, the last error and when [data] was fetched. */
data class ScreenState(@JvmField val data: Any?, @JvmField val error: ApiError?, @JvmField val time: LocalTime?) {
    companion object {
        /** [old] with [error] attached, its data and time kept. */
        @JvmStatic
        fun withError(old: ScreenState, error: ApiError) = old.copy(error = error)
    }
}

/** A trip's arrival as the stop screen's data gives it. */
class ArrivalData(
    @JvmField val status: StopStatus,
    @JvmField val arrival: ArrivalStatus,
    @JvmField val planned: Instant,
    @JvmField val predicted: Instant?,
    @JvmField val live: LiveStatus?,
)

/** What a stop screen row shows for a route. */
sealed interface ArrivalState

/** The route's next trip: its arrival, chip, lateness, stops still to go and timetable time. */
data class ArrivalEstimate(
    @JvmField val status: ArrivalTime,
    @JvmField val tripState: ChipStatus,
    @JvmField val shift: Punctuality?,
    @JvmField val stopsAway: Int?,
    @JvmField val scheduled: LocalTime?,
) : ArrivalState

data object NoTripToday : ArrivalState

data object NoMoreTrips : ArrivalState

/** A row of the stop screen: route [id] at the stop, where it goes, its arrival and the alert set for it. */
data class StopDetailItem(
    @JvmField val id: Long,
    @JvmField val routeName: String,
    @JvmField val routeColor: Int,
    @JvmField val headsign: String?,
    @JvmField val arrival: ArrivalState,
    @JvmField val alertMinutes: Int?,
    @JvmField val departureOnly: Boolean,
)

/** A route at a stop, as alerts and rows are kept by. */
data class TripStopKey(@JvmField val tripId: Long, @JvmField val stopId: Long)

/** Which trips an alert is set for. */
interface AlertScope

/** Alerts for the listed [trips]. */
open class SelectiveAlertScope(@JvmField val trips: Set<TripKey>) : AlertScope

/** Alerts for every trip. */
object AllTripsAlertScope : SelectiveAlertScope(emptySet())

/**
 * The student's choices: favourite stops, alert minutes per route and stop ([rows]), trips
 * alerted, alerts switched off per route and stop ([alertOverrides]) and the alert scope.
 */
data class Preferences(
    @JvmField val favorites: Set<StopId> = emptySet(),
    @JvmField val rows: Map<TripStopKey, Int> = emptyMap(),
    @JvmField val alertedTrips: Set<TripKey> = emptySet(),
    @JvmField val alertOverrides: Map<TripStopKey, Boolean> = emptyMap(),
    @JvmField val alertScope: AlertScope = SelectiveAlertScope(emptySet()),
)

/** The school's time zone, in which the server's "HH:mm" times are given. */
object TimeZones {
    @JvmField
    val ZONE: ZoneId = ZoneId.of("Asia/Seoul")

    @JvmStatic
    fun toLocalTime(instant: Instant): LocalTime = instant.atZone(ZONE).toLocalTime()
}

/** How long without a report from a running bus before its signal counts as lost. */
private val SIGNAL_LOST_AFTER = Duration.ofMinutes(10)

/**
 * The arrival a row shows for [data] at [reference] (the server's clock): a running bus is
 * minutes away, imminent within the [walkTime], or without signal; others by their state.
 */
fun toArrivalTime(data: ArrivalData, reference: Instant, walkTime: Duration): ArrivalTime = when (data.status) {
    StopStatus.CANCELED -> CanceledArrival
    StopStatus.ABORTED -> AbortedArrival
    StopStatus.NOT_OPERATED -> NotOperatedArrival
    StopStatus.ENDED -> PassedArrival((data.predicted ?: data.planned).let(TimeZones::toLocalTime))
    StopStatus.SCHEDULED -> TimeArrival(TimeZones.toLocalTime(data.planned))
    StopStatus.IN_PROGRESS -> {
        val expected = data.predicted ?: data.planned
        val silent = data.live?.let { Duration.between(it.reportedAt, reference) }
        when {
            data.arrival == ArrivalStatus.ARRIVED -> ArrivedStatus
            silent != null && silent >= SIGNAL_LOST_AFTER -> SignalLostArrival(silent.toMinutes().toInt())
            expected < reference -> PassedArrival(TimeZones.toLocalTime(expected))
            Duration.between(reference, expected) <= walkTime -> ArrivalImminent
            else -> ArrivalInMinutes(Duration.between(reference, expected).toMinutes().toInt(), TimeZones.toLocalTime(expected))
        }
    }
}
