package unnamed;

import kotlin.ResultKt;

/** Stand-in for kotlin's Result helpers. */
public final class ResultHelpers {
    /** Throws the failure that a resumed result holds (ResultKt.throwOnFailure). */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A failed result holding error (ResultKt.createFailure). */
    public static Object createFailure(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
