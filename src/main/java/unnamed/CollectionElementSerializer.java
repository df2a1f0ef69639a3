/*
 * Writes a collection by encoding each element with one element Serializer, and reads it back one
 * index at a time, handing each element to insert. serialize takes the count from collectionSize
 * and walks collectionIterator that many times inside one beginStructure/endStructure pair.
 * readElement decodes with no previous value, so decoding works only if a subclass replaces
 * insert.
 */
package unnamed;

import java.util.Iterator;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

public abstract class CollectionElementSerializer extends AbstractCollectionSerializer {

    public final Serializer serializer;

    public CollectionElementSerializer(Serializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public void serialize(EncoderAndModifiers encoder, Object collection) {
        int size = collectionSize(collection);
        SerialDescriptor descriptor = descriptor();
        // getClass() acts as a null check: a null descriptor throws here, before any structure is
        // begun.
        descriptor.getClass();
        EncoderAndModifiers compositeEncoder = encoder.beginStructure(descriptor);
        Iterator iterator = collectionIterator(collection);

        // The loop count comes from collectionSize, not hasNext, so the size and the iterator must
        // agree; a shorter iterator makes next() throw.
        for (int i = 0; i < size; i++) {
            compositeEncoder.encodeSerializableElement(descriptor(), i, serializer, iterator.next());
        }

        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, Object builder) {
        Object element = decoder.decodeSerializableElement(descriptor(), index, serializer, null);
        insert(index, builder, element);
    }

    /**
     * Always throws, so subclasses decoding through readElement must override it.
     */
    public void insert(int index, Object builder, Object element) {
        throw new IllegalStateException("This method lead to boxing and must not be used, use Builder.append instead");
    }
}
