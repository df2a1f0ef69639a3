/*
 * Exercises BootstrapRepository's refresh, disk cache and ETag handling through the instance the
 * app builds in onCreate. The parsed ScheduleData is kept in bootstrapFlow and on disk in
 * bootstrap.json, with its ETag in bootstrap.etag. refresh sends If-None-Match only when a cached
 * copy exists, and on a 304 it returns that cached object. Responses come from a MockWebServer
 * queue, one per refresh in order, or from a BackendServer.
 */
package unnamed

import backend.BackendServer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BootstrapRepositoryTest {

    private val app = RuntimeEnvironment.getApplication() as StudentApplication
    private val server = MockWebServer()

    @After
    fun stopServer() = server.shutdown()

    /** Builds the repository as the app does, against [baseUrl]. */
    private fun repository(baseUrl: String): BootstrapRepository {
        // Each call rebuilds the app, so a second call yields a fresh repository that sees only
        // what is on disk.
        System.setProperty("api.baseUrl", baseUrl)
        app.onCreate()
        return app.bootstrapRepository
    }

    /**
     * The two stops are listed out of sequence order, and the unknown "extra" key must not stop
     * parsing. color and path are parameters so that a response can carry bad values.
     */
    private fun body(color: String = "#00FF00", path: String = "_p~iF~ps|U_ulLnnqC_mqNvxq`@") = """
        {"version":"v1","region":{"name":"School","center":{"lat":1.5,"lng":2.5},"label":"Gate"},
         "routes":[{"id":7,"shortName":"R7","type":"TO_SCHOOL","color":"$color","path":"$path",
           "stops":[{"sequence":2,"offset":5,"stopId":11},{"sequence":1,"offset":0,"stopId":10}]}],
         "stops":[{"id":10,"name":"A","type":"STOP","lat":1.0,"lng":2.0},{"id":11,"name":"B","type":"STOP","lat":1.1,"lng":2.1}],
         "trips":{"name":"Term","start":"2026-09-01","end":"2027-02-12","items":[]},
         "stopTimes":{"name":"Office","url":"u","license":"l","contact":"c"},
         "socketUrl":"ws://host/live","statusIntervalSeconds":30,"extra":1}
    """.trimIndent()

    @Test
    fun refreshCachesThenRevalidatesWithEtag() = runBlocking {
        val backend = BackendServer().apply { start() }
        try {
            val first = repository(backend.baseUrl).refresh() as Success
            // The first refresh has no cache and takes the server's version.
            assertEquals("2026-12-01", (first.value as ScheduleData).version)
            assertEquals(2, app.bootstrapRepository.bootstrapFlow.value!!.routes.size)

            // A restart reads the cache, sends its ETag and keeps the cached copy on 304.
            val restarted = repository(backend.baseUrl)
            val cached = restarted.load()!!
            // assertSame, rather than equality, shows that the 304 path returned the very object
            // loaded from the cache.
            assertSame(cached, (restarted.refresh() as Success).value)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun parsesRoutesColoursAndPaths() = runBlocking {
        server.enqueue(MockResponse().setBody(body()).setHeader("ETag", "\"a\""))
        server.enqueue(MockResponse().setBody(body(color = "red", path = "_")))
        val repository = repository(server.url("/api/v1/").toString())

        val data = (repository.refresh() as Success).value as ScheduleData
        val route = data.routes.single()
        // The hex colour is parsed to ARGB with full alpha added.
        assertEquals(0xFF00FF00.toInt(), route.color)
        // The encoded path string is expected to become exactly these three points.
        assertEquals(listOf(GeoPoint(38.5, -120.2), GeoPoint(40.7, -120.95), GeoPoint(43.252, -126.453)), route.path)
        // Stops are ordered by sequence, so 10 comes first even though the JSON lists 11 first.
        assertEquals(listOf(10L, 11L), route.stops.map { it.stopId })
        // stops is a map keyed by StopId.
        assertEquals("B", data.stops[StopId(11)]!!.name)
        // The school location comes from the region's center, not from any stop.
        assertEquals(GeoPoint(1.5, 2.5), data.school.location)

        // An unknown colour falls back to the default, and an unreadable path becomes empty.
        val fallback = ((repository.refresh() as Success).value as ScheduleData).routes.single()
        assertEquals(0xFF1E5BC6.toInt(), fallback.color)
        assertTrue(fallback.path.isEmpty())
    }

    @Test
    fun notModifiedNeedsACachedCopy() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(304))
        server.enqueue(MockResponse().setBody(body()).setHeader("ETag", "\"a\""))
        server.enqueue(MockResponse().setResponseCode(304))
        val repository = repository(server.url("/api/v1/").toString())

        // Without a cache no ETag is sent, and a 304 is an HTTP error.
        assertEquals(304, ((repository.refresh() as Failure).error as HttpError).code)
        // takeRequest returns the recorded requests in order, starting with the refused one.
        assertNull(server.takeRequest().getHeader("If-None-Match"))

        val data = (repository.refresh() as Success).value
        // Discards the second request so that the next takeRequest sees the third.
        server.takeRequest()
        assertSame(data, (repository.refresh() as Success).value)
        // The stored ETag is sent back exactly as received, quotes included.
        assertEquals("\"a\"", server.takeRequest().getHeader("If-None-Match"))
    }

    @Test
    fun failuresKeepTheCachedCopy() = runBlocking {
        server.enqueue(MockResponse().setBody(body()).setHeader("ETag", "\"a\""))
        // The Retry-After value in seconds becomes a Duration in the HttpError, and the body
        // becomes its message.
        server.enqueue(MockResponse().setResponseCode(503).setHeader("Retry-After", "120").setBody("busy"))
        // A 200 with broken JSON and a new ETag must replace neither the cache nor the stored
        // ETag.
        server.enqueue(MockResponse().setBody("{not json").setHeader("ETag", "\"b\""))
        val repository = repository(server.url("/api/v1/").toString())
        val good = (repository.refresh() as Success).value
        val cacheFile = File(app.filesDir, "bootstrap.json")
        val cachedBytes = cacheFile.readBytes()

        assertEquals(HttpError(503, "busy", Duration.ofSeconds(120)), (repository.refresh() as Failure).error)
        assertTrue((repository.refresh() as Failure).error is ParseError)
        server.shutdown()
        assertTrue((repository.refresh() as Failure).error is NetworkError)

        // After three failures in a row, the flow still holds the object from the first refresh.
        assertSame(good, repository.bootstrapFlow.value)
        assertTrue(cachedBytes.contentEquals(cacheFile.readBytes()))
        // The ETag file still holds the first value, not the one from the broken response.
        assertEquals("\"a\"", File(app.filesDir, "bootstrap.etag").readText())
    }

    @Test
    fun corruptCacheActsAsNoCache() = runBlocking {
        // Unreadable cache content makes load return null instead of throwing.
        File(app.filesDir, "bootstrap.json").writeText("garbage")
        assertNull(repository(server.url("/api/v1/").toString()).load())
    }
}
