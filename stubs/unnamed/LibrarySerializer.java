package unnamed;

import kotlinx.serialization.KSerializer;

/** A library KSerializer seen under the shrinker's jq1 letters (the shrunk library's serializers were all jq1). */
public class LibrarySerializer implements jq1 {
    public final KSerializer serializer;

    public LibrarySerializer(KSerializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public final Object b(pk0 decoder) {
        return serializer.deserialize(decoder.decoder);
    }

    @Override
    public final void d(vw encoder, Object value) {
        serializer.serialize(encoder.encoder, value);
    }

    @Override
    public final ho3 e() {
        return new BuiltDescriptor(serializer.getDescriptor());
    }
}
