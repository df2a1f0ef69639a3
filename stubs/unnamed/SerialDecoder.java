/*
 * Unlike Decoder, offers only beginStructure, handed to the wrapped decoder.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

/** Stand-in for kotlinx.serialization's Decoder: wraps the real decoder. */
public final class SerialDecoder {
    public final Decoder decoder;

    public SerialDecoder(Decoder decoder) {
        this.decoder = decoder;
    }

    public final CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        return decoder.beginStructure(descriptor);
    }
}
