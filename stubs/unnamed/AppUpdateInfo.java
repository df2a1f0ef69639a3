package unnamed;

import android.app.PendingIntent;

/** Stand-in for Play Core's AppUpdateInfo: its update availability, the update flow's intent, and whether that flow was started. */
public final class AppUpdateInfo {
    public final int updateAvailability;
    public final PendingIntent updateIntent;
    public boolean updateFlowStarted;

    public AppUpdateInfo(int updateAvailability, PendingIntent updateIntent) {
        this.updateAvailability = updateAvailability;
        this.updateIntent = updateIntent;
    }
}
