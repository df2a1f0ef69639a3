package unnamed;

import kotlinx.serialization.internal.LongSerializer;

/** Stand-in for kotlinx.serialization's LongSerializer under the shrinker's name. */
public final class l32 extends LibrarySerializer {
    public static final l32 a = new l32();

    public l32() {
        super(LongSerializer.INSTANCE);
    }
}
