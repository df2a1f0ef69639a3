package unnamed

import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActionRunnerTest {
    private fun submit(model: CodeViewModel) =
        ActionRunner(0, model, CodeViewModel::class.java, "submit", "submit()V", 0, 0).invoke()

    @Test
    fun submitsOnlyAnEightCharacterCode() {
        val sent = ArrayList<String>()
        val model = CodeViewModel { sent.add(it); null }
        model.state.value = CodeState("1234", false, false, null)
        submit(model)
        assertEquals(CodeState("1234", false, false, EmptyItems), model.state.value)
        model.state.value = CodeState("ABCD1234", false, false, EmptyItems)
        submit(model)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("ABCD1234"), sent)
        assertEquals(CodeState("ABCD1234", true, false, null), model.state.value)
    }

    @Test
    fun syncsAStopsArrivalsAndTheStatusSideBySide() {
        val backend = BackendServer().apply { start() }
        System.setProperty("api.baseUrl", backend.baseUrl)
        val app = (RuntimeEnvironment.getApplication() as StudentApplication).apply { onCreate() }
        val stop = StopViewModel(app.api, 102)
        ActionRunner(0, stop, StopViewModel::class.java, "sync", "sync()V", 0, 5).invoke()
        val deadline = System.currentTimeMillis() + 10_000
        while ((stop.arrivals.value == null || stop.status.value == null) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        backend.stop()
        assertEquals(102L, stop.arrivals.value!!.stopId)
        assertEquals("2026-12-01", stop.status.value!!.version)
    }
}
