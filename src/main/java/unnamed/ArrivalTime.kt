package unnamed

import java.time.Duration
import java.time.Instant
import java.time.LocalTime

/** What a trip row says about its bus's arrival at the stop; StatusTextFormatter words it. */
sealed interface ArrivalTime

/** Not on its way yet: due at [time] by the timetable; as the home banner, the live data's last update while the server is out of reach. */
data class TimeArrival(@JvmField val time: LocalTime?) : ArrivalTime, ArrivalNotice

/** On its way: [minutes] away, expected at [time]. */
data class ArrivalInMinutes(@JvmField val minutes: Int, @JvmField val time: LocalTime) : ArrivalTime

/** Closer than the walk to the stop takes. */
data object ArrivalImminent : ArrivalTime, StopArrival

/** At the stop now. */
data object ArrivedStatus : ArrivalTime

/** Gone past the stop, at [time] when known. */
data class PassedArrival(@JvmField val time: LocalTime?) : ArrivalTime

/** The bus has sent no position for [elapsed] minutes. */
data class SignalLostArrival(@JvmField val elapsed: Int) : ArrivalTime

data object CanceledArrival : ArrivalTime

/** Stopped running partway. */
data object AbortedArrival : ArrivalTime

data object NotOperatedArrival : ArrivalTime

/** A trip's state as its chip shows it. */
enum class ChipStatus {
    BEFORE, RUNNING, DELAYED, CANCELED, ABORTED, ENDED, NOT_OPERATED;

    companion object {
        /** The chip of a trip in [status]; a running trip that is late shows as delayed. */
        @JvmStatic
        fun create(status: StopStatus, delay: Punctuality?): ChipStatus = when (status) {
            StopStatus.ENDED -> ENDED
            StopStatus.SCHEDULED -> BEFORE
            StopStatus.IN_PROGRESS -> if (delay != null && delay.lateMinutes > 0) DELAYED else RUNNING
            StopStatus.CANCELED -> CANCELED
            StopStatus.ABORTED -> ABORTED
            StopStatus.NOT_OPERATED -> NOT_OPERATED
        }
    }
}

enum class TripDirection { TO_SCHOOL, FROM_SCHOOL }

/** How late a bus runs, in whole minutes. */
data class Punctuality(@JvmField val lateMinutes: Int) : RideInfo {
    companion object {
        /** How late [actual] is against [planned]; null (on time) when it is not late. */
        @JvmStatic
        fun between(planned: Instant, actual: Instant) = ofMinutes(Duration.between(planned, actual).toMinutes().toInt())

        /** A delay of [minutes]; null (on time) when they are not above 0. */
        @JvmStatic
        fun ofMinutes(minutes: Int) = if (minutes > 0) Punctuality(minutes) else null
    }
}

/** Where a screen can take the student for a trip: a departure, and so on. */
interface TripTarget

/** What a home trip row tells of the ride beside its chip; ScheduleStateLoader's resolver works it out. */
interface RideInfo
