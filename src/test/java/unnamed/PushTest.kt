/*
 * Runs push and session flows against one BackendServer shared by the class, started once with its
 * address in api.baseUrl. A notice pushed by the backend must show as a notification only while
 * "notices" is subscribed, and a repeat must replace it. Registration must refuse an unknown code
 * and store a known one's session without plain text on disk. That session must survive a restart,
 * and be dropped together with its topics when renewal no longer finds the account. A topic sync
 * that fails offline must leave the stored topic set as it was.
 */
package unnamed

import android.app.NotificationManager
import android.net.ConnectivityManager
import backend.BackendServer
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    /**
     * Robolectric's NotificationManager shadow records each posted notification so tests can count
     * and read them.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun noticeForASubscribedTopicIsShownAsANotification() = runBlocking {
        // Unsubscribing first means topics left by an earlier test cannot make a notice appear;
        // pushNotices then returns 0.
        app.pushHelper.unsubscribeFromTopic("notices")
        assertEquals(0, backend.pushNotices())
        assertEquals(0, notifications.allNotifications.size)

        app.pushHelper.subscribeToTopic("notices")
        assertEquals(1, backend.pushNotices())
        val shown = notifications.allNotifications.single()
        // "android.title" and "android.text" are the Notification extras keys for a notification's
        // title and text.
        assertEquals("Winter schedule", shown.extras.getString("android.title"))
        assertEquals("From December 14 the morning buses leave 10 minutes later.", shown.extras.getString("android.text"))
        // The same notice again replaces the shown one (same collapse key).
        backend.pushNotices()
        // Still one notification after the second push, so the repeat replaced the first rather
        // than adding another.
        assertEquals(1, notifications.allNotifications.size)
        // Leaves the topic unsubscribed so later tests start without it.
        app.pushHelper.unsubscribeFromTopic("notices")
    }

    @Test
    fun sessionIsRegisteredStoredEncryptedAndDrivesTheTopics() = runBlocking {
        val fcm = FirebaseMessaging.getInstance()
        // An unrecognised code makes register return false and leaves the session Unregistered.
        assertFalse(app.registrar.register("HANBIT9Z"))
        assertEquals(Unregistered, app.sessionStore.loadSession())

        assertTrue(app.registrar.register("HANBIT3A"))
        val session = app.sessionStore.loadSession() as Registered
        assertEquals("Grade 3 rider", session.displayName)
        awaitTopics(setOf("notices"))
        val file = File(app.filesDir, "datastore/store.preferences_pb").readText()
        // The raw store file must contain neither the account id nor the display name as plain
        // text.
        assertFalse(file.contains(session.accountId) || file.contains("Grade 3 rider"))

        // A restart reads the session back through the stored keyset; renewal keeps it.
        app.onCreate()
        // Renewal after the rebuilt objects read the session back must keep the same session and
        // the stored "notices" topic.
        app.registrar.renew()
        assertEquals(session, app.sessionStore.loadSession())
        assertEquals(setOf("notices"), app.topicManager.topicStore.loadTopics())

        // An account the server does not know is dropped on renewal, and so are its topics.
        app.sessionStore.saveSession(session.copy(accountId = "acct-gone"))
        // The saved copy carries an account id the backend does not know, so this renewal drops
        // the session.
        app.registrar.renew()
        assertEquals(Unregistered, app.sessionStore.loadSession())
        awaitTopics(emptySet())
    }

    @Test
    fun aTopicThatFailsOfflineStaysUnstoredForTheNextSync() = runBlocking {
        // before is whatever topic set earlier tests left stored, so the test works from any
        // starting state.
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        val online = manager.activeNetworkInfo
        val before = app.topicManager.topicStore.loadTopics()
        // A null active network makes the device look offline to the sync.
        connectivity.setActiveNetworkInfo(null)
        // The offline sync returns false and the stored set stays before, without "route-1".
        assertFalse(app.topicManager.syncSubscriptions(before + "route-1"))
        assertEquals(before, app.topicManager.topicStore.loadTopics())
        connectivity.setActiveNetworkInfo(online)
        assertTrue(app.topicManager.syncSubscriptions(before + "route-1"))
        assertEquals(before + "route-1", app.topicManager.topicStore.loadTopics())
        // Restores the starting topics; the result is ignored.
        app.topicManager.syncSubscriptions(before)
        // runBlocking takes the type of its last expression, and a JUnit test method must return
        // void, hence the explicit Unit.
        Unit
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
