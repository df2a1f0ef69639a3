package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonElementSerializersKt;

/** Stand-in for library functions that the shrinker gathered under Serializations. */
public final class Serializations {
    /** kotlinx.serialization.json's asJsonDecoder: the decoder as a JSON decoder, or throws. */
    public static JsonInput decodeJsonElement(Decoder decoder) {
        return new JsonInput(JsonElementSerializersKt.asJsonDecoder(decoder));
    }
}
