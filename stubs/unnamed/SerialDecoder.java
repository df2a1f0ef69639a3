package unnamed;

import kotlinx.serialization.encoding.Decoder;

/** Stand-in for kotlinx.serialization's Decoder: wraps the real decoder. */
public final class SerialDecoder {
    public final Decoder decoder;

    public SerialDecoder(Decoder decoder) {
        this.decoder = decoder;
    }

    /** beginStructure. */
    public final dc0 s(ho3 descriptor) {
        return new dc0(decoder.beginStructure(descriptor));
    }
}
