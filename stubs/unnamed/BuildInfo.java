package unnamed;

import android.os.Build;

/** Stand-in for androidx.core's cached Build.VERSION.SDK_INT. */
public final class BuildInfo {
    /** The platform's API level. */
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
