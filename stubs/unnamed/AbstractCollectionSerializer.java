package unnamed;

import java.util.Iterator;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Stand-in for kotlinx.serialization's AbstractCollectionSerializer.
 */
public abstract class AbstractCollectionSerializer implements Serializer {
    /** The collection's size. */
    public abstract int collectionSize(Object collection);

    /** An iterator over the collection's elements. */
    public abstract Iterator collectionIterator(Object collection);

    /** Reads the element at index into the builder. */
    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    /** A new, empty builder. */
    public abstract Object builder();

    /** The collection that the builder holds. */
    public abstract Object toResult(Object builder);

    /** Reads the elements one by one until the decoder reports the end. */
    @Override
    public Object deserialize(SerialDecoder decoder) {
        Object builder = builder();
        SerialDescriptor descriptor = descriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        for (int index = composite.decodeElementIndex(descriptor); index != -1; index = composite.decodeElementIndex(descriptor)) {
            readElement(composite, index, builder);
        }
        composite.endStructure(descriptor);
        return toResult(builder);
    }
}
