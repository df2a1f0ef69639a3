/*
 * Asks the update manager for update info and, when the reported availability allows it, starts
 * the update flow through the given activity launcher. requestUpdateInfo supplies the info, and
 * the availability value decides whether to go on. The info's updateFlowStarted flag is the state
 * that stops the same info from launching twice. Cancellation is rethrown, while any other failure
 * to get the info is reported and gives false.
 */
package unnamed

import android.app.PendingIntent
import android.content.IntentSender
import java.util.concurrent.CancellationException

class AppUpdateLauncher(
    val updateTask: AppUpdateManager,
) {

    /**
     * Returns true only when launch was called during this call; a null launcher, a null intent or
     * an info already marked started all give false.
     */
    suspend fun launchUpdateIfAvailable(launcher: ActivityLauncher?): Boolean {
        var launched = false
        val info: AppUpdateInfo
        try {
            info = requestUpdateInfo(updateTask) as AppUpdateInfo
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working normally instead of reporting it as
            // an update error.
            throw e
        } catch (e: Exception) {
            ErrorReporter.instance.report(e)
            return false
        }
        val availability = info.updateAvailability
        val intent: PendingIntent? = info.updateIntent
        // With availability 2, the code goes on only when the intent is non-null. With
        // availability 3, it goes straight to the launch check, where a null intent still stops
        // it. Any other value returns false.
        if (availability != 2) {
            if (availability != 3) {
                return launched
            }
        } else {
            // both required option flags are always set
            val setFlags: Byte = 3
            if (setFlags != 3.toByte()) {
                val sb = StringBuilder()
                if ((setFlags.toInt() and 1) == 0) {
                    sb.append(" appUpdateType")
                }
                if ((setFlags.toInt() and 2) == 0) {
                    sb.append(" allowAssetPackDeletion")
                }
                StateErrorsAndAlignment.fail("Missing required properties:".plus(sb.toString()))
                return false
            }
            if (intent == null) {
                return launched
            }
        }
        val setFlags: Byte = 3
        if (setFlags != 3.toByte()) {
            val sb = StringBuilder()
            if ((setFlags.toInt() and 1) == 0) {
                sb.append(" appUpdateType")
            }
            if ((setFlags.toInt() and 2) == 0) {
                sb.append(" allowAssetPackDeletion")
            }
            StateErrorsAndAlignment.fail("Missing required properties:".plus(sb.toString()))
            return false
        }
        // info.updateFlowStarted is set before launching, so the same info launches the flow at most once.
        if (launcher != null && intent != null && !info.updateFlowStarted) {
            info.updateFlowStarted = true
            val intentSender: IntentSender = intent.intentSender
            // The request wraps the pending intent's sender and passes null and two zeros as its
            // remaining arguments.
            launcher.launch(IntentSenderRequest(intentSender, null, 0, 0))
            launched = true
        }
        return launched
    }
}
