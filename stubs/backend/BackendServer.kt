// Stand-in for the app's own server, which can't be had: serves the app's API on this machine
// (over OkHttp's mockwebserver), computing each answer from the data file school.json beside it.
package backend

import java.security.MessageDigest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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

    fun start() {
        server.dispatcher = this
        server.start()
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath.removePrefix("/api/v1/")
        val response = when {
            request.method == "GET" && path == "bootstrap" -> bootstrap(request.getHeader("If-None-Match"))
            else -> MockResponse().setResponseCode(404)
        }
        println("backend: ${request.method} ${request.path}" +
            (request.getHeader("If-None-Match")?.let { " If-None-Match: $it" } ?: "") +
            " -> ${response.status}")
        return response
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
            )
        ).toString()
        val etag = "\"" + MessageDigest.getInstance("SHA-256").digest(body.toByteArray())
            .take(8).joinToString("") { "%02x".format(it) } + "\""
        if (ifNoneMatch == etag) return MockResponse().setResponseCode(304).setHeader("ETag", etag)
        return MockResponse().setHeader("Content-Type", "application/json").setHeader("ETag", etag).setBody(body)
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
