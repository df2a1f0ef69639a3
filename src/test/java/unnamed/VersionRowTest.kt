package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VersionRowTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun versionRowShowsWhatThePolicyAsksAndOpensTheUpdate() {
        val info = mutableStateOf(VersionInfo(4, null))
        var opened = 0
        val none = ComposableFunction<Any?, Any?> { }
        val wrapped = ComposeViewHost.setContent(activity, BinaryOperation<Any?, Any?, Any?> { c, _ ->
            VersionRowContent(info.value, "0.2.2 (4)", none, none, null, none, Effect2 { opened++ }, none, none, 0).invoke(c, 0)
        })
        idle()
        val row = wrapped.view.findViewWithTag<View>("version")
        assertEquals(listOf("0.2.2 (4)"), texts(wrapped.view))
        assertFalse(row.isClickable)

        // A latest version that is not newer than this one asks for nothing.
        info.value = VersionInfo(4, VersionPolicy(3, 4, "0.2.2"))
        idle()
        assertEquals(listOf("0.2.2 (4)"), texts(wrapped.view))

        info.value = VersionInfo(4, VersionPolicy(3, 6, "0.3.0"))
        idle()
        assertEquals(listOf("0.2.2 (4)", "Version 0.3.0 is available"), texts(wrapped.view))
        row.performClick()
        assertEquals(1, opened)

        info.value = VersionInfo(4, VersionPolicy(5, 6, "0.3.0"))
        idle()
        assertEquals(listOf("0.2.2 (4)", "Update required"), texts(wrapped.view))
    }
}
