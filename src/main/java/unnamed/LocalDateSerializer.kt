/*
 * Converts a LocalDate to and from plain JSON text for kotlinx.serialization, writing the date's
 * ISO-8601 form and parsing that form back.
 */
package unnamed

import java.time.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A date as the server writes it: ISO-8601, "2026-12-07". */
object LocalDateSerializer : KSerializer<LocalDate> {
    /**
     * Declaring a primitive string kind makes the date a bare string value, not an object.
     */
    override val descriptor = PrimitiveSerialDescriptor("java.time.LocalDate", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDate) = encoder.encodeString(value.toString())

    /**
     * LocalDate.parse throws DateTimeParseException on text that is not ISO-8601.
     */
    override fun deserialize(decoder: Decoder): LocalDate = LocalDate.parse(decoder.decodeString())
}
