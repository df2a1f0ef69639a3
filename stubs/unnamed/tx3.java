package unnamed;

import kotlinx.serialization.internal.StringSerializer;

/** Stand-in for kotlinx.serialization's StringSerializer under the shrinker's name. */
public class tx3 extends LibrarySerializer {
    public static final tx3 a = new tx3();

    public tx3() {
        super(StringSerializer.INSTANCE);
    }
}
