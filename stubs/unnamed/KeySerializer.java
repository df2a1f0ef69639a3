package unnamed;

/** Stand-in for kotlinx.serialization's String serializer as map keys (the same as tx3). */
public final class KeySerializer extends tx3 {
    public static final KeySerializer INSTANCE = new KeySerializer();
}
