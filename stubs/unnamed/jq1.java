package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stand-in for kotlinx.serialization's KSerializer under the shrinker's letters: b deserializes,
 * d serializes, e is the descriptor. It is a real KSerializer, handing the library's calls on.
 */
public interface jq1 extends KSerializer<Object> {
    /** Reads a value. */
    Object b(pk0 decoder);

    /** Writes a value. */
    void d(vw encoder, Object value);

    /** The descriptor. */
    ho3 e();

    @Override
    default SerialDescriptor getDescriptor() {
        return e();
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return b(new pk0(decoder));
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        d(new vw(encoder, null), value);
    }
}
