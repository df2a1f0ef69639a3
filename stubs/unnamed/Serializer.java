package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stand-in for kotlinx.serialization's KSerializer, over the stand-in decoder and encoder:
 * deserialize, serialize and descriptor(). It is a real KSerializer, handing the library's calls on.
 */
public interface Serializer extends KSerializer<Object> {
    /** Reads a value. */
    Object deserialize(SerialDecoder decoder);

    /** Writes a value. */
    void serialize(EncoderAndModifiers encoder, Object value);

    /** The descriptor. */
    SerialDescriptor descriptor();

    @Override
    default SerialDescriptor getDescriptor() {
        return descriptor();
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return deserialize(new SerialDecoder(decoder));
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        serialize(new EncoderAndModifiers(encoder, null), value);
    }
}
