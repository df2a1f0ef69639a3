package unnamed;

import java.util.Objects;

/** Stand-in for Play services' Objects helper. */
public final class Equality {
    /** Null-safe equality. */
    public static boolean same(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
