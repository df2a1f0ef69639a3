package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;

/** Stand-in for kotlinx.serialization's CompositeDecoder under the shrinker's letters: wraps the real one. */
public final class dc0 {
    public final CompositeDecoder composite;

    public dc0(CompositeDecoder composite) {
        this.composite = composite;
    }

    /** decodeElementIndex: the next element's index, or -1 at the end. */
    public final int e(ho3 descriptor) {
        return composite.decodeElementIndex(descriptor);
    }

    /** decodeIntElement. */
    public final int q(ho3 descriptor, int index) {
        return composite.decodeIntElement(descriptor, index);
    }

    /** decodeLongElement. */
    public final long D(ho3 descriptor, int index) {
        return composite.decodeLongElement(descriptor, index);
    }

    /** decodeStringElement. */
    public final String j(ho3 descriptor, int index) {
        return composite.decodeStringElement(descriptor, index);
    }

    /** decodeSerializableElement. */
    public final Object p(ho3 descriptor, int index, Serializer serializer, Object previous) {
        return composite.decodeSerializableElement(descriptor, index, serializer, previous);
    }

    /** decodeNullableSerializableElement. */
    public final Object w(ho3 descriptor, int index, Serializer serializer, Object previous) {
        return composite.decodeNullableSerializableElement(descriptor, index, serializer, previous);
    }

    /** endStructure. */
    public final void m(ho3 descriptor) {
        composite.endStructure(descriptor);
    }
}
