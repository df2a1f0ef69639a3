package unnamed

import java.time.Duration
import java.time.Instant
import java.time.LocalTime

/**
 * What ScheduleStateLoader works from: today's trips with their live state, the buses by trip,
 * the live connection, and the server's now; and each trip's status and arrivals stop by stop.
 */
class ScheduleResolver(context: ScheduleContext) {
    @JvmField val data: ScheduleData? = context.data
    @JvmField val filter: Filter = context.filter
    @JvmField val staleAfter: Duration = Duration.ofMinutes(2)

    /** Now by the server's clock, which the feed's times follow. */
    @JvmField val now: Instant = context.now.plus(context.session.data.clockOffset)
    @JvmField val scheduleStatus: ScheduledStatus? = context.status as? ScheduledStatus
    @JvmField val alias: ConnectionState = context.session.connection

    /** Whether the trips' states are live. */
    @JvmField val flag: Boolean = alias == Connected

    /** Today's trips in timetable order, each in its live state when the feed reported it. */
    @JvmField val trips: List<TodayTrip> = scheduleStatus?.details?.let { details ->
        details.entries.map { entry ->
            val route = data?.findRoute(entry.routeId)
            val record = context.session.data.records[RecordId(entry.id)]
            val departure = details.date.atTime(LocalTime.parse(entry.stopTimes.first().time)).atZone(java.time.ZoneId.systemDefault()).toInstant()
            val state = stateOf(record?.status ?: entry.status)
            val headsign = route?.stops?.lastOrNull()?.let { data?.stops?.get(StopId(it.stopId))?.name }
            val base = TodayTrip(entry.id, entry.routeId, state, route?.name ?: "", headsign ?: "", departure, 0, route?.direction, record?.detail)
            base.copy(delayMinutes = lateness(base, route))
        }.sortedBy { it.departure }
    } ?: emptyList()

    @JvmField val byTrip: Map<TripKey, Vehicle> = context.session.data.entries.values.associate { entry ->
        val trip = trips.firstOrNull { it.id == entry.tripId }
        val route = trip?.let { data?.findRoute(it.routeId) }
        val index = route?.stops?.firstOrNull { it.stopId == trip.nextStopId }?.index
        TripKey(entry.tripId) to Vehicle(
            entry.id, entry.id.toString(), trip?.routeId ?: -1, entry.tripId, entry.location, null, index,
            entry.modifiedAt, context.session.data.updatedAt ?: entry.modifiedAt, ArrayList(),
        )
    }

    /** A trip's chip and what its row adds: how late it runs. */
    fun pairFor(trip: TodayTrip): ValuePair {
        val late = if (trip.delayMinutes > 0) Punctuality(trip.delayMinutes) else null
        return when (trip.state) {
            TripState.SCHEDULED -> ValuePair(if (late != null) ChipStatus.DELAYED else ChipStatus.BEFORE, late)
            TripState.IN_PROGRESS -> ValuePair(ChipStatus.RUNNING, late)
            TripState.COMPLETED -> ValuePair(ChipStatus.ENDED, null)
            TripState.CANCELED -> ValuePair(ChipStatus.CANCELED, null)
            TripState.ABORTED -> ValuePair(ChipStatus.ABORTED, null)
        }
    }

    /** The stop [trip]'s bus heads for on [route]: the one the feed names, or the first before the trip starts. */
    fun nextStopFor(trip: TodayTrip, route: AgencyRoute): NextStopInfo? {
        val stop = when (trip.state) {
            TripState.IN_PROGRESS -> route.stops.firstOrNull { it.stopId == trip.nextStopId }
            TripState.SCHEDULED -> route.stops.firstOrNull()
            else -> null
        } ?: return null
        val name = data?.stops?.get(StopId(stop.stopId))?.name ?: return null
        return NextStopInfo(stop.index, stop.stopId, name, arrivalAt(trip, stop))
    }

    /** When [trip]'s bus comes to [stop]. */
    fun arrivalAt(trip: TodayTrip, stop: RouteStop): StopArrival {
        val scheduled = trip.departure.plus(Duration.ofMinutes(stop.offset.toLong()))
        val nextIndex = data?.findRoute(trip.routeId)?.stops?.firstOrNull { it.stopId == trip.nextStopId }?.index
        val passed = trip.state == TripState.COMPLETED || (nextIndex != null && stop.index < nextIndex)
        val passage = StopPassage(
            trip.state, if (passed) PassageState.PASSED else PassageState.PENDING, scheduled,
            scheduled.plus(Duration.ofMinutes(trip.delayMinutes.toLong())), null, null, byTrip[TripKey(trip.id)],
        )
        return ArrivalEstimator.estimate(passage, now, staleAfter)
    }

    /** When [trip] is due at [stop] by the timetable. */
    fun timeAt(trip: TodayTrip, stop: RouteStop): Instant = trip.departure.plus(Duration.ofMinutes(stop.offset.toLong()))

    /** How many minutes behind the timetable [trip] is: a trip not yet started after its departure, or a running bus after its next stop's time. */
    private fun lateness(trip: TodayTrip, route: AgencyRoute?): Int {
        val due = when (trip.state) {
            TripState.SCHEDULED -> trip.departure
            TripState.IN_PROGRESS -> route?.stops?.firstOrNull { it.stopId == trip.nextStopId }?.let { timeAt(trip, it) }
            else -> null
        } ?: return 0
        return Duration.between(due, now).toMinutes().coerceAtLeast(0).toInt()
    }

    private fun stateOf(status: String) = when (status) {
        "running" -> TripState.IN_PROGRESS
        "ended" -> TripState.COMPLETED
        "canceled" -> TripState.CANCELED
        "aborted" -> TripState.ABORTED
        else -> TripState.SCHEDULED
    }
}

/** Pairs a trip with its stop [stopId] on the trip's route, or null when the route does not serve it or the trip is over. */
class TripStopMapper(private val resolver: ScheduleResolver, private val stopId: Long) : ComposableFunction<Any?, Any?> {
    override fun invoke(trip: Any?): Any? {
        trip as TodayTrip
        if (trip.state == TripState.COMPLETED) return null
        val stop = resolver.data?.findRoute(trip.routeId)?.stops?.firstOrNull { it.stopId == stopId } ?: return null
        return ValuePair(trip, stop)
    }
}

/** The home screen's orders: buses by id (kind 11), or trip and stop pairs by when the trip is due there. */
class OrderBy(private val resolver: ScheduleResolver?) : Comparator<Any?> {
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Byte) : this(null)

    override fun compare(first: Any?, second: Any?): Int = if (resolver == null) {
        (first as Vehicle).id.compareTo((second as Vehicle).id)
    } else {
        first as ValuePair
        second as ValuePair
        resolver.timeAt(first.first as TodayTrip, first.second as RouteStop)
            .compareTo(resolver.timeAt(second.first as TodayTrip, second.second as RouteStop))
    }
}

/** The home screen's item tests: kind 10 keeps what is not null (mapNotNull's filter, run with sendWhen false). */
class SchedulePredicate(@Suppress("UNUSED_PARAMETER") kind: Byte) : ComposableFunction<Any?, Boolean> {
    override fun invoke(item: Any?): Boolean = item == null
}
