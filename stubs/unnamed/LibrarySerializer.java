package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** A library KSerializer seen under the shrinker's Serializer letters (the shrunk library's serializers were all Serializer). */
public class LibrarySerializer implements Serializer {
    public final KSerializer serializer;

    public LibrarySerializer(KSerializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public final Object deserialize(SerialDecoder decoder) {
        return serializer.deserialize(decoder.decoder);
    }

    @Override
    public final void serialize(EncoderAndModifiers encoder, Object value) {
        serializer.serialize(encoder.encoder, value);
    }

    @Override
    public final SerialDescriptor descriptor() {
        return new BuiltDescriptor(serializer.getDescriptor());
    }
}
