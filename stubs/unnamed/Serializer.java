package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stand-in for kotlinx.serialization's KSerializer: b deserializes,
 * d serializes, e is the descriptor. It is a real KSerializer, handing the library's calls on.
 */
public interface Serializer extends KSerializer<Object> {
    /** Reads a value. */
    Object b(SerialDecoder decoder);

    /** Writes a value. */
    void d(EncoderAndModifiers encoder, Object value);

    /** The descriptor. */
    SerialDescriptor e();

    @Override
    default SerialDescriptor getDescriptor() {
        return e();
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return b(new SerialDecoder(decoder));
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        d(new EncoderAndModifiers(encoder, null), value);
    }
}
