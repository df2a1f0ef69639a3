/*
 * kotlinx.serialization serializer for TodayDto with five elements: serviceDate, serverTime and
 * trips are required, while noServiceReason and nextServiceDate are optional. deserialize reads
 * elements in whatever order the decoder yields them and records which ones arrived in a bit mask
 * passed to the TodayDto constructor. serialize writes the required elements and each optional one
 * only when needed. The descriptor, childSerializers and both directions must agree on indices 0
 * to 4.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.time.LocalDate;
import java.util.List;

public final class TodayDtoSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is created before the static block runs, so the descriptor built there can refer to
     * it.
     */
    public static final TodayDtoSerializer INSTANCE = new TodayDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor(
                "com.schoolbusnow.student.network.dto.TodayDto", INSTANCE, 5);
        generated.addElement("serviceDate", false);
        generated.addElement("serverTime", false);
        generated.addElement("trips", false);
        // true marks an element as optional, so it may be absent from input; the three false ones
        // are required.
        generated.addElement("noServiceReason", true);
        generated.addElement("nextServiceDate", true);
        descriptor = generated;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = TodayDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // Index 2's serializer comes lazily from TodayDto's shared array, the same source that
        // childSerializers and serialize use.
        Lazy[] serializers = TodayDto.lazySerializers;
        Object serviceDate = null;
        Object trips = null;
        Object noServiceReason = null;
        Object nextServiceDate = null;
        // Bit i is set once element i is read. Input with only the three required elements gives
        // 0b00111 = 7, and adding nextServiceDate gives 23.
        int seenMask = 0;
        // Elements never read reach the constructor as 0 for serverTime and null for the rest.
        long serverTime = 0;
        boolean reading = true;
        while(reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch(index) {
                case 0: {
                    serviceDate = composite.decodeSerializableElement(serialDescriptor, 0, LocalDateSerializer.INSTANCE, serviceDate);
                    seenMask |= 1;
                    break;
                }
                case 1: {
                    serverTime = composite.decodeLongElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                }
                case 2: {
                    trips = composite.decodeSerializableElement(serialDescriptor, 2, ((KSerializer)serializers[2].getValue()), trips);
                    seenMask |= 4;
                    break;
                }
                case 3: {
                    noServiceReason = composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, noServiceReason);
                    seenMask |= 8;
                    break;
                }
                case 4: {
                    nextServiceDate = composite.decodeNullableSerializableElement(serialDescriptor, 4, LocalDateSerializer.INSTANCE, nextServiceDate);
                    seenMask |= 16;
                    break;
                }
                case -1: {
                    // no more elements in this structure
                    reading = false;
                    break;
                }
                default: {
                    // An index outside -1 to 4 goes to ErrorLogger.unknownIndex; if that call
                    // returns, deserialize returns null.
                    ErrorLogger.unknownIndex(index);
                    return null;
                }
            }
        }

        composite.endStructure(serialDescriptor);
        return new TodayDto(seenMask, ((LocalDate)serviceDate), serverTime, ((List)trips), ((String)noServiceReason), ((LocalDate)nextServiceDate));
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = TodayDto.lazySerializers;
        LocalDateSerializer dateSerializer = LocalDateSerializer.INSTANCE;
        // Order matches the element indices, and the two optional elements are wrapped by
        // ParseUtils.nullable, as their decoding also allows null.
        return new KSerializer[]{dateSerializer, LongSerializer.INSTANCE, ((KSerializer)serializers[2].getValue()), ParseUtils.nullable(StringSerializer.INSTANCE), ParseUtils.nullable(dateSerializer)};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TodayDto dto = (TodayDto)value;
        SerialDescriptor serialDescriptor = TodayDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        Lazy[] serializers = TodayDto.lazySerializers;
        LocalDateSerializer dateSerializer = LocalDateSerializer.INSTANCE;
        // Required elements 0 to 2 are written unconditionally, in index order.
        composite.encodeSerializableElement(serialDescriptor, 0, dateSerializer, dto.serviceDate);
        composite.encodeLongElement(serialDescriptor, 1, dto.serverTime);
        composite.encodeSerializableElement(serialDescriptor, 2, ((KSerializer)serializers[2].getValue()), dto.trips);
        Object optional = dto.noServiceReason;
        // An optional element is skipped when it is null unless the format asks to encode
        // defaults, so by default a null reason is omitted, and otherwise it is written as null.
        if((composite.shouldEncodeElementDefault(serialDescriptor, 3)) || (optional != null)) {
            composite.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, ((String)optional));
        }

        // The same local is reused for element 4, so it is read again from dto before the check.
        optional = dto.nextServiceDate;
        if((composite.shouldEncodeElementDefault(serialDescriptor, 4)) || (optional != null)) {
            composite.encodeNullableSerializableElement(serialDescriptor, 4, dateSerializer, ((LocalDate)optional));
        }

        composite.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return TodayDtoSerializer.descriptor;
    }
}
