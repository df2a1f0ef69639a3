/*
 * Launches MainActivity and hosts the banner in a ComposeViewHost driven by a mutable notice
 * state, then reads the visible texts back after each change. The main looper is idled after every
 * change so the recomposition lands before the texts are read. Each ArrivalNotice kind is checked
 * for its wording. In the offline case, the clickable frame is found and clicked to check the
 * retry callback.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home banner (HomeBanner through HomeBannerContent) for each notice, switching in place. */
@RunWith(RobolectricTestRunner::class)
class HomeBannerTest {

    /**
     * Built fresh for each test. Its resources also format the next-service date exactly as the
     * banner does.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bannerShowsClosedDaysTheConnectionAndRetriesOffline() {
        val notice = mutableStateOf<ArrivalNotice>(NoSchedule)
        var retries = 0
        val retry = Callback { retries++ }
        // The content lambda reads notice.value, so setting the state recomposes the banner.
        val host = ComposeViewHost.setContent(activity, BinaryOperation<Any?, Any?, Any?> { c, _ -> HomeBanner.show(notice.value, retry, c as Composer, 0) })
        fun shown(value: ArrivalNotice): List<String> {
            notice.value = value
            idle()
            return texts(host.view)
        }
        idle()
        // The starting NoSchedule notice shows the connecting message.
        assertEquals(listOf("Connecting to live bus positions…"), texts(host.view))

        val monday = LocalDate.of(2026, 12, 14)
        val date = StatusTextFormatter(activity.resources).formatDate(monday)
        assertEquals(listOf("No buses today: weekend · next service $date"), shown(ClosedNotice(ClosedDay(monday, "weekend"))))
        // Without a reason the colon part is dropped, and without a date the next-service part
        // goes too.
        assertEquals(listOf("No buses today · next service $date"), shown(ClosedNotice(ClosedDay(monday, null))))
        assertEquals(listOf("No buses today"), shown(ClosedNotice(ClosedDay(null, null))))
        // A time adds the last-update line. Without one, only the unreachable message is left.
        assertEquals(listOf("The server can't be reached right now", "Last update at 07:41"), shown(TimeArrival(LocalTime.of(7, 41))))
        assertEquals(listOf("The server can't be reached right now"), shown(TimeArrival(null)))

        assertEquals(listOf("You're offline", "Check your connection and try again", "\u21bb"), shown(NoArrival))
        // Searches depth first for the first FrameLayout that has a click listener.
        fun find(view: View): View? = if (view is FrameLayout && view.hasOnClickListeners()) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        find(host.view)!!.performClick()
        // One click runs the retry callback exactly once.
        assertEquals(1, retries)
    }
}
