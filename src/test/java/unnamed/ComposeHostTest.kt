package unnamed

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeHostTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun contentIsHostedAndRecomposedOnStateChange() {
        val taps = mutableStateOf(0)
        val tapped = ComposableFunction<Any?, Any?> { taps.value++ }
        val wrapped = ComposeViewHost.setContent(activity, BinaryOperation<Any?, Any?, Any?> { c, _ ->
            TitledRow.show("Stop A", tapped, "Tapped ${taps.value} times", c as Composer, 0, 0)
        })
        idle()
        assertEquals(listOf("Stop A", "Tapped 0 times"), texts(wrapped.view))
        wrapped.view.findViewWithTag<View>("row-Stop A").performClick()
        idle()
        assertEquals(listOf("Stop A", "Tapped 1 times"), texts(wrapped.view))
    }
}
