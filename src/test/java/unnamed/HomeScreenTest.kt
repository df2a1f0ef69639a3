/*
 * Drives MainActivity under Robolectric against a running BackendServer whose clock is fixed at
 * 22:33 UTC, which is 07:33 in Seoul. The default time zone is switched to Seoul before the app is
 * registered. Each test idles the main looper until text or overlays appear, then clicks chips,
 * map markers or detail panels and checks the screen that follows. The activity is built lazily on
 * first use, so a test can set system properties before it exists. The teardown stops the backend
 * and restores the zone and the map provider setting.
 */
package unnamed

import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.naver.maps.map.MapView
import com.naver.maps.map.overlay.Marker
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import java.util.TimeZone
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home screen through MainActivity on a school day at 07:33, when Route 1's first trip runs with bus 7. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    /**
     * Captured before the app initializer below switches the default zone, because property
     * initializers run in order; stop() puts it back.
     */
    private val zone = TimeZone.getDefault()
    private val backend = BackendServer().apply {
        clock = Clock.fixed(Instant.parse("2026-12-15T22:33:00Z"), ZoneOffset.UTC)
        feedIntervalMillis = 100
        start()
    }
    /**
     * Runs after backend has started, so registeredApp sees a live server. It also runs under the
     * Seoul zone, so the school's wall-clock times line up with the 07:33 backend clock.
     */
    private val app = run {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"))
        registeredApp(backend)
    }

    /**
     * Lazy, so no activity exists until a test first reads root or map. The Google test relies on
     * this to set map.provider before the activity is built.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val root get() = activity.window.decorView
    /**
     * A getter, so each read looks the MapView up in the current view tree; it fails with a null
     * pointer if the map view is not attached yet.
     */
    private val map get() = root.findViewWithTag<MapView>("map").map

    @After
    fun stop() {
        backend.stop()
        // Cleared so the Google provider set by one test does not carry into the next.
        System.clearProperty("map.provider")
        TimeZone.setDefault(zone)
    }

    /** Idles the main looper until [done]. */
    private fun await(what: String, done: () -> Boolean) = await(root, what, done)

    /**
     * Prefix match, so a line with more text after it, such as a trailing time, still counts.
     */
    private fun awaitText(text: String) = await(text) { texts(root).any { it.startsWith(text) } }

    /**
     * The label's parent is what gets clicked and selected; first() throws if no TextView has
     * exactly that text.
     */
    private fun chip(label: String) = views(root).filterIsInstance<TextView>().first { it.text == label }.parent as View

    /**
     * Exact double comparison, so the coordinates must equal the stop's stored values.
     */
    private fun markerAt(latitude: Double, longitude: Double) =
        map.overlays.filterIsInstance<Marker>().first { it.position.latitude == latitude && it.position.longitude == longitude }

    /**
     * Picks bus 7 as the first marker drawn at zIndex 10.
     */
    private fun bus7() = map.overlays.filterIsInstance<Marker>().first { it.zIndex == 10 }

    @Test
    fun aRouteChipShowsTheRouteAndFitsTheCameraAndItsTimetableOpensTheRoute() {
        // copy keeps the other fields of the synced state and only swaps the favourites to stop
        // 103.
        app.syncService.updates.update { it.copy(favorites = setOf(StopId(103))) }
        awaitText("Route 1 07:30 Running")
        // A favourite stop shows its next bus's arrival as the stop screen words it.
        assertTrue(texts(root).toString(), texts(root).any { Regex("In \\d+ min \\(07:\\d\\d\\)").containsMatchIn(it) })
        await("map") { map.overlays.isNotEmpty() }
        // The camera with no route selected, the baseline that selecting and clearing a route is
        // measured against.
        val whole = map.camera
        // The controls that the map's UI settings turn on are laid out over the map; the location button is off.
        val controls = root.findViewWithTag<MapView>("map").controls
        assertEquals(listOf(true, true, false), listOf(controls.g, controls.h, controls.j).map { it.isShown && it.width > 0 })

        chip("Route 1").performClick()
        awaitText("Route 1 → ")
        assertTrue(chip("Route 1").isSelected)
        val details = texts(root.findViewWithTag<View>("route-details"))
        assertEquals("Running", details[1])
        assertTrue(details[2], Regex("Next stop: [A-Za-z ]+ · (In \\d+ min|Arriving now)").containsMatchIn(details[2]))
        // The camera fits Route 1, which lies south-west of the school: closer in than the whole area.
        assertTrue(map.camera.zoom > whole.zoom && map.camera.target.latitude < whole.target.latitude)
        chip("All").performClick()
        // Exact equality: choosing All has to restore the whole-area zoom and latitude, not merely
        // come close to them.
        await("camera back") { map.camera.zoom == whole.zoom && map.camera.target.latitude == whole.target.latitude }

        chip("Route 1").performClick()
        awaitText("Route 1 → ")
        root.findViewWithTag<View>("route-details-open").performClick()
        awaitText("Riverside Apartments")
        // The home screen's school name is gone, which shows that the route screen replaced the
        // home screen.
        assertTrue(texts(root).none { it == "Hanbit Elementary School" })
    }

    @Test
    fun aBusTapShowsThatBusAndItsRouteDetailOpensTheRoute() {
        // The null check comes first so map is never read before the MapView exists.
        await("bus") { root.findViewWithTag<MapView>("map") != null && map.overlays.filterIsInstance<Marker>().any { it.zIndex == 10 } }
        val bus = bus7()
        // Calls the marker's click listener directly instead of dispatching a touch.
        bus.onClickListener.onClick(bus)
        await("bus details") { root.findViewWithTag<View>("bus-details") != null }
        val details = texts(root.findViewWithTag<View>("bus-details"))
        assertTrue(details.toString(), details[0].endsWith(" · Route 1") && details[1].startsWith("Running"))
        assertTrue(details[2], Regex("Next stop: .* stops? to go").matches(details[2]))
        root.findViewWithTag<View>("bus-details-open").performClick()
        awaitText("Riverside Apartments")
    }

    @Test
    fun theGoogleSettingDrawsTheSameOverlaysAndTakesTheirTaps() {
        // Set before anything reads root, so the lazily built activity uses the Google map.
        System.setProperty("map.provider", "google")
        await("map") { root.findViewWithTag<MapView>("map") != null && map.overlays.filterIsInstance<Marker>().any { it.zIndex == 10 } }
        // Stops, the school and bus 7 as Google markers (anchored at their bottom centre), and the two routes' lines.
        assertEquals(8, map.overlays.filterIsInstance<Marker>().size)
        assertEquals(0.5f, markerAt(37.4975, 127.0335).anchor.x)
        val bus = bus7()
        bus.onClickListener.onClick(bus)
        await("bus details") { root.findViewWithTag<View>("bus-details") != null }

        val library = markerAt(37.4975, 127.0335)
        library.onClickListener.onClick(library)
        awaitText("Library")
        assertTrue(texts(root).none { it == "Hanbit Elementary School" })
    }
}
