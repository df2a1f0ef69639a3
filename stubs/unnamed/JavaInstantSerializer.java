package unnamed;

import java.time.Instant;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/** Stand-in for the serializer of java.time.Instant: an ISO-8601 string. */
public final class JavaInstantSerializer implements Serializer {
    public static final JavaInstantSerializer INSTANCE = new JavaInstantSerializer();
    private static final SerialDescriptor descriptor = new BuiltDescriptor(
            SerialDescriptorsKt.PrimitiveSerialDescriptor("java.time.Instant", PrimitiveKind.STRING.INSTANCE));

    @Override
    public Object deserialize(SerialDecoder decoder) {
        return Instant.parse(decoder.decoder.decodeString());
    }

    @Override
    public void serialize(EncoderAndModifiers encoder, Object value) {
        encoder.encoder.encodeString(value.toString());
    }

    @Override
    public SerialDescriptor descriptor() {
        return descriptor;
    }
}
