package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for androidx.core's NotificationManagerCompat over the platform's NotificationManager. */
public final class NotificationManagerCompat {
    public final NotificationManager notificationManager;

    /**
     * Public here, unlike androidx.core, whose constructor is private and reached through
     * NotificationManagerCompat.from(context).
     */
    public NotificationManagerCompat(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
