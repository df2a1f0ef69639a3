package unnamed

import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime

/** Which routes the home screen shows: all, one direction, or one route. */
sealed interface Filter

data object AllFilter : Filter

data class DirectionFilter(@JvmField val direction: TripDirection) : Filter

data class RouteFilter(@JvmField val routeId: Long) : Filter

/** The bus the student tapped on the map. */
data class SelectedVehicle(@JvmField val id: Long)

/** Today's schedule as the home screen knows it. */
sealed interface ScheduleStatus

/** Not fetched (yet, or the fetch failed). */
data object NoStatus : ScheduleStatus

/** Today lies outside the service period: no buses this term. */
data object UnscheduledStatus : ScheduleStatus

data class ScheduledStatus(@JvmField val details: ScheduleDetails) : ScheduleStatus

/** The trips of [date]; none on a day without service, which says why ([note]) and when service resumes. */
data class ScheduleDetails(
    @JvmField val date: LocalDate,
    @JvmField val entries: List<TodayDto.TripDto>,
    @JvmField val reopenDate: LocalDate?,
    @JvmField val note: String?,
)

enum class TripState { SCHEDULED, IN_PROGRESS, COMPLETED, CANCELED, ABORTED }

/** One of today's trips: named by its route, heading for [headsign], leaving at [departure] by the timetable. */
data class TodayTrip(
    @JvmField val id: Long,
    @JvmField val routeId: Long,
    @JvmField val state: TripState,
    @JvmField val name: String,
    @JvmField val headsign: String,
    @JvmField val departure: Instant,
    @JvmField val delayMinutes: Int,
    @JvmField val direction: TripDirection?,
    @JvmField val nextStopId: Long?,
)

/** A bus on the road; [stopIndex] is the index of the route stop it heads for. */
class Vehicle(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val routeId: Long,
    @JvmField val tripId: Long,
    @JvmField val location: GeoPoint,
    @JvmField val heading: Double?,
    @JvmField val stopIndex: Int?,
    @JvmField val lastSeenAt: Instant,
    @JvmField val updatedAt: Instant,
    @JvmField val visits: ArrayList<VisitRecord>,
)

/** When a bus is due at (or was at) the route stop with [index]. */
class VisitRecord(@JvmField val index: Int, @JvmField val time: Instant)

/** How a trip stands at one stop. */
enum class PassageState { PENDING, PASSED }

/** A trip at one stop: due at [scheduled] by the timetable, at [expected] by the live data; [arrivedAt] and [departedAt] once seen there. */
class StopPassage(
    @JvmField val tripState: TripState,
    @JvmField val state: PassageState,
    @JvmField val scheduled: Instant,
    @JvmField val expected: Instant,
    @JvmField val arrivedAt: Instant?,
    @JvmField val departedAt: Instant?,
    @JvmField val vehicle: Vehicle?,
)

/** When the next bus comes to a stop, as the home screen words it. */
sealed interface StopArrival

/** Due in [minutes], at [time], on time. */
data class ArrivalExpected(@JvmField val minutes: Long, @JvmField val time: LocalTime) : StopArrival

/** Due in [minutes], at [time], [lateMinutes] behind the timetable. */
data class ArrivalDelayed(@JvmField val minutes: Long, @JvmField val time: LocalTime, @JvmField val lateMinutes: Long) : StopArrival

data object ArrivalAtStop : StopArrival

data class ArrivalPassed(@JvmField val time: LocalTime) : StopArrival

/** The trip stopped running before this stop. */
data object ArrivalSkipped : StopArrival

data object ArrivalNone : StopArrival

data object ArrivalCanceled : StopArrival

/** The bus's position is too old (or its time went by without it) to tell. */
data object ArrivalUnknown : StopArrival

/** Works out a [StopArrival] from a trip's passage at a stop. */
object ArrivalEstimator {
    /** Within this time of its due time a bus is about to come. */
    private val imminent = Duration.ofMinutes(2)

    @JvmStatic
    fun estimate(passage: StopPassage, now: Instant, staleAfter: Duration): StopArrival {
        val vehicle = passage.vehicle
        return when {
            passage.tripState == TripState.CANCELED -> ArrivalCanceled
            passage.tripState == TripState.ABORTED -> ArrivalSkipped
            passage.departedAt != null -> ArrivalPassed(ZoneIds.toLocalTime(passage.departedAt))
            passage.state == PassageState.PASSED -> ArrivalPassed(ZoneIds.toLocalTime(passage.expected))
            passage.arrivedAt != null -> ArrivalAtStop
            vehicle != null && ArrivalFormatter.isOverdue(vehicle, now, staleAfter) -> ArrivalUnknown
            passage.expected < now -> ArrivalUnknown
            Duration.between(now, passage.expected) <= imminent -> ArrivalImminent
            else -> {
                val minutes = Duration.between(now, passage.expected).toMinutes()
                val late = Duration.between(passage.scheduled, passage.expected).toMinutes()
                val time = ZoneIds.toLocalTime(passage.expected)
                if (late > 0) ArrivalDelayed(minutes, time, late) else ArrivalExpected(minutes, time)
            }
        }
    }
}

/** What ScheduleStateLoader reads: its five inputs, the selection split into its parts. */
class ScheduleContext(
    @JvmField val data: ScheduleData?,
    @JvmField val status: ScheduleStatus,
    @JvmField val session: SyncState,
    @JvmField val favoriteStops: List<StopId>,
    @JvmField val filter: Filter,
    @JvmField val selectedVehicle: SelectedVehicle?,
    @JvmField val now: Instant,
)

/** The home screen's state, as ScheduleStateLoader builds it. */
data class ScheduleState(
    @JvmField val schoolName: String?,
    @JvmField val chips: List<FilterChip>,
    @JvmField val filter: Filter,
    @JvmField val map: MapContent?,
    @JvmField val notice: ArrivalNotice?,
    @JvmField val trips: ArrivalSource,
    @JvmField val favorites: List<FavoriteStopItem>,
    @JvmField val route: RouteDetails?,
    @JvmField val vehicle: VehicleDetails?,
)

/** A filter chip; the fixed chips (all, each direction) have no label or colour of their own. */
data class FilterChip(@JvmField val filter: Filter, @JvmField val label: String?, @JvmField val color: ColorValue?, @JvmField val selected: Boolean)

/** What the home map draws, and the points its camera fits. */
data class MapContent(
    @JvmField val routes: List<RouteRow>,
    @JvmField val stops: List<StopItem>,
    @JvmField val buses: List<ScheduleItem>,
    @JvmField val schoolLocation: GeoPoint,
    @JvmField val schoolName: String,
    @JvmField val boundsPoints: List<GeoPoint>,
)

enum class RowStyle { SELECTED, NORMAL, DIMMED }

/** A route's line on the map; [allCanceled] when every trip it has today is canceled or aborted. */
data class RouteRow(@JvmField val id: Long, @JvmField val color: Int, @JvmField val path: List<GeoPoint>, @JvmField val style: RowStyle, @JvmField val allCanceled: Boolean)

/** A stop's marker; a stop off the selected route is drawn dimmed, [onRoute] one on it. */
data class StopItem(@JvmField val id: Long, @JvmField val name: String, @JvmField val location: GeoPoint, @JvmField val isDimmed: Boolean, @JvmField val onRoute: Boolean)

/** A bus's marker: its label, position, heading in degrees and route colour (ARGB). */
data class ScheduleItem(
    @JvmField val id: Long,
    @JvmField val label: String,
    @JvmField val location: GeoPoint,
    @JvmField val heading: Double?,
    @JvmField val color: Int,
    @JvmField val hasCountdown: Boolean,
    @JvmField val isDimmed: Boolean,
)

/** The home banner: a closed day, or how the live connection stands. */
sealed interface ArrivalNotice

data class ClosedNotice(@JvmField val day: ClosedDay) : ArrivalNotice

/** A day without service: when it resumes, and why. */
data class ClosedDay(@JvmField val reopenDate: LocalDate?, @JvmField val note: String?)

/** Connecting to the live feed. */
data object NoSchedule : ArrivalNotice

/** The device is offline. */
data object NoArrival : ArrivalNotice

/** The home screen's trips section. */
sealed interface ArrivalSource

/** Today's schedule is not known. */
data object NoTrips : ArrivalSource

/** No service this term. */
data object NoService : ArrivalSource

data class ClosedArrival(@JvmField val day: ClosedDay) : ArrivalSource

/** The trips of [date]; [live] while the live feed is connected. */
data class TripsList(@JvmField val date: LocalDate, @JvmField val rows: List<TripRow>, @JvmField val live: Boolean) : ArrivalSource

/** A favourite stop and the next bus there. */
data class FavoriteStopItem(@JvmField val stopId: Long, @JvmField val name: String, @JvmField val nextBus: NextBusInfo?)

data class NextBusInfo(@JvmField val tripName: String, @JvmField val color: Int, @JvmField val headsign: String, @JvmField val arrival: StopArrival)

/** The selected route: its current trip and where its bus heads. */
data class RouteDetails(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val color: Int,
    @JvmField val tripId: TripKey?,
    @JvmField val headsign: String?,
    @JvmField val status: ChipStatus?,
    @JvmField val ride: RideInfo?,
    @JvmField val nextStop: NextStopInfo?,
)

data class NextStopInfo(@JvmField val index: Int, @JvmField val stopId: Long, @JvmField val name: String, @JvmField val arrival: StopArrival?)

/** The selected bus; [minutesSinceReport] only when its position is stale. */
data class VehicleDetails(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val routeId: Long,
    @JvmField val tripId: Long,
    @JvmField val routeName: String,
    @JvmField val color: Int,
    @JvmField val status: ChipStatus,
    @JvmField val ride: RideInfo?,
    @JvmField val minutesSinceReport: Int?,
    @JvmField val nextStop: NextStopInfo?,
    @JvmField val stopsRemaining: Int?,
    @JvmField val age: Duration,
)
