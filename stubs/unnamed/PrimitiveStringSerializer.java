package unnamed;

import kotlinx.serialization.internal.StringSerializer;

/** Stand-in for kotlinx.serialization's StringSerializer. */
public class PrimitiveStringSerializer extends LibrarySerializer {
    public static final PrimitiveStringSerializer INSTANCE = new PrimitiveStringSerializer();

    /**
     * Public, open, unlike the library's object.
     */
    public PrimitiveStringSerializer() {
        super(StringSerializer.INSTANCE);
    }
}
