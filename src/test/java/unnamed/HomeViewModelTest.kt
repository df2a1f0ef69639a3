package unnamed

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import backend.BackendServer
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The home state that HomeViewModel builds through ScheduleStateLoader from the backend stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val zone = TimeZone.getDefault()
    private val scope = CoroutineScope(Dispatchers.Default)
    private val backend = BackendServer().apply { feedIntervalMillis = 50 }

    init {
        // The school's times are wall-clock times where the device is.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"))
    }

    @After
    fun stop() {
        scope.cancel()
        backend.stop()
        TimeZone.setDefault(zone)
    }

    /** A view model over the backend at [now], its live state from the real sync session. */
    private fun model(now: String, favorites: List<StopId> = emptyList()) = runBlocking {
        backend.clock = Clock.fixed(Instant.parse(now), ZoneOffset.UTC)
        backend.start()
        val api = Retrofit.Builder().baseUrl(backend.baseUrl)
            .addConverterFactory(appJson.asConverterFactory("application/json".toMediaType()))
            .build().create(ApiService::class.java)
        val repository = BootstrapRepository(api, folder.root, Dispatchers.IO).apply { refresh() }
        val session = SyncSession(WebSocketSessionClient(OkHttpClient(), api, repository, scope), scope)
        HomeViewModel(repository, api, session.states(), flowOf(favorites), Clock.systemUTC(), scope)
    }

    private fun HomeViewModel.awaitState(done: (ScheduleState) -> Boolean) =
        runBlocking { withTimeout(30_000) { state.filterNotNull().first(done) } }

    @Test
    fun homeStateFollowsTheSchoolTodayAndTheLiveFeed() {
        // Tuesday 07:33 in Seoul: trip 11's bus 7 runs towards the Library.
        val model = model("2026-12-07T22:33:00Z", listOf(StopId(103), StopId(999)))
        val state = model.awaitState { it.map?.buses?.isNotEmpty() == true && it.trips is TripsList }

        assertEquals("Hanbit Elementary School", state.schoolName)
        assertEquals(listOf(null, null, null, "Route 1", "Route 2"), state.chips.map { it.label })
        assertEquals(listOf(true, false, false, false, false), state.chips.map { it.selected })
        val map = state.map!!
        assertEquals(listOf(1L to RowStyle.NORMAL, 2L to RowStyle.NORMAL), map.routes.map { it.id to it.style })
        // Each stop once, in route order; the school gate is on both routes.
        assertEquals(listOf(101L, 102L, 103L, 100L, 104L, 105L), map.stops.map { it.id })
        assertEquals(listOf(7L to 0xFF1E5BC6.toInt()), map.buses.map { it.id to it.color })
        assertTrue(map.boundsPoints.contains(map.schoolLocation))
        // Connected: no banner.
        assertNull(state.notice)

        val trips = state.trips as TripsList
        assertEquals(LocalDate.of(2026, 12, 8), trips.date)
        assertTrue(trips.live)
        assertEquals(
            listOf(Triple(11L, LocalTime.of(7, 30), ChipStatus.RUNNING), Triple(12L, LocalTime.of(8, 10), ChipStatus.BEFORE), Triple(21L, LocalTime.of(15, 0), ChipStatus.BEFORE)),
            trips.rows.map { Triple(it.tripId, it.departure, it.chip) },
        )
        assertEquals("Route 1", trips.rows[0].routeName)

        // The favourite Market Square's next bus is trip 11, due at 07:41; an unknown stop is left out.
        val favorite = state.favorites.single()
        assertEquals("Market Square", favorite.name)
        assertEquals("Route 1", favorite.nextBus!!.tripName)
        assertEquals("School gate", favorite.nextBus!!.headsign)
        assertEquals(LocalTime.of(7, 41), (favorite.nextBus!!.arrival as ArrivalExpected).time)

        // Route 2 only: its line selected, the other dimmed with its bus, its stops on the route, its trip listed.
        model.filter.value = RouteFilter(2)
        val route = model.awaitState { it.filter == RouteFilter(2L) }
        assertEquals(listOf(RowStyle.DIMMED, RowStyle.SELECTED), route.map!!.routes.map { it.style })
        assertEquals(listOf(100L, 104L, 105L), route.map!!.stops.filter { it.onRoute }.map { it.id })
        assertTrue(route.map!!.buses.single().isDimmed)
        assertEquals(listOf(21L), (route.trips as TripsList).rows.map { it.tripId })
        assertEquals("School gate", route.route!!.nextStop!!.name)
        assertEquals(ChipStatus.BEFORE, route.route!!.status)

        // To school: route 1 alone, with its two trips.
        model.filter.value = DirectionFilter(TripDirection.TO_SCHOOL)
        val toSchool = model.awaitState { it.filter is DirectionFilter }
        assertEquals(listOf(1L), toSchool.map!!.routes.map { it.id })
        assertEquals(listOf(11L, 12L), (toSchool.trips as TripsList).rows.map { it.tripId })
        assertTrue(toSchool.chips[1].selected)

        // The tapped bus: on route 1, heading for its next stop, three stops to go.
        model.selectedVehicle.value = SelectedVehicle(7)
        val bus = model.awaitState { it.vehicle != null }.vehicle!!
        assertEquals("Route 1", bus.routeName)
        assertEquals("Library", bus.nextStop!!.name)
        assertEquals(3, bus.stopsRemaining)
    }

    @Test
    fun aDayWithoutServiceIsClosed() {
        // Saturday 10:00 in Seoul: no school, service resumes on Monday.
        val model = model("2026-12-12T01:00:00Z")
        val state = model.awaitState { it.trips is ClosedArrival }
        val day = ClosedDay(LocalDate.of(2026, 12, 14), "weekend")
        assertEquals(ClosedArrival(day), state.trips)
        assertEquals(ClosedNotice(day), state.notice)
    }
}
