package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.serialization.UnknownFieldException;

/** Stand-in for library throw helpers that the shrinker gathered under ErrorLogger. */
public final class ErrorLogger {
    /** Throws kotlinx.serialization's UnknownFieldException for an element index. */
    public static void unknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    /** Throws kotlin's NoWhenBranchMatchedException. */
    public static void report() {
        throw new NoWhenBranchMatchedException();
    }
}
