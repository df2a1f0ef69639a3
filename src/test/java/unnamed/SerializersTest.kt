/*
 * Round-trips the app's DTOs through appJson. Most tests decode a JSON string, check some fields,
 * and re-encode to compare with the exact original text, which also checks field order and that
 * null or default fields are left out. Covered here are the today and timeline DTOs, the register
 * and renew requests, and the BaseMessage family chosen by its "type" field. The JsonObject and
 * JsonNull serializers are covered too, along with MissingFieldException for absent required
 * fields.
 */
package unnamed

import java.time.Instant
import java.time.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The first-commit serializers, each reading and writing its DTO through the app's Json. */
class SerializersTest {

    /**
     * serializer() is cast so it can type ListSerializer and decodeFromString; the cast is
     * unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private val timeline = TimelineStopDto.Companion.serializer() as KSerializer<TimelineStopDto>
    @Suppress("UNCHECKED_CAST")
    private val register = RegisterRequest.Companion.serializer() as KSerializer<RegisterRequest>

    @Test
    fun todayDtoRoundTrips() {
        val json = """{"serviceDate":"2026-12-07","serverTime":1765063800000,"trips":[{"id":11,"routeId":1,"status":"running","stopTimes":[{"stopId":101,"time":"07:30"}]}]}"""
        val today = appJson.decodeFromString(serializer<TodayDto>(), json)
        assertEquals(LocalDate.of(2026, 12, 7), today.serviceDate)
        assertEquals(listOf(TodayDto.StopTimeDto(101, "07:30")), today.trips.single().stopTimes)
        // The optional fields, null here, are left out on encode.
        assertEquals(json, appJson.encodeToString(serializer<TodayDto>(), today))
    }

    @Test
    fun timelineStopsRoundTrip() {
        // The first stop has arrivedAt but no expectedAt or confidence, the second the reverse, so
        // the exact re-encode shows that absent optional fields stay absent.
        val json = """[{"seq":1,"stopId":101,"name":"Riverside","plannedAt":"2026-12-07T22:30:00Z","arrivedAt":"2026-12-07T22:30:00Z","status":"ARRIVED"},""" +
            """{"seq":2,"stopId":102,"name":"Library","plannedAt":"2026-12-07T22:36:00Z","expectedAt":"2026-12-07T22:37:00Z","confidence":"HIGH","status":"PENDING"}]"""
        val stops = appJson.decodeFromString(ListSerializer(timeline), json)
        // The ISO-8601 string decodes to an Instant, and confidence decodes to its enum constant.
        assertEquals(Instant.parse("2026-12-07T22:37:00Z"), stops[1].expectedAt)
        assertEquals(Confidence.HIGH, stops[1].confidence)
        assertEquals(ArrivalStatus.ARRIVED, stops[0].status)
        assertEquals(json, appJson.encodeToString(ListSerializer(timeline), stops))
    }

    @Test
    fun requestsRoundTrip() {
        val json = """{"accessCode":"HANBIT-3A","installationId":"i-1","osVersion":"15"}"""
        val request = appJson.decodeFromString(register, json)
        assertEquals("HANBIT-3A", request.accessCode)
        assertEquals(json, appJson.encodeToString(register, request))
        // Only osVersion is given, yet the result equals RenewRequest(2, null, "15"), so the other
        // fields take their defaults 2 and null and are left out again on encode.
        val renew = appJson.decodeFromString(RenewRequest.Companion.serializer(), """{"osVersion":"15"}""")
        assertEquals(RenewRequest(2, null, "15"), renew)
        assertEquals("""{"osVersion":"15"}""", appJson.encodeToString(RenewRequest.Companion.serializer(), renew))
    }

    @Test
    fun typedMessagesDecodeByType() {
        // Every message decodes through the one BaseMessage serializer, which picks the subtype by
        // "type".
        fun decode(json: String) = appJson.decodeFromString(BaseMessage.serializer(), json)
        assertEquals(NoticeMessage(1, "Snow", "Buses run late"), decode("""{"type":"notice","id":1,"title":"Snow","body":"Buses run late"}"""))
        assertEquals(TripMessage(11, "running", 102), decode("""{"type":"trip","tripId":11,"status":"running","nextStopId":102}"""))
        assertEquals(DataChangedMessage("v2"), decode("""{"type":"data_changed","version":"v2"}"""))
        val bus = VehicleDto(7, 11, 37.5, 127.0)
        val busJson = """{"id":7,"tripId":11,"lat":37.5,"lng":127.0}"""
        // A snapshot nests vehicles and trip entries, and each entry without nextStopId decodes as
        // a TripMessage without it.
        assertEquals(SnapshotMessage(5, listOf(bus), listOf(TripMessage(11, "running"))),
            decode("""{"type":"snapshot","serverTime":5,"vehicles":[$busJson],"trips":[{"tripId":11,"status":"running"}]}"""))
        assertEquals(VehiclesMessage(5, listOf(bus)), decode("""{"type":"vehicles","serverTime":5,"vehicles":[$busJson]}"""))
        // An unrecognised type decodes to UnknownMessage holding that type string, and its other
        // fields such as "free" are dropped.
        assertEquals(UnknownMessage("seats"), decode("""{"type":"seats","free":3}"""))
        // "Trip" is not "trip", and a missing or null type reads as unknown too.
        assertEquals(UnknownMessage("Trip"), decode("""{"type":"Trip"}"""))
        // A null type gives UnknownMessage with no argument.
        assertEquals(UnknownMessage(), decode("""{"type":null}"""))
        // Encoding writes only the subtype's own fields, with no "type" field.
        assertEquals("""{"version":"v2"}""", appJson.encodeToString(BaseMessage.serializer(), DataChangedMessage("v2")))
    }

    @Test
    fun jsonObjectAndJsonNull() {
        // A JSON null inside an object decodes to JsonNull, not to a Kotlin null.
        val obj = appJson.decodeFromString(OpMapSerializer.INSTANCE, """{"a":1,"b":null}""")
        assertEquals(JsonObject(mapOf("a" to JsonPrimitive(1), "b" to JsonNull)), obj)
        assertEquals("""{"a":1,"b":null}""", appJson.encodeToString(OpMapSerializer.INSTANCE, obj))
        assertEquals(JsonNull, appJson.decodeFromString(JsonNullSerializer.INSTANCE, "null"))
        assertEquals("null", appJson.encodeToString(JsonNullSerializer.INSTANCE, JsonNull))
        // Any literal other than null is refused with a SerializationException carrying this
        // message.
        val notNull = assertThrows(SerializationException::class.java) { appJson.decodeFromString(JsonNullSerializer.INSTANCE, "0") }
        assertEquals("Expected 'null' literal", notNull.message)
    }

    @Test
    fun missingRequiredFieldsAreRefused() {
        val today = assertThrows(MissingFieldException::class.java) {
            appJson.decodeFromString(serializer<TodayDto>(), """{"serviceDate":"2026-12-07","trips":[]}""")
        }
        // missingFields lists only serverTime, the single required field left out here.
        assertEquals(listOf("serverTime"), today.missingFields)
        assertThrows(MissingFieldException::class.java) {
            // This stop lacks status, which is refused, while its absent arrivedAt, expectedAt and
            // confidence are allowed, as the round trip shows.
            appJson.decodeFromString(timeline, """{"seq":1,"stopId":1,"name":"A","plannedAt":"2026-12-07T22:30:00Z"}""")
        }
        assertThrows(MissingFieldException::class.java) {
            // Only accessCode is given, so the request's other required fields are missing.
            appJson.decodeFromString(register, """{"accessCode":"x"}""")
        }
    }
}
