package unnamed;

import kotlinx.serialization.internal.LongSerializer;

/** Stand-in for kotlinx.serialization's LongSerializer. */
public final class PrimitiveLongSerializer extends LibrarySerializer {
    public static final PrimitiveLongSerializer INSTANCE = new PrimitiveLongSerializer();

    /**
     * Public, unlike the library's object.
     */
    public PrimitiveLongSerializer() {
        super(LongSerializer.INSTANCE);
    }
}
