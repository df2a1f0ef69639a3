package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/** Stand-in for library helpers that the shrinker gathered under SerialUtils. */
public final class SerialUtils {
    /** Compose's Color(0xAARRGGBB) as a packed color. */
    public static long colorOf(long argb) {
        return ColorKt.Color(argb);
    }

    /** kotlinx.serialization.json's verify: the decoder must be a JSON decoder. */
    public static void checkDecoder(SerialDecoder decoder) {
        JsonInput.checkDecoder(decoder.decoder);
    }

    /** kotlinx.serialization.json's verify: the encoder must be a JSON encoder. */
    public static void checkEncoder(EncoderAndModifiers encoder) {
        JsonInput.checkEncoder(encoder.encoder);
    }
}
