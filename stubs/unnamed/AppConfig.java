package unnamed;

import android.content.Context;

/** Stand-in for Hilt's ApplicationContextModule: the application's context. */
public final class AppConfig {
    public final Context context;

    public AppConfig(Context context) {
        this.context = context;
    }
}
