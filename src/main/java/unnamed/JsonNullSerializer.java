/*
 * Serializes JsonNull for kotlinx.serialization. The descriptor is built once when the class
 * loads. serialize checks the encoder and writes a null. deserialize checks the decoder and
 * accepts only a null literal, returning the shared JsonNull.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonNull;

public final class JsonNullSerializer implements KSerializer {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
    public static final NullDescriptor descriptor;

    static {
        // No element descriptors, because a null value has no children.
        SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[0];
        descriptor = Descriptors.buildNamed("kotlinx.serialization.json.JsonNull", NullKind.NULL, serialDescriptorArr);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The value argument is never read, so whatever is passed is written as null.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        JsonInput.checkEncoder(encoder);
        encoder.encodeNull();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonInput.checkDecoder(decoder);
        // A true not-null mark means the next token is something other than null, which is
        // rejected. Only the null literal, which is then consumed, yields JsonNull.INSTANCE.
        if (decoder.decodeNotNullMark()) {
            throw new JsonDecodingException(ComposableHelpers.formatErrorMessage(-1, "Expected 'null' literal", null, null, null), null);
        }
        decoder.decodeNull();
        return JsonNull.INSTANCE;
    }
}
