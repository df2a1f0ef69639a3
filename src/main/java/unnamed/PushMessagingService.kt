package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.schoolbusnow.student.R
import kotlinx.coroutines.runBlocking

/** Receives the server's push messages (on FCM's worker thread) and shows each as a notification. */
class PushMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    override fun onMessageReceived(data: Bundle) {
        val event = parseEvent(data) ?: return
        val app = applicationContext as StudentApplication
        val push = runBlocking { app.pushHelper.buildPushNotification(event, app.accountRepository, this@PushMessagingService) } ?: return
        val manager = getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.push_channel), NotificationManager.IMPORTANCE_DEFAULT))
        val notification = Notification.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(push.title)
            .setContentText(push.body)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, 0, intentOf(this, push.payload), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        // The collapse key is the tag, so a newer push of the same key replaces the shown one.
        manager.notify(push.collapseKey, 0, notification)
    }

    companion object {
        const val CHANNEL = "push"

        /** The event a message's data describes, or null for a message this version does not know. */
        fun parseEvent(data: Bundle): NotificationEvent? = when (data.getString("type")) {
            "notice" -> data.getString("noticeId")?.toLongOrNull()?.let { id ->
                NotificationEvent.Notice(NoticeId(id), if (data.getString("priority") == "urgent") NoticePriority.URGENT else NoticePriority.NORMAL)
            }
            "departure" -> data.getString("busId")?.toLongOrNull()?.let { bus -> NotificationEvent.Departure(TenantId(data.getString("tenant").orEmpty()), BusId(bus)) }
            "arrival" -> {
                val bus = data.getString("busId")?.toLongOrNull()
                val stop = data.getString("stopId")?.toLongOrNull()
                val minutes = data.getString("minutesAway")?.toIntOrNull()
                if (bus == null || stop == null || minutes == null) null
                else NotificationEvent.ArrivalImminent(TenantId(data.getString("tenant").orEmpty()), BusId(bus), StopId(stop), minutes)
            }
            else -> null
        }

        /** The intent to MainActivity that a tap on a notification sends, with its [payload], in a new task. */
        fun intentOf(context: Context, payload: NotificationPayload): Intent {
            val (kind, id) = when (payload) {
                is NotificationPayload.DeparturePayload -> "departure" to payload.busId.value
                is NotificationPayload.ArrivalPayload -> "arrival" to payload.stopId.value
                is NotificationPayload.NoticePayload -> "notice" to payload.noticeId.value
            }
            // Pending intents that differ only in their extras are one: the action tells them apart.
            return Intent(context, MainActivity::class.java).setAction("$kind:$id").putExtra(PAYLOAD, kind).putExtra(PAYLOAD_ID, id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        /**
         * Where [intent]'s payload points: an arrival's stop screen, a departure's route screen
         * (its bus's route), a notice the home screen; null for an intent without one.
         */
        fun routeOf(intent: Intent): Any? {
            val id = intent.getLongExtra(PAYLOAD_ID, 0)
            return when (intent.getStringExtra(PAYLOAD)) {
                "arrival" -> DurationValue(id)
                "departure" -> TrackingRoute(id)
                "notice" -> HomeRoute
                else -> null
            }
        }

        /** Opens [intent]'s payload over the start destination, as a deep link is (a notice's is the start itself). */
        fun handleDeepLink(navController: StateHolder, intent: Intent) {
            val route = routeOf(intent) ?: return
            if (route != HomeRoute) navController.navigate(route)
            navController.deepLinkHandled = true
        }

        private const val PAYLOAD = "payload"
        private const val PAYLOAD_ID = "payload_id"
    }
}
