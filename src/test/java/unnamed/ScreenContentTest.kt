/*
 * Renders ScreenContentLambda(1) in a bare ColumnScope through ComposeViewHost.setContent on a
 * fresh MainActivity and idles the looper. Then it checks the update prompt's title and body texts
 * in order, and the single icon's 96 dp box with outline clipping.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenContentTest {

    @Test
    fun updatePromptShowsTheLauncherIconInItsBoxThenTitleAndBody() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The view it returns is the root that the views and texts are collected from.
        val wrapped = ComposeViewHost.setContent(activity, BinaryOperation<Any?, Any?, Any?> { c, _ ->
            ScreenContentLambda(1).invoke(object : ColumnScope {}, c, 0)
        })
        shadowOf(Looper.getMainLooper()).idle()
        val all = views(wrapped.view)
        assertEquals(listOf("Update available", "A new version of the app is ready. Update now to keep seeing live bus times."),
            all.filterIsInstance<TextView>().map { it.text.toString() })
        // single() also fails unless the prompt holds exactly one ImageView.
        val icon = all.filterIsInstance<ImageView>().single()
        val box = icon.parent as View
        // The icon's parent is the box; its width and the icon's height are both measured against
        // 96 dp in this activity's pixels.
        assertEquals(Layouts.px(activity, 96f), box.layoutParams.width)
        assertEquals(Layouts.px(activity, 96f), icon.layoutParams.height)
        assertEquals(true, box.clipToOutline)
    }
}
