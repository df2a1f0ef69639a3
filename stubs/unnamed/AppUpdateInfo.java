package unnamed;

import android.app.PendingIntent;

/** Stand-in for Play Core's AppUpdateInfo: {@code a} is updateAvailability, {@code b} the update flow's intent, {@code c} whether that flow was started. */
public final class AppUpdateInfo {
    public final int a;
    public final PendingIntent b;
    public boolean c;

    public AppUpdateInfo(int updateAvailability, PendingIntent updateIntent) {
        this.a = updateAvailability;
        this.b = updateIntent;
    }
}
