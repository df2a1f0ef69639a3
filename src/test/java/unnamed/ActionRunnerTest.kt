package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
