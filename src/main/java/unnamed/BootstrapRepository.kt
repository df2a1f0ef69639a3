/*
 * Holds the parsed schedule bootstrap in a state flow, filled first from a JSON file in the cache
 * directory and then from the network. The first load reads the cached bytes once. Refresh shares
 * one mutex with that load, sends the cached ETag, and keeps the cached data on a 304. Otherwise
 * it parses the new body, writes body and ETag through temp-file moves, and only then publishes
 * the data. Network, HTTP and parse problems come back as Failure values instead of exceptions.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class BootstrapRepository(
    private val api: ApiService,
    private val cacheDir: File,
    private val ioDispatcher: CoroutineContext,
) {

    /**
     * Raw response bytes as last downloaded; parse reads them back on a later start.
     */
    private val bootstrapFile = File(cacheDir, "bootstrap.json")
    /**
     * Text of the ETag header from that download; it is only sent while a parsed cached copy
     * exists.
     */
    private val etagFile = File(cacheDir, "bootstrap.etag")
    /**
     * Serializes the first disk load with refresh, so a download cannot race the cache read.
     */
    private val mutex = Mutex()

    private val state = MutableStateFlow<ScheduleData?>(null)
    val bootstrapFlow: StateFlow<ScheduleData?> = state.asStateFlow()

    /**
     * Set after the first read attempt, even when the file is missing or unparsable, so the disk
     * is read at most once.
     */
    @Volatile
    private var loaded = false

    suspend fun load(): ScheduleData? {
        // Skips the lock once loaded; a concurrent first caller waits on the mutex and then
        // returns from ensureLoaded's own check.
        if (loaded) return state.value
        return mutex.withLock { ensureLoaded() }
    }

    /** Reads the cached bootstrap once; afterwards only the current value is returned. */
    suspend fun ensureLoaded(): ScheduleData? {
        if (loaded) return state.value

        val data = withContext(ioDispatcher) {
            // Any read or parse exception becomes null, leaving the state empty.
            runCatching { if (bootstrapFile.exists()) parse(bootstrapFile.readBytes()) else null }.getOrNull()
        }
        loaded = true
        // Fills only an empty state, so a value already published is not replaced by disk data.
        if (state.value == null) state.value = data
        return state.value
    }

    /** Downloads the bootstrap, sending the cached ETag when a cached copy exists. */
    suspend fun refresh() = mutex.withLock {
        val cached = ensureLoaded()
        // Without a parsed cache there is nothing to revalidate, so no ETag is sent and the server
        // has to answer with a full body.
        val etag = if (cached == null) {
            null
        } else {
            withContext(ioDispatcher) {
                runCatching { if (etagFile.exists()) etagFile.readText() else null }.getOrNull()
            }
        }

        val response = try {
            api.fetchBootstrap(etag)
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (e: IOException) {
            return@withLock Failure(NetworkError(e))
        }

        val code = response.code()
        // A 304 with no cached data is not a successful code, so it falls through to the HTTP
        // failure below.
        if (code == 304 && cached != null) {
            return@withLock Success(cached)
        }
        if (!response.isSuccessful) {
            return@withLock Failure(
                httpError(code, response.errorBody()?.string(), response.headers()["Retry-After"])
            )
        }

        val bytes = try {
            // A failure while reading the body counts as a network error, like a failed request.
            withContext(ioDispatcher) { response.body()!!.bytes() }
        } catch (e: IOException) {
            return@withLock Failure(NetworkError(e))
        }

        val data = try {
            parse(bytes)
        } catch (e: SerializationException) {
            return@withLock Failure(ParseError(e))
        } catch (e: IllegalArgumentException) {
            return@withLock Failure(ParseError(e))
        }

        // The body file is written before the ETag; an exception here propagates and leaves the
        // state unchanged.
        withContext(ioDispatcher) {
            writeAtomic(bootstrapFile, bytes)
            response.headers()["ETag"]?.let { writeAtomic(etagFile, it.toByteArray()) }
        }
        // Subscribers see the new data only after it has been written to disk.
        state.value = data
        Success(data)
    }

    /** The status poll's interval and the live feed's address, from the bootstrap once there is one. */
    suspend fun pollConfig() = StatusPollConfig(ServerInfoFlow(this, 0).first().pollIntervalSeconds)

    /**
     * Suspends until the flow built on this repository emits, then takes its endpoint.
     */
    suspend fun socketUrl() = ServerInfoFlow(this, 0).first().endpoint

    /** Writes to a temporary file in the cache directory, then moves it over [target]. */
    fun writeAtomic(target: File, bytes: ByteArray) {
        // Created here because the cache directory may not exist yet on a first write.
        cacheDir.mkdirs()
        val tmp = File(cacheDir, target.name + ".tmp")
        FileOutputStream(tmp).use { it.write(bytes) }
        Files.move(
            tmp.toPath(),
            target.toPath(),
            StandardCopyOption.REPLACE_EXISTING,
            StandardCopyOption.ATOMIC_MOVE
        )
    }

    private companion object {
        private fun parse(bytes: ByteArray): ScheduleData {
            // Decoding errors propagate to the caller; on the disk path they become null, and in
            // refresh they become a ParseError.
            val dto = appJson.decodeFromString(Bootstrap.serializer(), bytes.toString(Charsets.UTF_8))
            val viewport = Viewport(
                dto.region.name,
                GeoPoint(dto.region.center.lat, dto.region.center.lng),
                dto.region.label
            )

            // A route whose path fails to decode is reported and given an empty point list, so the
            // rest of the parse still succeeds. Colour example: captured group "1A2B3C" gives
            // 0x1A2B3C or 0xFF000000 = 0xFF1A2B3C.
            val routes = dto.routes.mapTo(ArrayList()) { route ->
                val polyline = route.path?.let { points ->
                    runCatching { Polyline.decode(points) }
                        .onFailure { ErrorReporter.instance.reportFormatted(it, "route %d: unreadable path", route.id) }
                        .getOrNull()
                }
                // "#RRGGBB"-style colours become opaque ARGB; anything else falls back to the default colour.
                val color = hexColorRegex.matchEntire(route.color)?.groupValues?.get(1)
                    ?.let { (it.toLong(16) or 0xFF000000L).toInt() }
                    ?: 0xFF1E5BC6.toInt()
                // Route stops are put in sequence order, whatever their order in the JSON.
                AgencyRoute(
                    route.id,
                    route.shortName,
                    route.type,
                    color,
                    polyline ?: listOf(),
                    route.stops.sortedBy { it.sequence }.mapTo(ArrayList()) {
                        RouteStop(it.sequence, it.offset, it.stopId)
                    }
                )
            }
            // Keeps the JSON order; when two stops share an id, the later one replaces the value
            // but keeps the first one's position.
            val stops = dto.stops.associateByTo(
                LinkedHashMap(),
                { StopId(it.id) },
                { Stop(it.id, it.name, it.type, GeoPoint(it.lat, it.lng)) }
            )
            val trips = Trip(dto.trips.name, dto.trips.start, dto.trips.end, dto.trips.items)
            val stopTimes =
                StopTimes(dto.stopTimes.name, dto.stopTimes.url, dto.stopTimes.license, dto.stopTimes.contact)
            return ScheduleData(
                version = dto.version,
                school = viewport,
                routes = routes,
                stops = stops,
                trips = trips,
                stopTimes = stopTimes,
                endpoint = dto.socketUrl,
                pollIntervalSeconds = dto.statusIntervalSeconds
            )
        }
    }
}
