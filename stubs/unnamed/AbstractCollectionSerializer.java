package unnamed;

import java.util.Iterator;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Stand-in for kotlinx.serialization's AbstractCollectionSerializer:
 * i is collectionSize, h collectionIterator, k readElement.
 */
public abstract class AbstractCollectionSerializer implements Serializer {
    /** The collection's size. */
    public abstract int i(Object collection);

    /** An iterator over the collection's elements. */
    public abstract Iterator h(Object collection);

    /** Reads the element at index into the builder. */
    public abstract void k(CompositeDecoder decoder, int index, Object builder);

    /** A new, empty builder. */
    public abstract Object builder();

    /** The collection that the builder holds. */
    public abstract Object toResult(Object builder);

    /** Reads the elements one by one until the decoder reports the end. */
    @Override
    public Object b(SerialDecoder decoder) {
        Object builder = builder();
        SerialDescriptor descriptor = e();
        CompositeDecoder composite = decoder.s(descriptor);
        for (int index = composite.decodeElementIndex(descriptor); index != -1; index = composite.decodeElementIndex(descriptor)) {
            k(composite, index, builder);
        }
        composite.endStructure(descriptor);
        return toResult(builder);
    }
}
