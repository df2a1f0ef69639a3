/*
 * Drives the code-entry view model and a stop's view model against a local BackendServer, invoking
 * their actions through ActionRunner the way the screens do. The model helper points the app at a
 * base URL and rebuilds it before creating the view model through AppViewModelFactory. The submit
 * helper writes a code into the state, runs the action and idles until isSubmitting is false, so
 * each assertion sees the state after the server's answer.
 */
package unnamed

import backend.BackendServer
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActionRunnerTest {
    private val app = RuntimeEnvironment.getApplication() as StudentApplication

    /** The app's code view model over the server at [baseUrl]. */
    private fun model(baseUrl: String): CodeViewModel {
        // The property is set before onCreate so that the rebuilt application and its clients see
        // this base URL.
        System.setProperty("api.baseUrl", baseUrl)
        app.onCreate()
        return AppViewModelFactory(app).create(ViewModelOwner(CodeViewModel::class.java), ModelExtras()) as CodeViewModel
    }

    /** Submits [code] as the screen's button does and waits for the answer; the state after it. */
    private fun submit(model: CodeViewModel, code: String): CodeState {
        // Only the code changes; the copy keeps every other field of the current state as it was.
        model.state.value = model.state.value.copy(code = code)
        ActionRunner(0, model, CodeViewModel::class.java, "submit", "submit()V", 0, 0).invoke()
        // The helper returns once isSubmitting is false again, so it cannot tell a finished
        // submission from one that never started.
        idleUntil { !model.state.value.isSubmitting }
        return model.state.value
    }

    @Test
    fun submitSendsOnlyAnEightCharacterCodeAndKeepsTheServersAnswer() {
        val backend = BackendServer().apply { start() }
        try {
            val model = model(backend.baseUrl)
            // A five-character code comes back with no error and EmptyItems, matching the test
            // name's rule that only eight-character codes are sent.
            assertEquals(CodeState("HANBI", false, false, EmptyItems), submit(model, "HANBI"))
            // An eight-character code the server refuses surfaces as an HttpError carrying the 403
            // status.
            assertEquals(403, (submit(model, "HANBIT9Z").error as HttpError).code)
            // A submission in progress is not sent again.
            model.state.value = CodeState("HANBIT3A", false, true, null)
            ActionRunner(0, model, CodeViewModel::class.java, "submit", "submit()V", 0, 0).invoke()
            // The sleep gives any request that was wrongly started time to answer before the
            // looper is idled, so such a send would change the state checked below.
            Thread.sleep(500)
            ShadowLooper.idleMainLooper()
            assertEquals(CodeState("HANBIT3A", false, true, null), model.state.value)
            model.state.value = model.state.value.copy(isSubmitting = false)
            // Once isSubmitting is cleared by hand, the same code is sent and accepted.
            assertEquals(CodeState("HANBIT3A", true, false, null), submit(model, "HANBIT3A"))
        } finally {
            backend.stop()
        }
        // Binding port 0 takes a free port, and closing the socket at once leaves nothing
        // listening there, so the request cannot connect and maps to NetworkError.
        val closed = ServerSocket(0).use { it.localPort }
        assertTrue(submit(model("http://localhost:$closed/"), "HANBIT3A").error is NetworkError)
    }

    @Test
    fun syncsAStopsArrivalsAndTheStatusSideBySide() {
        val backend = BackendServer().apply { start() }
        System.setProperty("api.baseUrl", backend.baseUrl)
        app.onCreate()
        val stop = StopViewModel(app.api, 102)
        // sync fills both arrivals and status, and the wait below needs both values before it goes
        // on.
        ActionRunner(0, stop, StopViewModel::class.java, "sync", "sync()V", 0, 5).invoke()
        idleUntil { stop.arrivals.value != null && stop.status.value != null }
        // The backend is stopped only after both values have arrived.
        backend.stop()
        // The arrivals belong to stop 102, the id the view model was built with.
        assertEquals(102L, stop.arrivals.value!!.stopId)
        assertEquals("2026-12-01", stop.status.value!!.version)
    }
}
