package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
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
            else -> null
        }
    }
}
