package unnamed;

import kotlinx.serialization.internal.IntSerializer;

/** Stand-in for kotlinx.serialization's IntSerializer under the shrinker's name. */
public final class yl1 extends LibrarySerializer {
    public static final yl1 a = new yl1();

    public yl1() {
        super(IntSerializer.INSTANCE);
    }
}
