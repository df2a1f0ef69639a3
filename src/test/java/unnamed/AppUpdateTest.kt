/*
 * Checks the in-app update flow. MainActivity launches an available update through its intent
 * sender, and the app-wide updateLauncher remembers an info it has already started. Each check
 * sets the update manager's info directly, then idles the main looper so the check's coroutine
 * finishes before the assertions run.
 */
package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-app update check through AppUpdateLauncher over the update manager stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val app = RuntimeEnvironment.getApplication() as StudentApplication
    private val intent = PendingIntent.getActivity(app, 0, Intent("update"), PendingIntent.FLAG_IMMUTABLE)

    @Test
    fun mainActivityStartsAnAvailableUpdateOnce() {
        app.updateManager.info = AppUpdateInfo(2, intent)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(intent.intentSender, shadowOf(first).lastIntentSenderRequest.intentSender)
        // The second activity uses the same application launcher, which already started this info,
        // so it sends no request.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(second).lastIntentSenderRequest)
    }

    @Test
    fun onlyAnAvailableUpdateOrOneInProgressWithItsIntentLaunches() {
        val requests = ArrayList<IntentSenderRequest>()
        // Returns null if the coroutine did not finish during the idle; otherwise it returns the
        // launcher's answer.
        fun launches(info: AppUpdateInfo): Boolean? {
            app.updateManager.info = info
            var launched: Boolean? = null
            // MainScope dispatches on the main thread, so the launch only runs when the looper is
            // idled.
            MainScope().launch { launched = app.updateLauncher.launchUpdateIfAvailable(ActivityLauncher { requests.add(it) }) }
            shadowOf(Looper.getMainLooper()).idle()
            return launched
        }
        // With no intent, none of the three statuses launches; status 3 launches only once it
        // carries one.
        assertEquals(false, launches(AppUpdateInfo(1, null)))
        assertEquals(false, launches(AppUpdateInfo(2, null)))
        assertEquals(false, launches(AppUpdateInfo(3, null)))
        assertEquals(true, launches(AppUpdateInfo(3, intent)))
        val available = AppUpdateInfo(2, intent)
        assertEquals(true, launches(available))
        // The same info does not start the flow twice.
        assertEquals(false, launches(available))
        // Only the two checks that returned true recorded a request.
        assertEquals(2, requests.size)
    }
}
