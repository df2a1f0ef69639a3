package unnamed;

import android.app.PendingIntent;

/** Stand-in for Play Core's AppUpdateInfo: {@code a} is updateAvailability, {@code b} the update flow's intent, {@code c} whether that flow was started. */
public final class wm {
    public final int a;
    public final PendingIntent b;
    public boolean c;

    public wm(int updateAvailability, PendingIntent updateIntent) {
        this.a = updateAvailability;
        this.b = updateIntent;
    }
}
