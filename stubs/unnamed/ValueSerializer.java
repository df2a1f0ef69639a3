package unnamed;

import kotlinx.serialization.json.JsonElementSerializer;

/** Stand-in for kotlinx.serialization.json's JsonElementSerializer. */
public final class ValueSerializer extends LibrarySerializer {
    public static final ValueSerializer INSTANCE = new ValueSerializer();

    /**
     * The library's serializer is a single object, but this public constructor allows more
     * instances.
     */
    public ValueSerializer() {
        super(JsonElementSerializer.INSTANCE);
    }
}
