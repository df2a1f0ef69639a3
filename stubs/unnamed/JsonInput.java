package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializersKt;

/** Stand-in for kotlinx.serialization.json's JsonDecoder as the JSON serializers use it, with its verify helpers. */
public final class JsonInput {
    public final JsonDecoder decoder;

    public JsonInput(JsonDecoder decoder) {
        this.decoder = decoder;
    }

    /** Throws unless the encoder writes JSON. */
    public static void checkEncoder(Encoder encoder) {
        JsonElementSerializersKt.asJsonEncoder(encoder);
    }

    /** Throws unless the decoder reads JSON. */
    public static void checkDecoder(Decoder decoder) {
        JsonElementSerializersKt.asJsonDecoder(decoder);
    }

    /** The next value, read as a JSON element. */
    public JsonElement decodeJsonElement() {
        return decoder.decodeJsonElement();
    }

    /** The Json format that reads. */
    public Json getConfig() {
        return decoder.getJson();
    }
}
