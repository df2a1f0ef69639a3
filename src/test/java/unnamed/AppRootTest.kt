/*
 * Runs MainActivity against a BackendServer whose clock is fixed on a Saturday, so the home screen
 * shows no buses, and walks the navigation: recentering the map, opening a stop from its marker,
 * opening settings and pressing back down to closing the app. The server is created and registered
 * in property initializers placed before the activity property, and Kotlin runs these in
 * declaration order, so the activity starts with the app already pointed at the server. Screen
 * checks read the texts under the decor view and idle the main looper until an expected prefix
 * appears.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.naver.maps.map.MapView
import com.naver.maps.map.overlay.Marker
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import org.junit.After
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppRootTest {

    // Saturday 10:00 in Seoul: a day without service.
    private val backend = BackendServer().apply {
        clock = Clock.fixed(Instant.parse("2026-12-12T01:00:00Z"), ZoneOffset.UTC)
        start()
    }

    init {
        registeredApp(backend)
    }

    /**
     * setup drives the activity through create, start and resume, so the home screen starts
     * loading at once.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun stopBackend() = backend.stop()

    private fun texts() = texts(activity.window.decorView)

    /** Idles the main looper until the screen shows [text]. */
    private fun awaitText(text: String) = await(activity.window.decorView, text) { texts().any { it.startsWith(text) } }

    private fun pressBack() {
        // onBackPressed only queues the navigation work; idling the looper lets it finish before
        // the next check.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeOpensAStopFromTheMapAndTheSettingsAndBackReturns() {
        awaitText("No buses today")
        // Checks both content and order: the first six texts found under the decor view.
        assertEquals(listOf("Hanbit Elementary School", "Settings", "All", "To school", "From school", "Route 1"), texts().take(6))

        val map = activity.window.decorView.findViewWithTag<MapView>("map")
        assertTrue("No favourite stops yet" in texts())
        // The recenter button fits a moved camera to the whole school area again.
        val school = map.map.camera.target
        map.map.moveCamera(CameraPosition(LatLng(37.0, 127.0), 14.0))
        activity.window.decorView.findViewWithTag<View>("recenter").performClick()
        // The tolerance is zero: recentering has to put the camera target back exactly where it
        // started.
        assertEquals(school.latitude, map.map.camera.target.latitude, 0.0)
        assertEquals(school.longitude, map.map.camera.target.longitude, 0.0)
        // single fails unless exactly one marker carries this caption.
        val library = map.map.overlays.filterIsInstance<Marker>().single { it.captionText == "Library" }
        library.onClickListener.onClick(library)
        awaitText("Library")
        // The stop screen replaces home instead of being drawn over it.
        assertTrue(texts().none { it == "Hanbit Elementary School" })
        pressBack()
        awaitText("Hanbit Elementary School")

        activity.window.decorView.findViewWithTag<View>("settings").performClick()
        awaitText("Version 0.2.2 (4)")
        pressBack()
        awaitText("Hanbit Elementary School")
        // Back at the start destination closes the app.
        pressBack()
        assertTrue(activity.isFinishing)
    }
}
