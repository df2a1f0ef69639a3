package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in for kotlinx.serialization's ArrayListSerializer: a List of one element serializer. */
public final class ArrayListSerializer extends CollectionElementSerializer {
    private final SerialDescriptor descriptor;

    public ArrayListSerializer(Serializer element) {
        super(element);
        this.descriptor = new BuiltDescriptor(BuiltinSerializersKt.ListSerializer(element).getDescriptor());
    }

    @Override
    public SerialDescriptor descriptor() {
        return descriptor;
    }

    @Override
    public int collectionSize(Object collection) {
        return ((List) collection).size();
    }

    @Override
    public Iterator collectionIterator(Object collection) {
        return ((List) collection).iterator();
    }

    @Override
    public Object builder() {
        return new ArrayList();
    }

    @Override
    public Object toResult(Object builder) {
        return builder;
    }

    @Override
    public void insert(int index, Object builder, Object element) {
        ((ArrayList) builder).add(index, element);
    }
}
