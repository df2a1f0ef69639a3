package unnamed;

/** Stand-in for kotlinx.serialization's String serializer as map keys (the same as PrimitiveStringSerializer). */
public final class KeySerializer extends PrimitiveStringSerializer {
    public static final KeySerializer INSTANCE = new KeySerializer();
}
