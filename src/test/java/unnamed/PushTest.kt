package unnamed

import android.app.NotificationManager
import backend.BackendServer
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages from the backend stand-in, through FCM's topics and the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication() as StudentApplication
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun noticeForASubscribedTopicIsShownAsANotification() = runBlocking {
        app.pushHelper.unsubscribeFromTopic("notices")
        assertEquals(0, backend.pushNotices())
        assertEquals(0, notifications.allNotifications.size)

        app.pushHelper.subscribeToTopic("notices")
        assertEquals(1, backend.pushNotices())
        val shown = notifications.allNotifications.single()
        assertEquals("Winter schedule", shown.extras.getString("android.title"))
        assertEquals("From December 14 the morning buses leave 10 minutes later.", shown.extras.getString("android.text"))
        // The same notice again replaces the shown one (same collapse key).
        backend.pushNotices()
        assertEquals(1, notifications.allNotifications.size)
        app.pushHelper.unsubscribeFromTopic("notices")
    }

    @Test
    fun topicsFollowTheWantedSet() = runBlocking {
        val fcm = FirebaseMessaging.getInstance()
        assertTrue(app.topicManager.syncSubscriptions(setOf("notices", "route-1")))
        assertEquals(setOf("notices", "route-1"), fcm.topics)
        assertTrue(app.topicManager.syncSubscriptions(setOf("notices")))
        assertEquals(setOf("notices"), fcm.topics)
        // The done changes are kept: after a restart nothing is left to do.
        app.onCreate()
        assertEquals(setOf("notices"), app.topicManager.bus.loadTopics())
        assertTrue(app.topicManager.syncSubscriptions(emptySet()))
        assertEquals(emptySet<String>(), fcm.topics)
    }

    companion object {
        private val backend = BackendServer()

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend.start()
            System.setProperty("api.baseUrl", backend.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
