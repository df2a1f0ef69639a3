package unnamed

import java.time.Instant
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test

class StopScreenTest {

    private fun at(time: String) = LocalTime.parse(time).atDate(java.time.LocalDate.of(2026, 12, 1)).atZone(TimeZones.ZONE).toInstant()

    private fun route(id: Long, vararg stops: Long) =
        AgencyRoute(RouteId(id), "Route $id", "TO_SCHOOL", id.toInt(), emptyList(), stops.mapIndexed { i, s -> RouteStop(i + 1, 0, s) })

    private val schedule = ScheduleData(
        "v1", Viewport("School", GeoPoint(0.0, 0.0), "gate"),
        listOf(route(1, 101, 102), route(2, 102), route(3, 102), route(4, 103)),
        mapOf(StopId(102) to Stop(StopId(102), "Library", "STOP", GeoPoint(0.0, 0.0))),
        Trip("term", "2026-09-01", "2027-02-12", emptyList()), StopTimes("office", "", "", ""), "ws", 30,
    )

    @Test
    fun arrivalsOfScheduledRunningAndCanceledTrips() {
        val legs = listOf(
            TripRecord(11, 1, StopStatus.IN_PROGRESS, at("08:06"), 0, "School gate"),
            TripRecord(21, 2, StopStatus.SCHEDULED, at("15:00"), 0, "Park"),
            TripRecord(31, 3, StopStatus.CANCELED, at("09:00"), 0, "Market"),
        )
        val plan = TripPlan(listOf(ArrivalRecord(11, 1, StopStatus.IN_PROGRESS, at("08:06"), at("08:09"), 2, null)), at("08:00"))
        val snapshot = SyncSnapshot(TodayTrips(legs, at("08:00")), plan, mapOf(TripKey(21) to at("14:58")), emptyMap())
        val prefs = Preferences(rows = mapOf(TripStopKey(1, 102) to 5))
        val items = StopDetailState(102, schedule, ScreenState(snapshot, null, null), prefs).getArrivals()

        assertEquals(
            listOf(
                StopDetailItem(1, "Route 1", 1, "School gate",
                    ArrivalEstimate(ArrivalInMinutes(9, LocalTime.of(8, 9)), ChipStatus.DELAYED, Punctuality(3), 2, LocalTime.of(8, 6)), 5, false),
                StopDetailItem(2, "Route 2", 2, "Park", ArrivalEstimate(TimeArrival(LocalTime.of(14, 58)), ChipStatus.BEFORE, null, null, null), null, false),
                StopDetailItem(3, "Route 3", 3, "Market", ArrivalEstimate(CanceledArrival, ChipStatus.CANCELED, null, null, null), null, false),
            ),
            items,
        )
    }
}
