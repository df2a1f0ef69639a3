package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for androidx.core's NotificationManagerCompat: a = the platform's NotificationManager. */
public final class NotificationManagerCompat {
    public final NotificationManager a;

    public NotificationManagerCompat(Context context) {
        a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
