package unnamed;

import kotlinx.serialization.internal.StringSerializer;

/** Stand-in for kotlinx.serialization's StringSerializer under the shrinker's name. */
public class PrimitiveStringSerializer extends LibrarySerializer {
    public static final PrimitiveStringSerializer a = new PrimitiveStringSerializer();

    public PrimitiveStringSerializer() {
        super(StringSerializer.INSTANCE);
    }
}
