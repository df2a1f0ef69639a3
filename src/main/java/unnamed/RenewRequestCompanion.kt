/*
 * Gives RenewRequest a hand-written kotlinx serializer for its two optional strings, appVersion
 * and osVersion. Encoding writes only the non-null ones; decoding reads element indices until the
 * decoder reports done, collects each string and builds a bitmask of which were present.
 * RenewRequest is then built from that mask and the two values.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** RenewRequest's companion: hands out its serializer. */
class RenewRequestCompanion {
    fun serializer(): KSerializer<RenewRequest> = RenewRequestSerializer
}

/** RenewRequest's two optional strings; a null one is left out. */
private object RenewRequestSerializer : KSerializer<RenewRequest> {
    override val descriptor = buildClassSerialDescriptor("com.schoolbusnow.student.network.dto.RenewRequest") {
        element<String?>("appVersion", isOptional = true)
        element<String?>("osVersion", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: RenewRequest) = encoder.encodeStructure(descriptor) {
        // A null value writes no element, so decoding later leaves that slot null and its bit
        // clear.
        value.appVersion?.let { encodeStringElement(descriptor, 0, it) }
        value.osVersion?.let { encodeStringElement(descriptor, 1, it) }
    }

    override fun deserialize(decoder: Decoder): RenewRequest = decoder.decodeStructure(descriptor) {
        var seen = 0
        val values = arrayOfNulls<String>(2)
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // Indices follow the descriptor's element order, so only 0 and 1 are valid.
            if (index !in 0..1) throw SerializationException("An unknown field for index $index")
            values[index] = decodeStringElement(descriptor, index)
            // Bit n marks element n as present: appVersion alone gives 1, osVersion alone 2, both
            // 3.
            seen = seen or (1 shl index)
        }
        RenewRequest(seen, values[0], values[1])
    }
}
