package unnamed;

import kotlinx.serialization.internal.IntSerializer;

/** Stand-in for kotlinx.serialization's IntSerializer. */
public final class PrimitiveIntSerializer extends LibrarySerializer {
    public static final PrimitiveIntSerializer INSTANCE = new PrimitiveIntSerializer();

    /**
     * Public, unlike the library's object.
     */
    public PrimitiveIntSerializer() {
        super(IntSerializer.INSTANCE);
    }
}
