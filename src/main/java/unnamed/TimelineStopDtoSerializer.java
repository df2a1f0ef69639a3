/*
 * Encodes and decodes TimelineStopDto as a nine-field kotlinx.serialization structure. The static
 * block creates the single INSTANCE and a GeneratedSerialDescriptor whose element order, seq
 * through status, fixes indices 0 to 8. serialize, deserialize and elementSerializers all rely on
 * those indices, so reordering one means reordering all. Timestamps go through
 * JavaInstantSerializer, and fields 5 and 8 take their serializers from the lazy
 * TimelineStopDto.childSerializers array. deserialize gathers values into locals in whatever order
 * the input gives them and records each field seen in a bit mask handed to the TimelineStopDto
 * constructor.
 */
package unnamed;

import java.time.Instant;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class TimelineStopDtoSerializer implements PluginGeneratedSerializer {

    public static final TimelineStopDtoSerializer INSTANCE;
    /**
     * Shared by every call; built in the static block with nine declared elements.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(SerialDecoder decoder) {
        SerialDescriptor descriptor = TimelineStopDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Lazy serializers for fields 5 and 8; getValue() is called each time one of them is used.
        LazyValue[] lazyList = TimelineStopDto.childSerializers;
        // Locals start at zero or null, so a field that never appears reaches the constructor with
        // that value and its mask bit clear.
        int seq = 0;
        long stopId = 0L;
        String name = null;
        Instant plannedAt = null;
        Instant expectedAt = null;
        Confidence confidence = null;
        Instant arrivedAt = null;
        Instant departedAt = null;
        ArrivalStatus status = null;
        // Bit n is set when field n is decoded; reading only seq, name and status gives 0x1 | 0x4
        // | 0x100 = 0x105.
        int index = 0;
        // flag stays true until token -1, so the loop keeps reading fields until the decoder
        // reports the end.
        boolean flag = true;

        while (flag) {
            // decodeElementIndex returns the next field index found in the input, or -1 when the
            // structure has no more fields.
            int token = composite.decodeElementIndex(descriptor);
            switch (token) {
                case -1:
                    flag = false;
                    break;
                case 0:
                    // A repeated index overwrites the local and sets the same bit again; object
                    // fields also pass their current local as the previous value.
                    seq = composite.decodeIntElement(descriptor, 0);
                    index |= 0x1;
                    break;
                case 1:
                    stopId = composite.decodeLongElement(descriptor, 1);
                    index |= 0x2;
                    break;
                case 2:
                    name = composite.decodeStringElement(descriptor, 2);
                    index |= 0x4;
                    break;
                case 3:
                    // Fields 3 and 8 are read with decodeSerializableElement. Fields 4 to 7 use
                    // decodeNullableSerializableElement, the same indices elementSerializers() wraps with
                    // SerializerAndModifierHelpers.nullable.
                    plannedAt = (Instant) composite.decodeSerializableElement(descriptor, 3, JavaInstantSerializer.INSTANCE, plannedAt);
                    index |= 0x8;
                    break;
                case 4:
                    expectedAt = (Instant) composite.decodeNullableSerializableElement(descriptor, 4, JavaInstantSerializer.INSTANCE, expectedAt);
                    index |= 0x10;
                    break;
                case 5:
                    confidence = (Confidence) composite.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            (Serializer) lazyList[5].getValue(),
                            confidence
                    );
                    index |= 0x20;
                    break;
                case 6:
                    arrivedAt = (Instant) composite.decodeNullableSerializableElement(descriptor, 6, JavaInstantSerializer.INSTANCE, arrivedAt);
                    index |= 0x40;
                    break;
                case 7:
                    departedAt = (Instant) composite.decodeNullableSerializableElement(descriptor, 7, JavaInstantSerializer.INSTANCE, departedAt);
                    index |= 0x80;
                    break;
                case 8:
                    status = (ArrivalStatus) composite.decodeSerializableElement(
                            descriptor,
                            8,
                            (Serializer) lazyList[8].getValue(),
                            status
                    );
                    index |= 0x100;
                    break;
                // An index outside 0..8 goes to ThrowHelpers.throwUnknownFieldException; null is returned if that call comes back.
                default:
                    ThrowHelpers.throwUnknownFieldException(token);
                    return null;
            }
        }

        // endStructure runs only after token -1, before the object is built.
        composite.endStructure(descriptor);
        // The mask is passed first, ahead of the nine values in field order; input without
        // confidence, for example, leaves bit 0x20 clear.
        return new TimelineStopDto(
                index,
                seq,
                stopId,
                name,
                plannedAt,
                expectedAt,
                confidence,
                arrivedAt,
                departedAt,
                status
        );
    }

    @Override
    public final Serializer[] elementSerializers() {
        // Order must follow field indices 0 to 8. Only the optional fields 4 to 7 are wrapped by
        // SerializerAndModifierHelpers.nullable.
        return new Serializer[] {
                PrimitiveIntSerializer.INSTANCE,
                PrimitiveLongSerializer.INSTANCE,
                PrimitiveStringSerializer.INSTANCE,
                JavaInstantSerializer.INSTANCE,
                SerializerAndModifierHelpers.nullable(JavaInstantSerializer.INSTANCE),
                SerializerAndModifierHelpers.nullable((Serializer) TimelineStopDto.childSerializers[5].getValue()),
                SerializerAndModifierHelpers.nullable(JavaInstantSerializer.INSTANCE),
                SerializerAndModifierHelpers.nullable(JavaInstantSerializer.INSTANCE),
                (Serializer) TimelineStopDto.childSerializers[8].getValue()
        };
    }

    @Override
    public final void serialize(EncoderAndModifiers encoder, Object value) {
        // The cast throws ClassCastException for any value that is not a TimelineStopDto.
        TimelineStopDto stopDto = (TimelineStopDto) value;
        SerialDescriptor descriptor = TimelineStopDtoSerializer.descriptor;
        EncoderAndModifiers composite = encoder.beginStructure(descriptor);
        LazyValue[] lazyList = TimelineStopDto.childSerializers;
        // Fields are written in index order 0 to 8, each tagged with its index in the descriptor.
        composite.encodeIntElement(descriptor, 0, stopDto.seq);
        composite.encodeLongElement(descriptor, 1, stopDto.stopId);
        composite.encodeStringElement(descriptor, 2, stopDto.name);
        composite.encodeSerializableElement(descriptor, 3, JavaInstantSerializer.INSTANCE, stopDto.plannedAt);
        // Optional fields are written only when non-null, or when shouldEncodeElementDefault asks for every field. Fields
        // 0 to 3 and 8 are always written.
        if (composite.shouldEncodeElementDefault(descriptor) || stopDto.expectedAt != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, JavaInstantSerializer.INSTANCE, stopDto.expectedAt);
        }
        // With only expectedAt non-null and shouldEncodeElementDefault returning false, the output
        // holds indices 0, 1, 2, 3, 4 and 8.
        if (composite.shouldEncodeElementDefault(descriptor) || stopDto.confidence != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, (Serializer) lazyList[5].getValue(), stopDto.confidence);
        }
        if (composite.shouldEncodeElementDefault(descriptor) || stopDto.arrivedAt != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, JavaInstantSerializer.INSTANCE, stopDto.arrivedAt);
        }
        if (composite.shouldEncodeElementDefault(descriptor) || stopDto.departedAt != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, JavaInstantSerializer.INSTANCE, stopDto.departedAt);
        }
        // status uses lazyList[8] directly, matching the unwrapped serializer that
        // elementSerializers gives index 8.
        composite.encodeSerializableElement(descriptor, 8, (Serializer) lazyList[8].getValue(), stopDto.status);
        composite.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor descriptor() {
        return descriptor;
    }

    static {
        TimelineStopDtoSerializer serializer = new TimelineStopDtoSerializer();
        INSTANCE = serializer;
        // The descriptor is built with the serializer itself and an element count of 9, which
        // matches the nine declareElement calls below.
        GeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new GeneratedSerialDescriptor("com.schoolbusnow.student.network.dto.TimelineStopDto", serializer, 9);
        // The true flag marks fields 4 to 7 as optional, matching the conditional writes in serialize.
        // Names and order form the encoded keys.
        pluginGeneratedSerialDescriptor.declareElement("seq", false);
        pluginGeneratedSerialDescriptor.declareElement("stopId", false);
        pluginGeneratedSerialDescriptor.declareElement("name", false);
        pluginGeneratedSerialDescriptor.declareElement("plannedAt", false);
        pluginGeneratedSerialDescriptor.declareElement("expectedAt", true);
        pluginGeneratedSerialDescriptor.declareElement("confidence", true);
        pluginGeneratedSerialDescriptor.declareElement("arrivedAt", true);
        pluginGeneratedSerialDescriptor.declareElement("departedAt", true);
        pluginGeneratedSerialDescriptor.declareElement("status", false);
        // descriptor is assigned only after all nine elements are declared.
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
