package unnamed

import android.app.PendingIntent
import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The in-app update check through AppUpdateLauncher over the update manager stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val app = RuntimeEnvironment.getApplication() as StudentApplication

    @Test
    fun updateFlowLaunchesOnlyForAnAvailableUpdateAndOnce() = runBlocking {
        val requests = ArrayList<cm1>()
        val launcher = ActivityLauncher { requests.add(it) }
        assertFalse(app.updateLauncher.launchUpdateIfAvailable(launcher))

        val intent = PendingIntent.getActivity(app, 0, Intent("update"), PendingIntent.FLAG_IMMUTABLE)
        app.updateManager.info = wm(2, intent)
        assertTrue(app.updateLauncher.launchUpdateIfAvailable(launcher))
        assertEquals(intent.intentSender, requests.single().intentSender)
        // The same info does not start the flow twice, nor does an update in progress without an intent.
        assertFalse(app.updateLauncher.launchUpdateIfAvailable(launcher))
        app.updateManager.info = wm(3, null)
        assertFalse(app.updateLauncher.launchUpdateIfAvailable(launcher))
        assertEquals(1, requests.size)
    }
}
