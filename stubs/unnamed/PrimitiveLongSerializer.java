package unnamed;

import kotlinx.serialization.internal.LongSerializer;

/** Stand-in for kotlinx.serialization's LongSerializer. */
public final class PrimitiveLongSerializer extends LibrarySerializer {
    public static final PrimitiveLongSerializer a = new PrimitiveLongSerializer();

    public PrimitiveLongSerializer() {
        super(LongSerializer.INSTANCE);
    }
}
