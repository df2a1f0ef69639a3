/*
 * Drives the app under Robolectric against a BackendServer started for each test instance. Its
 * base URL goes into the api.baseUrl system property, and the application's onCreate runs again to
 * build a fresh component. MainActivity is then launched and worked through view tags while the
 * main looper is idled. Checks read the shown texts and the stored session.
 */
package unnamed

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The access code, the settings screen and the version policy, through MainActivity over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccessCodeTest {
    private val backend = BackendServer().apply { start() }
    private val app = RuntimeEnvironment.getApplication() as StudentApplication

    init {
        // Set before onCreate so the property is already in place when the new component is built.
        System.setProperty("api.baseUrl", backend.baseUrl)
        app.onCreate()
    }

    /**
     * JUnit makes a new instance for each test, so each test starts and stops its own server.
     */
    @After
    fun stopBackend() = backend.stop()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Stores a Registered session before any activity starts, so launch opens on the school's name
     * instead of code entry.
     */
    private fun register() = runBlocking { app.registrar.register("HANBIT3A") }

    /** Idles the main looper until the screen shows a text starting with [text]. */
    private fun awaitText(root: View, text: String) = await(root, text) { texts(root).any { it.startsWith(text) } }

    /**
     * Idling after the tap lets the recomposition or navigation it causes finish before the next
     * check.
     */
    private fun click(root: View, tag: String) {
        root.findViewWithTag<View>(tag).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstStartAsksForTheCodeAndTakesOnlyTheSchoolsOwn() {
        val first = launch()
        awaitText(first.window.decorView, "Enter your school's access code")
        first.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.isFinishing)
        val root = launch().window.decorView
        awaitText(root, "Enter your school's access code")
        // A 5-character code fails the length check, an unknown 8-character code is refused, and
        // HANBIT3A is accepted and shows the school.
        for ((code, answer) in listOf("HANBI" to "The code has 8 characters", "HANBIT9Z" to "This code is not valid", "HANBIT3A" to "Hanbit Elementary School")) {
            root.findViewWithTag<EditText>("code").setText(code)
            click(root, "submit")
            awaitText(root, answer)
        }
        assertTrue(runBlocking { app.sessionStore.loadSession() } is Registered)
    }

    @Test
    fun settingsOpensItsActionsAndReenteringTheCodeAsksForItAgain() {
        register()
        val activity = launch()
        val root = activity.window.decorView
        awaitText(root, "Hanbit Elementary School")
        click(root, "settings")
        awaitText(root, "Version 0.2.2 (4)")
        assertEquals(listOf("Version 0.2.2 (4)", "Notifications", "Allow notifications", "App language", "Change the access code",
            "App info", "System notification settings", "Back"), texts(root))
        // Records the intents the application was asked to start; each tap below is checked
        // against the next one.
        val started = shadowOf(activity.application)
        click(root, "row-App info")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.nextStartedActivity.action)
        click(root, "row-System notification settings")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.nextStartedActivity.action)
        click(root, "row-App language")
        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS, started.nextStartedActivity.action)
        click(root, "row-Allow notifications")
        awaitText(root, "Turn on notifications")
        click(root, "continue")
        awaitText(root, "Version 0.2.2 (4)")

        // Cancel only closes the confirmation. The second tap is confirmed, which clears the
        // session to Unregistered and returns to code entry.
        click(root, "row-Change the access code")
        click(root, "reenter-cancel")
        assertTrue(texts(root).none { it == "Enter the code again" })
        click(root, "row-Change the access code")
        click(root, "reenter-confirm")
        awaitText(root, "Enter your school's access code")
        assertEquals(Unregistered, runBlocking { app.sessionStore.loadSession() })
        root.findViewWithTag<EditText>("code").setText("HANBIT3A")
        click(root, "submit")
        awaitText(root, "Hanbit Elementary School")
        assertTrue(root.findViewWithTag<View>("settings") != null)
    }

    @Test
    fun settingsShowsTheServersNewerVersionAndTheUpdatePromptBelowItsMinimum() {
        register()
        // Version code 4 is at least the minimum 3 but below latest 6, so newerVersionName gives
        // 0.3.0 and updateRequired is false: the notice offers 0.3.0 and no update prompt appears.
        backend.versionPolicy = buildJsonObject { put("minSupportedVersionCode", 3); put("latestVersionCode", 6); put("latestVersionName", "0.3.0") }
        val activity = launch()
        val root = activity.window.decorView
        awaitText(root, "Hanbit Elementary School")
        click(root, "settings")
        awaitText(root, "Version 0.3.0 is available")
        assertTrue(texts(root).none { it == "Update available" })
        activity.onBackPressed()
        awaitText(root, "Hanbit Elementary School")

        // Minimum 5 is above 4, so updateRequired holds and the row reads Update required with the
        // prompt below it.
        backend.versionPolicy = buildJsonObject { put("minSupportedVersionCode", 5) }
        click(root, "settings")
        awaitText(root, "Update required")
        assertTrue("Update available" in texts(root))
    }
}
