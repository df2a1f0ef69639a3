/*
 * Checks the map layer piece by piece under Robolectric. Map options and UI settings are composed
 * onto a MapView and followed as their state changes. Marker and polyline overlays are drawn,
 * tapped and rendered to pixels. Camera fitting is checked on a KakaoMap holder and on the
 * MapView's camera state, and the Google click listener setter is checked last. Composition goes
 * through a ComposeViewHost whose applier is a MapHolder over the test's MapView. State changes
 * reach the map only after the main looper is idled.
 */
package unnamed

import android.os.Looper
import android.view.View
import androidx.compose.runtime.mutableStateOf
import com.kakao.vectormap.KakaoMap
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.MapView
import java.util.Locale
import android.view.MotionEvent
import com.naver.maps.map.overlay.Marker
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class MapTest {

    private val context = RuntimeEnvironment.getApplication()
    private val mapView = MapView(context)
    private val host = ComposeViewHost(context).also { it.composition.composer.applier = MapHolder(mapView.map) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Wraps a plain lambda as the composable content and hands it the Composer.
     */
    private fun compose(content: (Composer) -> Unit) {
        host.composition.setContent(BinaryOperation<Any?, Any?, Any?> { c, _ -> content(c as Composer) })
    }

    @Test
    fun mapOptionsReachTheMapAndFollowTheirState() {
        val camera = MapConfig(CameraPosition(LatLng(37.5, 127.0), 13.0))
        val uiSettings = mutableStateOf(UiSettings())
        val options = mutableStateOf(MapOptions())
        var seenCamera: Any? = null
        // Records what the content reads from MapConfigProvider, to show that children see the
        // camera state given to the options composable.
        val content = BinaryOperation<Any?, Any?, Any?> { c, _ -> seenCamera = (c as Composer).consume(MapConfigProvider.INSTANCE) }
        host.composition.setContent(
            MapOptionsComposable(
                mutableStateOf(camera), mutableStateOf(PaddingValuesImpl(0f, 10f, 0f, 20f)), mutableStateOf(null),
                mutableStateOf(Locale.KOREAN), options, uiSettings, mutableStateOf(content),
            ),
        )
        val map = mapView.map
        assertEquals(127.0, map.camera.target.longitude, 0.0)
        assertSame(camera, seenCamera)
        assertEquals(Locale.KOREAN, map.locale)
        assertEquals(View.VISIBLE, mapView.controls.h.visibility)
        val density = context.resources.displayMetrics.density
        // The 20 dp bottom padding becomes Math.round(20 × density) pixels, for example 20 at
        // density 1, or 53 at 2.625 because 52.5 rounds up.
        assertEquals(Math.round(20 * density), map.f()[3])

        uiSettings.value = UiSettings().apply { zoomControlEnabled = false; scrollGesturesEnabled = false }
        options.value = MapOptions().apply { mapType = MapType.Satellite; maximumZoom = 12.0 }
        // The new settings and options apply on recomposition, which runs when the main looper
        // idles.
        idle()
        assertEquals(View.GONE, mapView.controls.h.visibility)
        assertEquals(false, map.c.firstSettingEnabled)
        assertEquals("Satellite", map.mapType)
        map.moveCamera(CameraPosition(LatLng(37.6, 127.1), 16.0))
        // The map was asked for zoom 16, but the maximum zoom of 12 clamps it, and the camera
        // state follows the map.
        assertEquals(12.0, camera.position.zoom, 0.0)
    }

    private fun tap(x: Float, y: Float) {
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
        // Down and up 50 ms apart, then 400 ms of looper time so the map can deliver the tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun overlaysDrawTheirStateAndTakeTaps() {
        mapView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        mapView.layout(0, 0, 800, 600)
        mapView.map.moveCamera(CameraPosition(LatLng(37.5, 127.0), 15.0))
        val state = MarkerPosition(LatLng(37.5, 127.0))
        val taps = mutableListOf<Any?>()
        val onClick = ComposableFunction<Any?, Any?> { taps += it; true }
        // The raw bits of 0.5f, which the call below places in both 32-bit halves of one Long.
        val half = java.lang.Float.floatToRawIntBits(0.5f).toLong()
        compose { c ->
            OverlayDrawer.draw(
                state, Marker.f, 0L, 20f, 20f, (half shl 32) or half, "Main gate", 0L, 0L, 0L, 0.0, 21.0, 0L, 0L, 0L, 21.0, null,
                1f, 0f, false, true, false, 21.0, true, 0, 5, onClick, c, 0, 0, 0, 0, 0,
            )
        }
        val marker = mapView.map.overlays.single() as Marker
        assertEquals("Main gate", marker.captionText)
        // The marker stands at the camera target, which is the centre of the 800 by 600 view.
        tap(400f, 300f)
        assertSame(marker, taps.single())

        // The marker's state moves the same marker, through its restart block.
        state.source.value = LatLng(37.5, 127.001)
        idle()
        assertSame(marker, mapView.map.overlays.single())
        assertEquals(127.001, marker.position.longitude, 0.0)
        tap(400f, 300f)
        // At zoom 15, one degree of longitude is 256·2^15/360 ≈ 23302 px. The 0.001° move
        // therefore shifts the marker about 23 px to the right, and the centre tap no longer hits
        // it.
        assertEquals(1, taps.size)

        val holder = host.composition.composer.applier as MapHolder
        val lineTaps = mutableListOf<Any?>()
        // The colour goes in the upper 32 bits of the Long. With Density(2f), the trailing width
        // of 4 and the 10 and 6 pattern become 8, 20 and 12 pixels, as asserted below.
        val line = PolylineOverlayFactory(
            holder, ComposableFunction<Any?, Any?> { lineTaps += it; true }, Density(2f), arrayListOf(LatLng(37.5, 126.99), LatLng(37.5, 127.01)),
            0xFF112233L shl 32, arrayOf(FloatValue(10f), FloatValue(6f)), CapType.Round, JoinType.Round, true, false, 21.0, true, 0, 4f,
        ).invoke() as OverlayHandle
        // The factory's handle is added to the map through the holder, not through composition.
        holder.insert(line)
        assertEquals(0xFF112233.toInt(), line.overlay.color)
        assertEquals(8, line.overlay.width)
        assertArrayEquals(intArrayOf(20, 12), line.overlay.pattern)
        // The line runs along latitude 37.5, which is the centre row y = 300, so a tap 2 px below
        // it falls within its 8 px width.
        tap(300f, 302f)
        assertSame(line.overlay, lineTaps.single())

        // The view draws the line's first dash and the default pin over the background.
        val screen = android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888)
        mapView.draw(android.graphics.Canvas(screen))
        // The line starts near x = 400 − 0.01 × 23302 ≈ 167, so x = 172 lies inside its first 20
        // px dash.
        assertEquals(0xFF112233.toInt(), screen.getPixel(172, 300))
        // x = 423 is about 23 px right of centre, where the moved marker now stands.
        assertEquals(0xFF03C75A.toInt(), screen.getPixel(423, 300))
        // This pixel is far from any overlay.
        assertEquals(0xFFF8F4F0.toInt(), screen.getPixel(400, 100))

        // A scroll by a screen offset past the antimeridian wraps the longitude.
        mapView.map.moveCamera(CameraPosition(LatLng(37.5, 179.999), 15.0))
        mapView.map.moveCamera(CameraUpdateRequest.fromPoint(android.graphics.PointF(100f, 0f)))
        // 100 px at zoom 15 is 100 × 360 / (256 · 2^15) ≈ 0.0043°. That takes 179.999 to about
        // 180.0033, which wraps by −360 to about −179.9967.
        assertEquals(179.999 + 100 * 360 / (256 * Math.pow(2.0, 15.0)) - 360, mapView.map.camera.target.longitude, 1e-9)

        // Built on a MapHolder with no map and with an empty point list, the factory's invoke
        // throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) {
            PolylineOverlayFactory(
                MapHolder(null), null, Density(1f), arrayListOf<LatLng>(), 0L, arrayOf(), CapType.Butt, JoinType.Bevel, true, false, 21.0, true, 0, 1f,
            ).invoke()
        }
    }

    @Test
    fun cameraFitCoversThePoints() {
        val view = View(context).apply { layout(0, 0, 800, 600) }
        val holder = KakaoMapHolder().apply { map = KakaoMap(view) }
        // Runs the fitter's body directly with a bare scope and a continuation that ignores the
        // result, using 40 px padding.
        fun fit(vararg points: GeoPoint) = CameraFitter(MapState(points.toList()), 40, holder, null)
            .invoke(CoroutineScope(EmptyCoroutineContext), Continuation<Any?>(EmptyCoroutineContext) {})
        val map = holder.map!!

        val points = arrayOf(GeoPoint(37.50, 127.00), GeoPoint(37.52, 127.05), GeoPoint(37.49, 127.02))
        fit(*points)
        // Projects each point around the view centre (400, 300) at the given zoom and requires it
        // to land inside the 40 px padding.
        fun onScreen(zoom: Int) = points.all {
            val x = 400 + (it.longitude - map.target.longitude) * KakaoMap.scale(zoom)
            val y = 300 - (it.latitude - map.target.latitude) * KakaoMap.scale(zoom)
            x in 40.0..760.0 && y in 40.0..560.0
        }
        assertTrue(onScreen(map.zoomLevel))
        // One zoom step closer pushes a point out, so the fit chose the largest zoom that keeps
        // all three points in view.
        assertTrue(!onScreen(map.zoomLevel + 1))

        fit(GeoPoint(37.6, 127.1))
        assertEquals(127.1, map.target.longitude, 0.0)
        // A single point centres the camera on it at zoom 15.
        assertEquals(15, map.zoomLevel)
        fit()
        // An empty list leaves the camera where the previous fit put it.
        assertEquals(127.1, map.target.longitude, 0.0)
    }

    @Test
    fun theMapIsReadyOnceLaidOutAndACameraFitShowsAllThePoints() {
        val ready = mutableListOf<com.naver.maps.map.NaverMap>()
        mapView.getMapAsync(MapReadyListener { ready += it })
        idle()
        // No callback arrives while the view has no size.
        assertTrue(ready.isEmpty())
        mapView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        mapView.layout(0, 0, 800, 600)
        idle()
        assertSame(mapView.map, ready.single())

        // A move asked for before the camera state is bound is made once it is.
        val points = listOf(LatLng(37.50, 127.00), LatLng(37.52, 127.05), LatLng(37.49, 127.02))
        val camera = MapConfig(CameraPosition(LatLng(37.0, 126.0), 10.0))
        camera.move(com.naver.maps.map.BoundsUpdate(points, 40))
        // The bounds move was requested before setMap; binding the map applies it.
        camera.setMap(mapView.map)
        val screen = points.map { mapView.toScreen(it) }
        // Half a pixel of slack around the 40 px padding allows for rounding.
        assertTrue(screen.all { it.x in 39.5f..760.5f && it.y in 39.5f..560.5f })
        // The bounds fill the free width or height.
        assertTrue(Math.abs(screen.maxOf { it.x } - screen.minOf { it.x } - 720) < 1 || Math.abs(screen.maxOf { it.y } - screen.minOf { it.y } - 520) < 1)

        // One point: the camera centres on it at the largest zoom.
        camera.move(com.naver.maps.map.BoundsUpdate(listOf(LatLng(37.6, 127.1)), 40))
        assertEquals(listOf(37.6, 127.1, 21.0), mapView.map.camera.let { listOf(it.target.latitude, it.target.longitude, it.zoom) })
    }

    @Test
    fun mapClickListenerReachesTheGoogleMap() {
        val map = GoogleMap()
        val clicks = mutableListOf<com.google.android.gms.maps.model.LatLng>()
        SetOnMapClickListenerFunction.SET_ON_MAP_CLICK_LISTENER.invoke(map, OnMapClickListener { clicks += it })
        map.delegate.clickListener.onMapClick(com.google.android.gms.maps.model.LatLng(37.5, 127.0))
        assertEquals(127.0, clicks.single().longitude, 0.0)
        // Passing null clears the listener on the map's delegate.
        SetOnMapClickListenerFunction.SET_ON_MAP_CLICK_LISTENER.invoke(map, null)
        assertEquals(null, map.delegate.clickListener)
    }
}
