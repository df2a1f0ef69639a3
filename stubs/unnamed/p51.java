package unnamed;

import kotlinx.serialization.UnknownFieldException;

/** Stand-in for library throw helpers that the shrinker gathered under p51. */
public final class p51 {
    /** Throws kotlinx.serialization's UnknownFieldException for an element index. */
    public static void i(int index) {
        throw new UnknownFieldException(index);
    }
}
