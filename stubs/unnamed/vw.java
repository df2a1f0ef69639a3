package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stand-in for kotlinx.serialization's Encoder and CompositeEncoder, which the shrinker merged:
 * wraps the real encoder (before beginStructure) or the real composite encoder (after it).
 */
public final class vw {
    public final Encoder encoder;
    public final CompositeEncoder composite;

    public vw(Encoder encoder, CompositeEncoder composite) {
        this.encoder = encoder;
        this.composite = composite;
    }

    /** beginStructure. */
    public final vw v(ho3 descriptor) {
        return new vw(null, encoder.beginStructure(descriptor));
    }

    /** encodeIntElement. */
    public final void N(ho3 descriptor, int index, int value) {
        composite.encodeIntElement(descriptor, index, value);
    }

    /** encodeLongElement. */
    public final void P(ho3 descriptor, int index, long value) {
        composite.encodeLongElement(descriptor, index, value);
    }

    /** encodeStringElement. */
    public final void W(ho3 descriptor, int index, String value) {
        composite.encodeStringElement(descriptor, index, value);
    }

    /** encodeSerializableElement. */
    public final void S(ho3 descriptor, int index, jq1 serializer, Object value) {
        composite.encodeSerializableElement(descriptor, index, serializer, value);
    }

    /** encodeNullableSerializableElement. */
    public final void R(ho3 descriptor, int index, jq1 serializer, Object value) {
        composite.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    /**
     * shouldEncodeElementDefault. The shrinker dropped the index, which JSON (the one format
     * here) ignores; element 0 is asked.
     */
    public final boolean B0(ho3 descriptor) {
        return composite.shouldEncodeElementDefault(descriptor, 0);
    }

    /** endStructure. */
    public final void c0(ho3 descriptor) {
        composite.endStructure(descriptor);
    }
}
