/*
 * Renders home map content through a composition whose applier is a MapHolder over a real MapView,
 * so composed nodes become overlays on that map. The test lays the view out at 800 by 600, centred
 * on the gate stop. It then checks how each route style, stop, the school and the bus are drawn,
 * and taps near the centre. Finally it recomposes with a moved bus to check that the same marker
 * is reused and animated to its new place.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.MapView
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import com.naver.maps.map.overlay.PathOverlay
import com.naver.maps.map.overlay.PolylineOverlay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapOverlayTest {

    private val context = RuntimeEnvironment.getApplication()
    private val mapView = MapView(context)
    /**
     * The applier ties the composition's nodes to this map's overlays.
     */
    private val host = ComposeViewHost(context).also { it.composition.composer.applier = MapHolder(mapView.map) }
    private fun image() = OverlayImage.fromBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))

    @Test
    fun homeMapContentDrawsRoutesStopsSchoolAndBusesAndTakesStopTaps() {
        mapView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        mapView.layout(0, 0, 800, 600)
        // The camera's centre is the gate's position, so the gate marker sits at the view centre,
        // (400, 300).
        mapView.map.moveCamera(CameraPosition(LatLng(37.5, 127.0), 15.0))
        val path = listOf(GeoPoint(37.49, 126.99), GeoPoint(37.51, 127.01))
        val gate = StopItem(7, "Gate", GeoPoint(37.5, 127.0), false, true)
        val park = StopItem(8, "Park", GeoPoint(37.49, 126.99), true, false)
        val content = MapContent(
            listOf(RouteRow(1, 0xFF112233.toInt(), path, RowStyle.SELECTED, false), RouteRow(2, 0xFF445566.toInt(), path, RowStyle.NORMAL, true),
                RouteRow(3, 0, path.take(1), RowStyle.NORMAL, false)),
            listOf(gate, park),
            listOf(ScheduleItem(9, "Bus 1", GeoPoint(37.505, 127.005), 90.0, 0xFF00FF00.toInt(), false, false)),
            GeoPoint(37.51, 127.01), "North School", path,
        )
        val stopTaps = mutableListOf<Any?>()
        // The arguments are positional; the stop tap lambda records each tapped stop item.
        host.composition.setContent(MapOverlayLambda(content, image(), image(), ComposableFunction<Any?, Any?> { stopTaps += it }, "3 min", image(), null))

        val overlays = mapView.map.overlays
        // The selected route is an outlined path 8 dp wide; the canceled one a dashed line; a one-point route is not drawn.
        val outlined = overlays.filterIsInstance<PathOverlay>().single()
        assertEquals(listOf(0xFF112233.toInt(), 8, 1), listOf(outlined.color, outlined.width, outlined.outlineWidth))
        val dashed = overlays.filterIsInstance<PolylineOverlay>().single()
        assertEquals(listOf(true, 2), listOf(dashed.visible, dashed.coords.size))
        assertEquals(listOf(10, 6), dashed.pattern.toList())
        val markers = overlays.filterIsInstance<Marker>()
        assertEquals(listOf("Gate", "Park", "North School", "Bus 1"), markers.map { it.captionText })
        // Only Park is drawn at 0.3 alpha; it is the one stop built with its first flag true and
        // its second false.
        assertEquals(listOf(1f, 0.3f, 1f, 1f), markers.map { it.alpha })
        assertEquals(90f, markers[3].angle)

        // A tap 5 px above the centre, on the gate marker. The 400 ms idle gives the map time to
        // deliver it as a click.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400f, 295f, 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 400f, 295f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(listOf<Any?>(gate), stopTaps)

        // A bus that moved glides to its new place on the same marker.
        val moved = content.copy(buses = listOf(content.buses[0].copy(location = GeoPoint(37.506, 127.006))))
        host.composition.setContent(MapOverlayLambda(moved, image(), image(), ComposableFunction<Any?, Any?> { stopTaps += it }, "3 min", image(), null))
        // 1100 ms of looper time lets the glide run to its end, so the exact new longitude can be
        // asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(127.006, markers[3].position.longitude, 1e-9)
        // Equal Marker lists: the bus moved without its marker being replaced.
        assertEquals(markers, mapView.map.overlays.filterIsInstance<Marker>())
    }
}
