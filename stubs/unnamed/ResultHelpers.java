package unnamed;

import kotlin.ResultKt;

/** Stand-in for kotlin's Result helpers. */
public final class ResultHelpers {
    /** Throws the failure that a resumed result holds (ResultKt.throwOnFailure). */
    public static void n(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A failed result holding error (ResultKt.createFailure). */
    public static Object f(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
