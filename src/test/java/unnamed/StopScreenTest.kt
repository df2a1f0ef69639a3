/*
 * Tests the stop detail screen against a local BackendServer with a fixed clock. It covers how a
 * sync snapshot becomes one row per route at a stop, how the stop and trip view models keep their
 * last data when a call fails, and how the composed stop section shows rows, toggles the
 * favourite, sets an alert and calls back. Each test instance starts its own backend, points the
 * application's objects at it and downloads the bootstrap data; the backend is stopped after each
 * test.
 */
package unnamed

import java.time.Instant
import java.time.LocalTime
import backend.BackendServer
import java.time.Clock
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class StopScreenTest {

    /**
     * Declared before app because property initializers run in order and app reads this server's
     * baseUrl. The fixed clock keeps the server's today and its live times the same on every run.
     */
    private val backend = BackendServer().apply {
        clock = Clock.fixed(java.time.Instant.parse("2026-12-07T22:33:00Z"), ZoneOffset.UTC)  // Tuesday 07:33 in Seoul
        start()
    }

    /** The app's objects, pointed at the backend stand-in, with the bootstrap downloaded. */
    private val app = run {
        // Set before onCreate so the objects it builds use this backend's address.
        System.setProperty("api.baseUrl", backend.baseUrl)
        (RuntimeEnvironment.getApplication() as StudentApplication).apply { onCreate(); runBlocking { bootstrapRepository.refresh() } }
    }

    private fun stopModel(stopId: Long) = DataSyncer(stopId, app.tripRepository, app.liveRepository, app.syncService)

    @After
    fun stopBackend() = backend.stop()

    /**
     * Places a local clock time on 2026-12-01 in TimeZones.ZONE, so at("08:06") is the instant of
     * 08:06 that day; it is used only for snapshots built by hand.
     */
    private fun at(time: String) = LocalTime.parse(time).atDate(java.time.LocalDate.of(2026, 12, 1)).atZone(TimeZones.ZONE).toInstant()

    /**
     * Stops get 1-based sequence numbers in the order given, so route(1, 101, 102) puts 101 first
     * and 102 second.
     */
    private fun route(id: Long, vararg stops: Long) =
        AgencyRoute(id, "Route $id", "TO_SCHOOL", id.toInt(), emptyList(), stops.mapIndexedTo(ArrayList()) { i, s -> RouteStop(i + 1, 0, s) })

    /**
     * Routes 1 to 3 serve stop 102 and route 4 does not, so stop 102 yields exactly three rows.
     */
    private val schedule = ScheduleData(
        "v1", Viewport("School", GeoPoint(0.0, 0.0), "gate"),
        arrayListOf(route(1, 101, 102), route(2, 102), route(3, 102), route(4, 103)),
        linkedMapOf(StopId(102) to Stop(102, "Library", "STOP", GeoPoint(0.0, 0.0))),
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
        // Trip 21's recorded event time of 14:58 takes the place of its leg's 15:00.
        val snapshot = SyncSnapshot(TodayTrips(legs, at("08:00")), plan, mapOf(TripKey(21) to at("14:58")), emptyMap())
        // Only route 1 at stop 102 has an alert, of 5 minutes, so the other rows carry null.
        val prefs = Preferences(rows = mapOf(TripStopKey(1, 102) to 5))
        val items = StopDetailState(102, schedule, ScreenState(snapshot, null, null), prefs).getArrivals()

        // For route 1, 08:09 is 9 minutes after the 08:00 snapshot and 3 minutes after the
        // scheduled 08:06, which makes the chip delayed with Punctuality(3). Route 3's canceled
        // leg shows no time at all.
        assertEquals(
            listOf(
                StopDetailItem(1, "Route 1", 1, "School gate",
                    ArrivalEstimate(ArrivalInMinutes(9, LocalTime.of(8, 9)), ChipStatus.DELAYED, Punctuality(3), 2, LocalTime.of(8, 6)), 5, false),
                StopDetailItem(2, "Route 2", 2, "Park", ArrivalEstimate(TimeArrival(LocalTime.of(14, 58)), ChipStatus.BEFORE, null, null, null), null, false),
                StopDetailItem(3, "Route 3", 3, "Market", ArrivalEstimate(CanceledArrival, ChipStatus.CANCELED, null, null, null), null, false),
            ),
            items,
        )
        // A trip with no recorded event time shows its own time at the stop.
        val unrecorded = SyncSnapshot(snapshot.trip, plan, emptyMap(), emptyMap())
        assertEquals(ArrivalEstimate(TimeArrival(LocalTime.of(15, 0)), ChipStatus.BEFORE, null, null, null),
            (StopDetailState(102, schedule, ScreenState(unrecorded, null, null), prefs).getArrivals()[1] as StopDetailItem).arrival)
    }

    @Test
    fun refreshLoadsTheStopAndAFailedCallKeepsTheSnapshot() {
        val model = stopModel(102)
        runBlocking { model.refresh() }
        val loaded = model.state.value as ScreenState
        val snapshot = loaded.data as SyncSnapshot
        // The backend's timetable for today has trips 11 and 12 at stop 102: the first under way,
        // the second still scheduled.
        assertEquals(listOf(11L, 12L), snapshot.trip.legs.map { it.tripId })
        assertEquals(listOf(StopStatus.IN_PROGRESS, StopStatus.SCHEDULED), snapshot.plan!!.records.map { it.status })
        // Trip 11's bus left the first stop at 07:30:30.
        assertEquals(mapOf(TripKey(11) to LiveStatus(java.time.Instant.parse("2026-12-07T22:30:30Z"))), snapshot.liveStatuses)

        // After the server stops, the next refresh must keep the previous snapshot object and its
        // load time, adding only the error.
        backend.stop()
        runBlocking { model.refresh() }
        val failed = model.state.value as ScreenState
        assertSame(snapshot, failed.data)
        assertEquals(loaded.time, failed.time)
        assertTrue(failed.error is NetworkError)
    }

    @Test
    fun tripUpdateLoadsTheTimelineAndKeepsItOnARefusal() {
        val model = TripDetailsViewModel(app.tripRepository, TripReference(11), kotlinx.coroutines.flow.emptyFlow())
        runBlocking { DelayedUpdate(model, TripReference(11), 1).invoke() }
        val loaded = model.state.value as ScreenState
        // Trip 11's timeline passes stops 101, 102 and 103 and ends at 100.
        assertEquals(listOf(101L, 102L, 103L, 100L), (loaded.data as TripDetails).events.map { it.stopId })

        // Trip 99 does not run today: the server answers 404.
        runBlocking { DelayedUpdate(model, TripReference(99), 1).invoke() }
        val refused = model.state.value as ScreenState
        // The refused call keeps the same data object and records the HTTP status.
        assertSame(loaded.data, refused.data)
        assertEquals(404, (refused.error as HttpError).code)
    }

    @Test
    fun stopScreenShowsTheArrivalsAndHandsFavouriteAndBackOn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val model = stopModel(102)
        var backs = 0
        // Hosts only the stop's favourite section in the activity; the back callback counts its
        // calls so the test can check that one click gives exactly one.
        val host = ComposeViewHost.setContent(activity, BinaryOperation<Any?, Any?, Any?> { c, _ ->
            StopScreenKt.StopFavoriteSection(model, Callback { backs++ }, c as Composer, 0)
        })
        val root = host.view
        fun described(text: String) = views(root).firstOrNull { it.contentDescription == text }
        fun items() = (model.combined.value as StopDetailState).arrivals.filterIsInstance<StopDetailItem>()
        // Waits, ten seconds at most, for at least one row to hold an estimate and for more than
        // three texts to be on screen.
        idleUntil { items().any { it.arrival is ArrivalEstimate } && texts(root).size > 3 }

        // The stop's name, and each route's row with its arrival as the formatter words it.
        assertTrue("Library" in texts(root))
        val formatter = StatusTextFormatter(activity.resources)
        for (item in items()) {
            // Each route row is found by its tag "route-<id>"; single fails if a row is missing or
            // repeated.
            val row = views(root).single { it.tag == "route-${item.id}" }
            val estimate = item.arrival as? ArrivalEstimate ?: continue
            assertTrue(formatter.arrivalText(estimate.status) in texts(row))
        }

        // Route 1's bus runs on time: its timetable time stands alone, with no "0 min late" beside it.
        val timetable = views(root).filterIsInstance<TextView>().single { it.text == "Timetable 07:36" }
        assertEquals(1, (timetable.parent as ViewGroup).childCount)
        assertTrue(texts(root).none { it.endsWith("min late") })
        // A row's children are spaced as its arrangement gives them: the headsign 8 dp after the route's badge.
        val headsign = views(root).filterIsInstance<TextView>().single { it.text == "School gate" }
        val badge = (headsign.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(headsign) - 1) }
        // Layouts.px converts 8 dp at the activity's density; the gap is measured from the badge's
        // right edge to the headsign's left edge.
        assertEquals(Layouts.px(activity, 8f), headsign.left - badge.right)

        described("Add this stop to favourites")!!.performClick()
        idleUntil { described("Remove this stop from favourites") != null }
        // The click is saved through the sync service, whose favourites now hold only stop 102.
        assertEquals(setOf(StopId(102)), app.syncService.updates.value.favorites)

        // A row's alert button opens the alert sheet; a choice there sets the alert and closes it.
        described("Set an alert for route Route 1")!!.performClick()
        idleUntil { views(root).any { it.tag == "alert-sheet" } }
        views(root).first { it is TextView && it.text == "5 min before" }.performClick()
        idleUntil { views(root).none { it.tag == "alert-sheet" } && described("Alert for route Route 1, 5 minutes before") != null }
        assertTrue(views(root).none { it.tag == "alert-sheet" })
        // The 5-minute choice is stored under route 1 at stop 102.
        assertEquals(5, app.syncService.updates.value.rows[TripStopKey(1, 102)])

        described("Back")!!.performClick()
        assertEquals(1, backs)
    }
}
