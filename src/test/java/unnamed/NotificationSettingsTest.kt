package unnamed

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import backend.BackendServer
import com.google.firebase.messaging.FirebaseMessaging
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notification settings, the topics the student's choices imply, and the bus pushes on them. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {

    // Monday 07:33 in Seoul: trip 11 of Route 1 left Riverside Apartments at 07:30 and reaches Library at 07:36.
    private val backend = BackendServer().apply {
        clock = Clock.fixed(Instant.parse("2026-12-07T22:33:00Z"), ZoneOffset.UTC)
        start()
    }

    /** The app pointed at the backend stand-in, with the bootstrap downloaded and a registered session. */
    private val app = run {
        System.setProperty("api.baseUrl", backend.baseUrl)
        (RuntimeEnvironment.getApplication() as StudentApplication).apply {
            onCreate()
            runBlocking {
                bootstrapRepository.refresh()
                sessionStore.saveSession(Registered("acct-1", "Grade 3 rider", Instant.EPOCH))
            }
        }
    }

    /** Stops the backend; FCM (one for the whole run) keeps no topic for the next test. */
    @After
    fun stopBackend() {
        backend.stop()
        FirebaseMessaging.getInstance().topics.forEach { FirebaseMessaging.getInstance().unsubscribeFromTopic(it) }
    }

    @Test
    fun choicesSavedFromSettingsDecideTheTopicsAndSurviveARestart() {
        awaitTopics(setOf("notices"))
        var root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        // From home, the settings screen, and its notifications row.
        fun open() {
            assertTrue(idleUntil { root.findViewWithTag<View>("settings") != null })
            root.findViewWithTag<View>("settings").performClick()
            assertTrue(idleUntil { root.findViewWithTag<View>("row-Notifications") != null })
            root.findViewWithTag<View>("row-Notifications").performClick()
            assertTrue(idleUntil { views(root).any { it is CheckBox } })
        }
        // A button takes its own tap; a grouped list's title, its row's.
        fun tap(text: String, under: View = root) = views(under).first { it is TextView && it.text == text }.let { (if (it is Button) it else it.parent.parent as View).performClick() }
        fun save() {
            root.findViewWithTag<View>("save").performClick()
            assertTrue(idleUntil { root.findViewWithTag<View>("row-Notifications") != null })
            root.findViewWithTag<View>("row-Back").performClick()
        }

        open()
        assertEquals(listOf("Notifications", "When the bus leaves", "Routes", "Route 1", "Route 2", "Before the bus reaches a stop", "Route 1", "Riverside Apartments"),
            texts(root).filter { it.isNotEmpty() }.take(8))
        tap("Route 1")
        tap("5 min", root.findViewWithTag("alert-1-102"))
        assertTrue(idleUntil { "5 min \u2713" in texts(root.findViewWithTag("alert-1-102")) })
        save()
        awaitTopics(setOf("notices", "departure-1", "arrival-1-102-5"))

        // A restart reads the choices back.
        app.onCreate()
        root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        val restored = app.syncService.updates.value
        assertEquals(mapOf(TripStopKey(1, 102) to 5) to setOf(TripKey(1)), restored.rows to restored.alertedTrips)
        open()
        assertEquals(listOf(true, false), views(root).filterIsInstance<CheckBox>().map { it.isChecked })
        tap("Route 1")
        save()
        awaitTopics(setOf("notices", "arrival-1-102-5"))
    }

    @Test
    fun busPushesBecomeNotificationsAndAnArrivalsTapOpensItsStop() {
        app.syncService.updates.value = Preferences(rows = mapOf(TripStopKey(1, 102) to 5), alertedTrips = setOf(TripKey(1)))
        awaitTopics(setOf("notices", "departure-1", "arrival-1-102-5"))
        assertEquals(2, backend.pushBusAlerts())
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(
            listOf("Route 1 has left: Bus 7 is on its way.", "Bus arriving soon: Bus 7 is 3 min from Library (Route 1)."),
            shown.map { "${it.extras.getString("android.title")}: ${it.extras.getString("android.text")}" },
        )

        // The tap starts the app in a task of its own, built again as a deep link's, which opens the stop over home.
        val tapped = Robolectric.buildActivity(MainActivity::class.java, shadowOf(shown[1].contentIntent).savedIntent).setup().get()
        assertTrue(tapped.isFinishing)
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(idleUntil { "Library" in texts(activity.window.decorView) })
        activity.onBackPressed()
        assertTrue(idleUntil { "Hanbit Elementary School" in texts(activity.window.decorView) })
    }

    @Test
    fun settingsGroupTheRoutesAndTopicsFollowTheChoices() {
        val prefs = Preferences(rows = mapOf(TripStopKey(2, 104) to 10), alertedTrips = setOf(TripKey(1)))
        val ui = notificationSettingsOf(app.bootstrapRepository.bootstrapFlow.value, prefs)
        assertEquals(listOf(ItemCategory.ROUTES), ui.groups.map { (it as ItemGroup).category })
        assertEquals(setOf(IdKey(1)), ui.departure)
        assertEquals(listOf(3, 5, 10), ui.leadOptions)
        // Each route's stops in the route's order.
        assertEquals(listOf(listOf("Riverside Apartments", "Library", "Market Square", "School gate"), listOf("School gate", "Park Entrance", "Hillside Towers")),
            ui.alertRoutes.stopsByRoute.values.map { (it as List<*>).map { stop -> (stop as SelectableItem).title } })

        assertEquals(emptySet<String>(), pushTopicsOf(false, prefs))
        assertEquals(setOf("notices"), pushTopicsOf(true, Preferences()))
        assertEquals(setOf("notices", "departure-1", "arrival-2-104-10"), pushTopicsOf(true, prefs))

        // A message without its stop or lead is not an event this version knows.
        assertNull(PushMessagingService.parseEvent(Bundle().apply { putString("type", "arrival"); putString("busId", "1") }))
    }
}
