// Stand-in for the app's own server, which can't be had: serves the app's API on this machine
// (over OkHttp's mockwebserver), computing each answer from the data file school.json beside it.
package backend

import com.google.firebase.messaging.FirebaseMessaging
import java.security.MessageDigest
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BackendServer : Dispatcher() {

    private val server = MockWebServer()
    private val data: JsonObject = Json.parseToJsonElement(
        BackendServer::class.java.getResource("school.json")!!.readText()
    ).jsonObject

    /** The API base URL, ending in a slash as the app's Retrofit needs. */
    val baseUrl: String get() = server.url("/api/v1/").toString()

    /** The live feed's WebSocket URL. */
    val liveUrl: String get() = baseUrl.replaceFirst("http", "ws") + "live"

    /** The server's clock: today's trips, their times and the buses' positions follow it. */
    var clock: Clock = Clock.systemUTC()

    /** How often the live feed sends the buses' positions. */
    var feedIntervalMillis = 1000L

    /** The app versions the server asks for (the data file's versionPolicy); a test may set another. */
    var versionPolicy: JsonObject = data["versionPolicy"]!!.jsonObject

    private val zone = ZoneId.of(data["timeZone"]!!.jsonPrimitive.content)
    private val accounts = ConcurrentHashMap<String, String>()
    private val ticker = Executors.newSingleThreadScheduledExecutor()
    private val feeds = ConcurrentHashMap.newKeySet<WebSocket>()

    /** Closes every open live feed as going away (1001), as a restarting server does. */
    fun dropLiveFeeds() = feeds.forEach { it.close(1001, "restarting") }

    fun start() {
        server.dispatcher = this
        server.start()
    }

    /** Starts at [port], as a server that was down comes back at its address. */
    fun start(port: Int) {
        server.dispatcher = this
        server.start(port)
    }

    fun stop() {
        ticker.shutdownNow()
        server.shutdown()
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath.removePrefix("/api/v1/")
        val response = when {
            request.method == "GET" && path == "bootstrap" -> bootstrap(request.getHeader("If-None-Match"))
            request.method == "GET" && path == "today" -> json(today())
            request.method == "GET" && path.matches(Regex("trips/\\d+/timeline")) ->
                timeline(path.split("/")[1].toLong())?.let(::json) ?: MockResponse().setResponseCode(404)
            request.method == "POST" && path == "register" -> register(Json.parseToJsonElement(request.body.readUtf8()).jsonObject)
            request.method == "POST" && path.matches(Regex("accounts/[^/]+/renew")) ->
                accounts[path.split("/")[1]]?.let { json(session(path.split("/")[1], it)) } ?: MockResponse().setResponseCode(401)
            request.method == "GET" && path == "status" -> json(status())
            request.method == "GET" && path.matches(Regex("stops/\\d+/arrivals")) ->
                arrivals(path.split("/")[1].toLong())?.let(::json) ?: MockResponse().setResponseCode(404)
            request.method == "GET" && path.matches(Regex("notices/\\d+")) ->
                notices().firstOrNull { it["id"]!!.jsonPrimitive.content == path.split("/")[1] }?.let(::json) ?: MockResponse().setResponseCode(404)
            request.method == "GET" && path == "version-policy" -> json(versionPolicy)
            request.method == "GET" && path == "live" -> MockResponse().withWebSocketUpgrade(LiveFeed())
            else -> MockResponse().setResponseCode(404)
        }
        println("backend: ${request.method} ${request.path}" +
            (request.getHeader("If-None-Match")?.let { " If-None-Match: $it" } ?: "") +
            " -> ${response.status}")
        return response
    }

    private fun notices() = data["notices"]!!.jsonArray.map { it.jsonObject }

    /** Pushes each notice to the topic "notices" through FCM (the stand-in); returns how many reached a subscriber. */
    fun pushNotices(): Int = notices().count { notice ->
        FirebaseMessaging.getInstance().send("notices", mapOf(
            "type" to "notice",
            "noticeId" to notice["id"]!!.jsonPrimitive.content,
            "priority" to (notice["priority"]?.jsonPrimitive?.content ?: "normal"),
        ))
    }

    /**
     * Pushes what the buses do at the clock's time through FCM (the stand-in): a trip that has left
     * its first stop and not reached the next to "departure-<route>", and a trip due at a stop within
     * a lead time of 1 to 60 minutes to "arrival-<route>-<stop>-<lead time>"; returns how many
     * reached a subscriber.
     */
    fun pushBusAlerts(): Int {
        val now = clock.instant()
        val tenant = data["tenant"]!!.jsonPrimitive.content
        var delivered = 0
        for (run in runs(now.atZone(zone).toLocalDate())) {
            val bus = mapOf("tenant" to tenant, "busId" to run.routeId.toString())
            if (run.stops.first().second <= now && now < run.stops[1].second &&
                FirebaseMessaging.getInstance().send("departure-${run.routeId}", bus + ("type" to "departure"))
            ) delivered++
            for ((stopId, at) in run.stops.filter { it.second >= now }) {
                val minutes = Duration.between(now, at).toMinutes()
                val arrival = bus + mapOf("type" to "arrival", "stopId" to stopId.toString(), "minutesAway" to minutes.toString())
                delivered += (maxOf(minutes, 1)..60).count { FirebaseMessaging.getInstance().send("arrival-${run.routeId}-$stopId-$it", arrival) }
            }
        }
        return delivered
    }

    /** The bootstrap, with each route's path encoded; the ETag is a digest of the body. */
    private fun bootstrap(ifNoneMatch: String?): MockResponse {
        val routes = data["routes"]!!.jsonArray.map { route ->
            val fields = route.jsonObject.toMutableMap()
            fields["path"] = JsonPrimitive(encodePolyline(fields["path"]!!.jsonArray))
            JsonObject(fields)
        }
        val body = JsonObject(
            mapOf(
                "version" to data["version"]!!,
                "region" to data["region"]!!,
                "routes" to JsonArray(routes),
                "stops" to data["stops"]!!,
                "trips" to data["period"]!!,
                "stopTimes" to data["attribution"]!!,
                "socketUrl" to JsonPrimitive(liveUrl),
                "statusIntervalSeconds" to data["statusIntervalSeconds"]!!,
            )
        ).toString()
        val etag = "\"" + MessageDigest.getInstance("SHA-256").digest(body.toByteArray())
            .take(8).joinToString("") { "%02x".format(it) } + "\""
        if (ifNoneMatch == etag) return MockResponse().setResponseCode(304).setHeader("ETag", etag)
        return MockResponse().setHeader("Content-Type", "application/json").setHeader("ETag", etag).setBody(body)
    }

    private fun json(body: JsonElement) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    /** A school day: within the term, on a weekday, and not one of the term's days off. */
    private fun isServiceDay(date: LocalDate): Boolean {
        val period = data["period"]!!.jsonObject
        return date >= LocalDate.parse(period["start"]!!.jsonPrimitive.content) &&
            date <= LocalDate.parse(period["end"]!!.jsonPrimitive.content) &&
            date.dayOfWeek.value <= 5 && period["items"]!!.jsonArray.none { it.jsonPrimitive.content == date.toString() }
    }

    /** A trip of [date]: its id, route, and the instant at each of the route's stops. */
    private class Run(val id: Long, val routeId: Long, val stops: List<Pair<Long, Instant>>)

    private fun route(id: Long) = data["routes"]!!.jsonArray.map { it.jsonObject }.first { it["id"]!!.jsonPrimitive.long == id }

    /** The trips of [date] (none on a day without service), each stop at the trip's start plus its offset. */
    private fun runs(date: LocalDate): List<Run> = if (!isServiceDay(date)) emptyList() else data["trips"]!!.jsonArray.map { trip ->
        val fields = trip.jsonObject
        val routeId = fields["routeId"]!!.jsonPrimitive.long
        val start = date.atTime(LocalTime.parse(fields["start"]!!.jsonPrimitive.content)).atZone(zone).toInstant()
        Run(fields["id"]!!.jsonPrimitive.long, routeId, route(routeId)["stops"]!!.jsonArray.map {
            it.jsonObject["stopId"]!!.jsonPrimitive.long to start.plus(it.jsonObject["offset"]!!.jsonPrimitive.long, ChronoUnit.MINUTES)
        })
    }

    private fun status(run: Run, now: Instant) =
        if (now < run.stops.first().second) "before" else if (now < run.stops.last().second) "running" else "ended"

    /** Today's trips; on a day without service, why, and the next school day within the term. */
    private fun today(): JsonObject {
        val now = clock.instant()
        val date = now.atZone(zone).toLocalDate()
        val next = generateSequence(date.plusDays(1)) { it.plusDays(1) }.take(366).firstOrNull(::isServiceDay)
        return buildJsonObject {
            put("serviceDate", date.toString())
            put("serverTime", now.toEpochMilli())
            put("trips", JsonArray(runs(date).map { run ->
                buildJsonObject {
                    put("id", run.id)
                    put("routeId", run.routeId)
                    put("status", status(run, now))
                    put("stopTimes", JsonArray(run.stops.map { (stopId, at) ->
                        buildJsonObject { put("stopId", stopId); put("time", at.atZone(zone).toLocalTime().toString()) }
                    }))
                }
            }))
            if (!isServiceDay(date)) {
                put("noServiceReason", if (date.dayOfWeek.value > 5) "weekend" else "no school")
                next?.let { put("nextServiceDate", it.toString()) }
            }
        }
    }

    /**
     * Today's trip [tripId] stop by stop: a stop is arrived at its time and left 30 seconds
     * later; until then it is expected on time, surely while the trip's bus is on the road.
     */
    private fun timeline(tripId: Long): JsonArray? {
        val now = clock.instant()
        val run = runs(now.atZone(zone).toLocalDate()).firstOrNull { it.id == tripId } ?: return null
        val stopNames = data["stops"]!!.jsonArray.associate { it.jsonObject["id"]!!.jsonPrimitive.long to it.jsonObject["name"]!! }
        return JsonArray(run.stops.mapIndexed { index, (stopId, at) ->
            buildJsonObject {
                put("seq", index + 1)
                put("stopId", stopId)
                put("name", stopNames[stopId]!!)
                put("plannedAt", at.toString())
                if (now < at) {
                    put("expectedAt", at.toString())
                    put("confidence", if (status(run, now) == "running") "HIGH" else "LOW")
                } else {
                    put("arrivedAt", at.toString())
                    if (now >= at.plusSeconds(30)) put("departedAt", at.plusSeconds(30).toString())
                }
                put("status", if (now < at) "PENDING" else "ARRIVED")
            }
        })
    }

    /** The server's clock and data version, whether today has service and how many buses run. */
    private fun status(): JsonObject {
        val now = clock.instant()
        val date = now.atZone(zone).toLocalDate()
        return buildJsonObject {
            put("serverTime", now.toEpochMilli())
            put("version", data["version"]!!)
            put("inService", isServiceDay(date))
            put("runningTrips", runs(date).count { status(it, now) == "running" })
        }
    }

    /**
     * The trips still to come at stop [stopId] today, soonest first, towards the route's last stop;
     * a trip whose bus is on the road is expected on time, with that bus.
     */
    private fun arrivals(stopId: Long): JsonObject? {
        if (data["stops"]!!.jsonArray.none { it.jsonObject["id"]!!.jsonPrimitive.long == stopId }) return null
        val now = clock.instant()
        val stopNames = data["stops"]!!.jsonArray.associate { it.jsonObject["id"]!!.jsonPrimitive.long to it.jsonObject["name"]!! }
        val coming = runs(now.atZone(zone).toLocalDate()).mapNotNull { run -> run.stops.firstOrNull { it.first == stopId && it.second >= now }?.let { run to it.second } }
        return buildJsonObject {
            put("stopId", stopId)
            put("updatedAt", now.toEpochMilli())
            put("arrivals", JsonArray(coming.sortedBy { it.second }.map { (run, at) ->
                val running = status(run, now) == "running"
                val time = at.atZone(zone).toLocalTime().toString()
                buildJsonObject {
                    put("routeId", run.routeId)
                    put("tripId", run.id)
                    put("headsign", stopNames[run.stops.last().first]!!)
                    put("scheduledAt", time)
                    if (running) {
                        put("expectedAt", time)
                        put("vehicleId", data["vehicles"]!!.jsonArray.first { v -> v.jsonObject["trips"]!!.jsonArray.any { it.jsonPrimitive.long == run.id } }.jsonObject["id"]!!)
                    }
                    put("realtime", running)
                }
            }))
        }
    }

    /** Registers an installation whose access code is one of the school's; refuses others (403). */
    private fun register(body: JsonObject): MockResponse {
        val code = data["registrationCodes"]!!.jsonArray.map { it.jsonObject }
            .firstOrNull { it["code"] == body["accessCode"] } ?: return MockResponse().setResponseCode(403)
        val installationId = body["installationId"]?.jsonPrimitive?.content ?: return MockResponse().setResponseCode(400)
        val accountId = "acct-" + MessageDigest.getInstance("SHA-256").digest(installationId.toByteArray())
            .take(4).joinToString("") { "%02x".format(it) }
        val displayName = code["displayName"]!!.jsonPrimitive.content
        accounts[accountId] = displayName
        return json(session(accountId, displayName))
    }

    private fun session(accountId: String, displayName: String) =
        buildJsonObject { put("accountId", accountId); put("displayName", displayName) }

    /** The buses on the road: each running trip's bus, along its route's path by the share of the trip's time gone. */
    private fun vehicles(now: Instant, runs: List<Run>) = JsonArray(runs.filter { status(it, now) == "running" }.map { run ->
        val path = route(run.routeId)["path"]!!.jsonArray.map { p -> p.jsonArray.map { it.jsonPrimitive.double } }
        val legs = path.zipWithNext { a, b -> Math.hypot(b[0] - a[0], b[1] - a[1]) }
        val start = run.stops.first().second
        var left = legs.sum() * Duration.between(start, now).toMillis() / Duration.between(start, run.stops.last().second).toMillis()
        var leg = 0
        while (leg < legs.lastIndex && left > legs[leg]) left -= legs[leg++]
        val share = if (legs[leg] == 0.0) 0.0 else left / legs[leg]
        buildJsonObject {
            put("id", data["vehicles"]!!.jsonArray.first { v -> v.jsonObject["trips"]!!.jsonArray.any { it.jsonPrimitive.long == run.id } }.jsonObject["id"]!!)
            put("tripId", run.id)
            put("lat", path[leg][0] + (path[leg + 1][0] - path[leg][0]) * share)
            put("lng", path[leg][1] + (path[leg + 1][1] - path[leg][1]) * share)
        }
    })

    private fun trip(run: Run, now: Instant) = buildJsonObject {
        put("tripId", run.id)
        put("status", status(run, now))
        run.stops.firstOrNull { now < it.second }?.takeIf { status(run, now) == "running" }?.let { put("nextStopId", it.first) }
    }

    private fun message(type: String, body: JsonObject) = JsonObject(mapOf("type" to JsonPrimitive(type)) + body).toString()

    /**
     * The live feed: on open the data version, the notices and a snapshot of today; then, every
     * [feedIntervalMillis], the buses' positions and each running trip's progress.
     */
    private inner class LiveFeed : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            feeds.add(webSocket)
            val now = clock.instant()
            val runs = runs(now.atZone(zone).toLocalDate())
            webSocket.send(message("data_changed", buildJsonObject { put("version", data["version"]!!) }))
            data["notices"]!!.jsonArray.forEach { webSocket.send(message("notice", it.jsonObject)) }
            webSocket.send(message("snapshot", buildJsonObject {
                put("serverTime", now.toEpochMilli())
                put("vehicles", vehicles(now, runs))
                put("trips", JsonArray(runs.map { trip(it, now) }))
            }))
            lateinit var task: java.util.concurrent.ScheduledFuture<*>
            task = ticker.scheduleAtFixedRate({
                val tick = clock.instant()
                val today = runs(tick.atZone(zone).toLocalDate())
                val sent = webSocket.send(message("vehicles", buildJsonObject {
                    put("serverTime", tick.toEpochMilli())
                    put("vehicles", vehicles(tick, today))
                }))
                today.filter { status(it, tick) == "running" }.forEach { webSocket.send(message("trip", trip(it, tick))) }
                if (!sent) task.cancel(false).also { feeds.remove(webSocket) }
            }, feedIntervalMillis, feedIntervalMillis, TimeUnit.MILLISECONDS)
        }

        /** Answers the app's close, which ends the feed (sends then fail and stop the ticks). */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
        }
    }

    /** Encodes [lat, lng] pairs in the encoded-polyline format (five decimal places). */
    private fun encodePolyline(points: JsonArray): String {
        val out = StringBuilder()
        var last = longArrayOf(0, 0)
        for (point in points) {
            val pair = point.jsonArray
            val next = longArrayOf(
                Math.round(pair[0].jsonPrimitive.double * 1e5),
                Math.round(pair[1].jsonPrimitive.double * 1e5),
            )
            for (i in 0..1) {
                val delta = next[i] - last[i]
                var value = if (delta < 0) (delta shl 1).inv() else delta shl 1
                while (value >= 0x20) {
                    out.append(((0x20 or (value and 0x1f).toInt()) + 63).toChar())
                    value = value shr 5
                }
                out.append((value + 63).toInt().toChar())
            }
            last = next
        }
        return out.toString()
    }
}
