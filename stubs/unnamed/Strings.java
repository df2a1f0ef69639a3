package unnamed;

import android.content.Context;

/** Stand-in for Compose UI's stringResource: the composition's context's strings. */
public final class Strings {
    public static String get(int id, Composer composer) {
        return ((Context) composer.consume(AndroidLocals.localContext)).getString(id);
    }

    /** The string formatted with args. */
    public static String format(int id, Object[] args, Composer composer) {
        return ((Context) composer.consume(AndroidLocals.localContext)).getString(id, args);
    }

    private Strings() {
    }
}
