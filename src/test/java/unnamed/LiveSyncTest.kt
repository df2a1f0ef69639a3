/*
 * Exercises the live feed end to end in several parts. WebSocketSessionClient runs against the
 * BackendServer to check the typed messages and reconnects. SyncSession.states() runs against a
 * scripted MockWebServer to check how snapshots, trip messages and refusals fold into SyncState.
 * StopViewModel and the status poll run against the backend, and a last test covers MutationLock's
 * priorities. Received items are pushed into unlimited Channels by collectors launched in a shared
 * scope, and receiveUntil pulls from those channels with a timeout. The teardown cancels that
 * scope and stops the backend.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import backend.BackendServer
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The live feed through WebSocketSessionClient, SyncSession.states() and the stop's tasks. */
class LiveSyncTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Collectors launched here outlive each runBlocking body; stop() cancels them.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Started at construction with a fixed clock, so snapshot times and arrival times are exact.
     */
    private val backend = BackendServer().apply {
        clock = Clock.fixed(Instant.parse("2026-12-07T22:33:00Z"), ZoneOffset.UTC)  // Tuesday 07:33 in Seoul
        feedIntervalMillis = 50
        start()
    }

    @After
    fun stop() {
        scope.cancel()
        backend.stop()
    }

    private fun api(baseUrl: String) = Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(appJson.asConverterFactory("application/json".toMediaType()))
        .build().create(ApiService::class.java)

    private fun client(api: ApiService, repository: BootstrapRepository) =
        WebSocketSessionClient(OkHttpClient(), api, repository, scope)

    /**
     * Drops items until one satisfies done. If nothing matches within 10 s, withTimeout throws and
     * the test fails.
     */
    private suspend fun <T> Channel<T>.receiveUntil(done: (T) -> Boolean): T =
        withTimeout(10_000) { var item = receive(); while (!done(item)) item = receive(); item }

    @Test
    fun clientReceivesTypedMessagesAndReopensADroppedSocket() = runBlocking {
        val api = api(backend.baseUrl)
        val repository = BootstrapRepository(api, folder.root, Dispatchers.IO).apply { refresh() }
        val items = Channel<Any>(Channel.UNLIMITED)
        scope.launch { client(api, repository).incoming.collect { items.send(it) } }

        // After connecting, the first four items arrive in this order: the connected status, the
        // data version, the notice and the vehicle snapshot.
        assertEquals(StatusUpdate(Connected), items.receive())
        assertEquals(DataChangedMessage("2026-12-01"), items.receive())
        assertEquals(1L, (items.receive() as NoticeMessage).id)
        // The snapshot arrives as a VehicleSnapshot: bus 7 three minutes into trip 11.
        val snapshot = items.receive() as VehicleSnapshot
        assertEquals(Instant.parse("2026-12-07T22:33:00Z"), snapshot.serverTime)
        assertEquals(listOf(7L to 11L), snapshot.vehicles.map { (it as VehicleDto).id to it.tripId })
        assertEquals(TripMessage(11, "running", 102), snapshot.trips[0])

        // After the drop the client reports Reconnecting, then Connected again, and the new socket
        // sends the data version again.
        backend.dropLiveFeeds()
        assertEquals(StatusUpdate(Reconnecting(null)), items.receiveUntil { it is StatusUpdate })
        assertEquals(StatusUpdate(Connected), items.receiveUntil { it is StatusUpdate })
        assertEquals(DataChangedMessage("2026-12-01"), items.receive())
    }

    @Test
    fun syncStateFoldsTheFeedAndClosesOnRefusal() = runBlocking {
        // The server's listener runs on another thread; this queue hands the opened socket to the
        // test, and take() blocks until it arrives.
        val feeds = LinkedBlockingQueue<WebSocket>()
        // compareAndSet lets only the first /live request upgrade; every later one falls to the
        // refusal branch.
        val opened = java.util.concurrent.atomic.AtomicBoolean()
        val server = MockWebServer()
        // The first socket opens; the bootstrap and any later socket are refused (401), a socket slowly.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path == "/live" && opened.compareAndSet(false, true) -> MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                    override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
                        feeds.add(webSocket)
                    }
                })
                // The 1.5 s header delay keeps the reconnect attempt pending before the 401, so
                // Reconnecting appears among the states before Closed.
                request.path == "/live" -> MockResponse().setResponseCode(401).setHeadersDelay(1500, TimeUnit.MILLISECONDS)
                else -> MockResponse().setResponseCode(401)
            }
        }
        server.start()
        // The bootstrap endpoint is refused, so the repository reads this file from folder.root.
        // Replacing http with ws turns the server URL into the socket URL the client dials.
        folder.root.resolve("bootstrap.json").writeText(
            """{"version":"v1","region":{"name":"S","center":{"lat":1.0,"lng":2.0},"label":"G"},"routes":[],"stops":[],
            "trips":{"name":"T","start":"2026-09-01","end":"2027-02-12","items":[]},
            "stopTimes":{"name":"O","url":"u","license":"l","contact":"c"},
            "socketUrl":"${server.url("/live").toString().replace("http", "ws")}","statusIntervalSeconds":30}"""
        )
        val api = api(server.url("/api/v1/").toString())
        // Unlike in the other tests, the repository is not refreshed here; its data comes only
        // from the file written above.
        val session = SyncSession(client(api, BootstrapRepository(api, folder.root, Dispatchers.IO)), scope)
        val states = Channel<SyncState>(Channel.UNLIMITED)
        scope.launch { session.states().collect { states.send(it) } }
        val seen = mutableListOf<SyncState>()
        // Records every state it passes, whether it matches or not, so the sequence of connection
        // states can be checked afterwards.
        suspend fun until(done: (SyncState) -> Boolean) = states.receiveUntil { seen += it; done(it) }

        until { it.connection == Connected }
        val feed = feeds.take()
        // An hour ahead of the device clock and cut to milliseconds, because serverTime travels as
        // epoch millis. Without the truncation, the equality with updatedAt would fail.
        val t2 = Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.MILLIS)
        // Leaves nextStopId out when next is null, which is how the later snapshot omits trip 11's
        // next stop.
        fun trip(id: Long, status: String, next: Long? = null) = """{"tripId":$id,"status":"$status"${next?.let { ",\"nextStopId\":$it" } ?: ""}}"""
        fun snapshot(at: Instant, trips: String, buses: String) =
            """{"type":"snapshot","serverTime":${at.toEpochMilli()},"vehicles":[$buses],"trips":[$trips]}"""
        val bus = """{"id":7,"tripId":11,"lat":1.0,"lng":2.0}"""

        feed.send(snapshot(t2, trip(11, "running", 102) + "," + trip(12, "before"), bus))
        // Two records means both trip 11 and trip 12 from the first snapshot landed.
        val first = until { it.data.records.size == 2 }.data
        assertEquals(t2, first.updatedAt)
        assertEquals(setOf(EntryId(7)), first.entries.keys)
        // The server clock is an hour ahead of the receiver's.
        assertTrue(first.clockOffset > Duration.ofMinutes(59) && first.clockOffset < Duration.ofMinutes(61))

        // An older snapshot is ignored; a newer one replaces the records (trip 12 goes), keeping
        // trip 11's next stop that it omits while its status is unchanged.
        feed.send(snapshot(t2.minusSeconds(10), "", ""))
        feed.send(snapshot(t2.plusSeconds(10), trip(11, "running"), bus))
        val replaced = until { it.data.updatedAt == t2.plusSeconds(10) }.data
        // The state just before the replacing one still carries the first data, so the older
        // snapshot changed nothing.
        assertEquals(first, seen[seen.size - 2].data)
        assertEquals(listOf(11L to 102L), replaced.records.values.map { it.id to it.detail })

        // A trip that ends takes its bus off the map.
        feed.send("""{"type":"trip",${trip(11, "ended").drop(1)}""")
        assertEquals(emptyMap<EntryId, Entry>(), until { it.data.records[RecordId(11)]?.status == "ended" }.data.entries)

        // A newer data version refreshes the bootstrap.
        feed.send("""{"type":"data_changed","version":"v2"}""")
        // takeRequest returns null after 10 s, which ends the sequence and makes first() throw.
        // Socket requests to /live are skipped.
        assertEquals("/api/v1/bootstrap", generateSequence { server.takeRequest(10, TimeUnit.SECONDS) }.first { it.path != "/live" }.path)

        // A lost socket: disconnected, reconnecting after the first backoff step, closed when refused.
        seen.clear()
        // 1001 is the WebSocket going-away close code.
        feed.close(1001, null)
        until { it.connection == Closed }
        // distinct() keeps first appearances in order, so repeated states do not break the
        // comparison.
        assertEquals(listOf(Connected, Disconnected, Reconnecting(null), Closed), seen.map { it.connection }.distinct())
        server.shutdown()
    }

    @Test
    fun stopTasksAndStatusPoll() = runBlocking {
        val api = api(backend.baseUrl)
        val repository = BootstrapRepository(api, folder.root, Dispatchers.IO).apply { refresh() }

        // At 07:33 trip 11's bus is due at the Library at 07:36; trip 12 comes at 08:16.
        val stop = StopViewModel(api, 102).apply { refreshTask()() }
        val arrivals = stop.arrivals.value!!
        assertEquals(Instant.parse("2026-12-07T22:33:00Z"), arrivals.updatedAt)
        assertEquals(
            listOf(Arrival(1, 11, "School gate", "07:36", "07:36", 0, 7, null, true), Arrival(1, 12, "School gate", "08:16", null, 0, null, null, false)),
            arrivals.arrivals
        )
        assertEquals(ServiceStatus(Instant.parse("2026-12-07T22:33:00Z"), "2026-12-01", true, 1), stop.status.value)

        // While the backend is up, a fresh client's first StatusUpdate is a poll with no error.
        assertEquals(StatusUpdate(PollStatus(null)), client(api, repository).status.first { it is StatusUpdate })
        backend.stop()
        // With the backend stopped, the poll fails, and its error is a NetworkError whose cause is
        // an IOException.
        val failed = client(api, repository).status.first { it is StatusUpdate } as StatusUpdate
        assertTrue(((failed.status as PollStatus).error as NetworkError).cause is java.io.IOException)
    }

    @Test
    fun mutateWithLetsAHigherPriorityTakeOver() = runBlocking {
        val lock = MutationLock()
        // Holds the lock at UserInput priority and never finishes on its own.
        val running = async { lock.mutateWith(Unit, MutatePriority.UserInput) { awaitCancellation() } }
        // Lets the async body start and take the lock before the contenders below run.
        yield()
        // A lower priority cannot take over: the newcomer's call is the one that throws
        // CancellationException.
        assertThrows(CancellationException::class.java) {
            runBlocking { lock.mutateWith(Unit, MutatePriority.Default) { } }
        }
        // PreventUserInput outranks UserInput, so this call takes the lock by cancelling the
        // running holder.
        lock.mutateWith(Unit, MutatePriority.PreventUserInput) { }
        assertTrue(running.isCancelled)
    }
}
