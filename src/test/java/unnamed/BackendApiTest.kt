/*
 * Calls the backend's REST endpoints through a Retrofit ApiService that uses the app's appJson
 * converter, and reads the WebSocket live feed with OkHttp. The backend's clock is fixed so that
 * trip statuses and timeline times are predictable, and a test can move it between calls.
 * feedIntervalMillis is shortened so the feed's messages arrive quickly. The server is stopped
 * after each test.
 */
package unnamed

import backend.BackendServer
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The DTOs' calls and the live feed, against the backend stand-in with its clock at 07:33 on a school day. */
class BackendApiTest {

    private val backend = BackendServer().apply {
        clock = Clock.fixed(Instant.parse("2026-12-07T22:33:00Z"), ZoneOffset.UTC)  // Tuesday 07:33 in Seoul
        // A short feed interval keeps the five feed polls below far under their five-second
        // timeouts.
        feedIntervalMillis = 50
        start()
    }
    private val api = Retrofit.Builder().baseUrl(backend.baseUrl)
        .addConverterFactory(appJson.asConverterFactory("application/json".toMediaType()))
        .build().create(ApiService::class.java)

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun todayAndTimelineFollowTheClock() = runBlocking {
        val today = api.fetchToday()
        // The instant is late evening in UTC but already the next morning in Seoul, so the
        // expected service date is the Seoul date, one day after the UTC one.
        assertEquals(LocalDate.of(2026, 12, 8), today.serviceDate)
        // At 07:33 the first trip is already running and the other two have not started.
        assertEquals(listOf("running", "before", "before"), today.trips.map { it.status })

        // Trip 11 left stop 1 at 07:30 and is due at stop 2 at 07:36.
        val stops = api.fetchTimeline(11)
        // Only the stop already left is ARRIVED; the stop due next is still PENDING, like the ones
        // after it.
        assertEquals(listOf(ArrivalStatus.ARRIVED, ArrivalStatus.PENDING, ArrivalStatus.PENDING, ArrivalStatus.PENDING), stops.map { it.status })
        // The bus left thirty seconds after 07:30 in Seoul time.
        assertEquals(Instant.parse("2026-12-07T22:30:30Z"), stops[0].departedAt)
        assertEquals(Instant.parse("2026-12-07T22:36:00Z"), stops[1].expectedAt)
        assertEquals(Confidence.HIGH, stops[1].confidence)

        // A Saturday has no trips, and says why and when service comes back.
        backend.clock = Clock.fixed(Instant.parse("2026-12-12T01:00:00Z"), ZoneOffset.UTC)
        val saturday = api.fetchToday()
        assertEquals(emptyList<TodayDto.TripDto>(), saturday.trips)
        assertEquals("weekend", saturday.noServiceReason)
        // From a Saturday, the next service date is two days later, the Monday.
        assertEquals(LocalDate.of(2026, 12, 14), saturday.nextServiceDate)
    }

    @Test
    fun registrationNeedsTheSchoolsCode() = runBlocking {
        // assertThrows takes a plain function, so the suspending call needs its own runBlocking
        // inside it.
        val refused = assertThrows(HttpException::class.java) {
            runBlocking { api.register(RegisterRequest(3, "HANBIT9Z", "install-1", null, null)) }
        }
        assertEquals(403, refused.code())
        // An accepted code returns a session, and renewing with its accountId returns an equal
        // session.
        val session = api.register(RegisterRequest(15, "HANBIT3A", "install-1", "0.2.2", "15"))
        assertEquals("Grade 3 rider", session.displayName)
        assertEquals(session, api.renew(session.accountId, RenewRequest(3, "0.2.2", "15")))
    }

    @Test
    fun liveFeedSendsEachTypeOfMessage() {
        val texts = LinkedBlockingQueue<String>()
        // The listener runs on OkHttp's thread; the blocking queue hands each text frame over to
        // the test thread.
        val socket = OkHttpClient().newWebSocket(Request.Builder().url(backend.liveUrl).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                texts.add(text)
            }
        })
        // poll waits up to five seconds for each message and returns null on timeout, which !!
        // turns into a failure; each text is decoded through BaseMessage's serializer and then
        // cast to its subtype.
        val messages = List(5) { appJson.decodeFromString(BaseMessage.serializer(), texts.poll(5, TimeUnit.SECONDS)!!) }
        // Close code 1000 is a normal closure.
        socket.close(1000, null)

        // Expected feed order: a data change with the schedule version, a notice, a snapshot of
        // trips and vehicles, a vehicles update, then a single trip update.
        assertEquals(DataChangedMessage("2026-12-01"), messages[0])
        assertEquals(1L, (messages[1] as NoticeMessage).id)
        val snapshot = messages[2] as SnapshotMessage
        assertEquals(listOf(TripMessage(11, "running", 102), TripMessage(12, "before"), TripMessage(21, "before")), snapshot.trips)
        // Three minutes into an 18-minute trip, bus 7 is on the first leg of route 1's path.
        val bus = snapshot.vehicles.single()
        assertEquals(7L to 11L, bus.id to bus.tripId)
        // A bounding box is checked rather than exact coordinates.
        assertTrue(bus.lat in 37.4952..37.4975 && bus.lng in 127.0301..127.0335)
        assertEquals(listOf(bus), (messages[3] as VehiclesMessage).vehicles)
        assertEquals(TripMessage(11, "running", 102), messages[4])
    }
}
