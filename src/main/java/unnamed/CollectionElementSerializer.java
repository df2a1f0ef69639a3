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
    public void d(EncoderAndModifiers encoder, Object collection) {
        int size = i(collection);
        SerialDescriptor descriptor = e();
        descriptor.getClass();
        EncoderAndModifiers compositeEncoder = encoder.v(descriptor);
        Iterator iterator = h(collection);

        for (int i = 0; i < size; i++) {
            compositeEncoder.S(e(), i, serializer, iterator.next());
        }

        compositeEncoder.c0(descriptor);
    }

    @Override
    public void k(CompositeDecoder decoder, int index, Object builder) {
        Object element = decoder.decodeSerializableElement(e(), index, serializer, null);
        m(index, builder, element);
    }

    /**
     * Always throws, so subclasses decoding through k must override it.
     */
    public void m(int index, Object builder, Object element) {
        throw new IllegalStateException("This method lead to boxing and must not be used, use Builder.append instead");
    }
}
