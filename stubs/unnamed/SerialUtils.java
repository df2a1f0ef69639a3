package unnamed;

/** Stand-in for library helpers that the shrinker gathered under SerialUtils. */
public final class SerialUtils {
    /** kotlinx.serialization.json's verify: the decoder must be a JSON decoder. */
    public static void checkDecoder(pk0 decoder) {
        JsonInput.checkDecoder(decoder.decoder);
    }

    /** kotlinx.serialization.json's verify: the encoder must be a JSON encoder. */
    public static void checkEncoder(vw encoder) {
        JsonInput.checkEncoder(encoder.encoder);
    }
}
