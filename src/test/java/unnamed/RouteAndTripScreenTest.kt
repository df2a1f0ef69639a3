/*
 * Drives MainActivity's route and trip screens against a BackendServer whose clock is fixed at a
 * school-day morning, so the trips and their states are known in advance. The backend is started
 * and registeredApp is called in initializers, in declaration order, before the activity is built.
 * Helpers tap views by tag, press back and idle the main looper until expected texts appear. One
 * test walks from the route screen to a stop, a trip and the route map. The other checks the trip
 * timeline, the Kakao map's fit to the stops, the bus label moving with the backend clock, a
 * dragged camera staying put, and an error and retry shown beside the timeline.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import backend.BackendServer
import com.kakao.vectormap.MapView
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteAndTripScreenTest {

    // Tuesday 07:40 in Seoul: trip 11 of Route 1 runs (07:30 to 07:48), trip 12 leaves at 08:10.
    private val tuesday = Clock.fixed(Instant.parse("2026-12-07T22:40:00Z"), ZoneOffset.UTC)
    /**
     * Started inside its initializer, which Kotlin runs before the init block and the activity
     * property below, so the server is up before anything uses it.
     */
    private val backend = BackendServer().apply {
        clock = tuesday
        start()
    }

    init {
        // Runs after the backend starts and before the activity is built, so MainActivity starts
        // with what registeredApp set up.
        registeredApp(backend)
    }

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * A getter, so every use reads the activity's current decor view.
     */
    private val root get() = activity.window.decorView

    @After
    fun stopBackend() = backend.stop()

    /** Idles the main looper until [condition] holds, and checks it. */
    private fun await(what: String, condition: () -> Boolean) = await(root, what, condition)

    /**
     * Waits until some view on screen shows exactly this text.
     */
    private fun awaitText(text: String) = await(text) { text in texts(root) }

    /**
     * The looper is idled after the click so the navigation and recomposition it starts have run
     * before the next check.
     */
    private fun tap(tag: String) {
        root.findViewWithTag<View>(tag).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Idling after back lets the previous screen be composed again before it is checked.
     */
    private fun pressBack() {
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits for the home screen first so navigation is ready before jumping straight to route.
     */
    private fun open(route: Any) {
        awaitText("Hanbit Elementary School")
        navigator(activity).navController.navigate(route)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun routeScreenShowsTheStopsWithTimesAndTodaysTripsAndOpensThem() {
        open(TrackingRoute(1))
        awaitText("07:30 Running")
        val shown = texts(root)
        // Slice from "Route 1" to "Route map" inclusive: the title, today's two trips with their
        // times and states, then the map button.
        assertEquals(listOf("Route 1", "07:30 Running", "08:10 Before departure", "Route map"), shown.subList(shown.indexOf("Route 1"), shown.indexOf("Route map") + 1))
        // The last nine texts are four stop and time pairs followed by "See notices".
        assertEquals(listOf("Riverside Apartments", "07:30", "Library", "07:36", "Market Square", "07:41", "School gate", "07:48", "See notices"), shown.takeLast(9))

        tap("row-Library")
        // The stop screen is recognised by its favourites button's content description.
        await("the stop screen") { views(root).any { it.contentDescription == "Add this stop to favourites" } }
        pressBack()
        awaitText("08:10 Before departure")
        tap("trip-12")
        awaitText("Scheduled at 08:10")
        pressBack()
        awaitText("Route map")
        // The route map opens the trip that runs now.
        tap("route-map")
        // "Passed at 07:30" belongs to trip 11's first stop, so the running trip opened and not
        // trip 12.
        awaitText("Passed at 07:30")
        pressBack()
        // Two backs: trip screen to route screen, then route screen to home.
        pressBack()
        awaitText("Hanbit Elementary School")
    }

    @Test
    fun tripScreenShowsTheTimelineAndTheMapOfItsStopsWithTheBusAndRetriesAfterAnError() {
        // Navigates directly with SavedValue(11) as the destination, skipping home and the route
        // screen.
        open(SavedValue(11))
        awaitText("Passed at 07:30")
        // At 07:40 the first two stops show as passed and the last two as scheduled.
        assertEquals(listOf("Riverside Apartments", "Passed at 07:30", "Library", "Passed at 07:36", "Market Square", "Scheduled at 07:41", "School gate", "Scheduled at 07:48"), texts(root).takeLast(8))

        // The map is fitted to the four stops, and shows them and the bus between Library and Market Square.
        val mapView = root.findViewWithTag<MapView>("trip-map")
        // A lambda, so each call reads the label list as it is at that moment.
        val labels = { mapView.map!!.labelManager.layer.labels }
        // Five labels means the four stops plus the bus.
        await("the bus") { labels().size == 5 }
        val map = mapView.map!!
        // A point is in view when its distance from the camera target, times KakaoMap.scale at the
        // current zoom, is within half the view's width in longitude and half its height in
        // latitude.
        fun inView(latitude: Double, longitude: Double) =
            Math.abs(longitude - map.target.longitude) * com.kakao.vectormap.KakaoMap.scale(map.zoomLevel) <= mapView.width / 2 &&
                Math.abs(latitude - map.target.latitude) * com.kakao.vectormap.KakaoMap.scale(map.zoomLevel) <= mapView.height / 2
        // Every label, the four stops and the bus, must lie inside the fitted view.
        assertTrue(labels().all { inView(it.position.latitude, it.position.longitude) })
        val busLabel = { labels().single { it.iconResId == com.schoolbusnow.student.R.drawable.ic_bus_marker } }
        val bus = busLabel().position
        // The box spans the stretch between Library and Market Square where the bus should be at
        // 07:40.
        assertTrue(bus.latitude in 37.4975..37.4990 && bus.longitude in 127.0335..127.0362)

        // Once the user drags the map away from the bus, the camera stays where it was left.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 2000f, MotionEvent.ACTION_UP to 2000f).forEach { (action, x) ->
            mapView.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 100f, 0))
        }
        // The camera target recorded after the drag.
        val left = map.target
        // Moving the backend clock 30 seconds ahead changes the bus position it reports.
        backend.clock = Clock.offset(tuesday, java.time.Duration.ofSeconds(30))
        await("the bus moved") { busLabel().position.longitude != bus.longitude }
        // The bus moved but the camera target did not follow it.
        assertEquals(left, map.target)

        // On a day the trip does not run the server refuses it: the error shows beside the last timeline; the retry loads it again.
        backend.clock = Clock.offset(tuesday, java.time.Duration.ofDays(4))
        // Going to a stop and back makes the trip screen load again, and this time the server
        // refuses.
        tap("row-Library")
        await("the stop screen") { views(root).any { it.contentDescription == "Add this stop to favourites" } }
        pressBack()
        awaitText("Couldn't load this right now")
        // The last loaded timeline stays on screen beside the error.
        assertTrue("Passed at 07:30" in texts(root))
        backend.clock = tuesday
        tap("retry")
        // With the clock back on Tuesday, the retry clears the error and the timeline remains.
        await("the timeline alone") { "Couldn't load this right now" !in texts(root) && "Passed at 07:30" in texts(root) }
    }
}
