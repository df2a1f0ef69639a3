package unnamed

import android.os.Looper
import android.view.View
import androidx.compose.runtime.mutableStateOf
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.MapView
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapTest {

    private val context = RuntimeEnvironment.getApplication()
    private val mapView = MapView(context)
    private val host = ComposeViewHost(context).also { it.composition.composer.applier = MapHolder(mapView.map) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun compose(content: (Composer) -> Unit) {
        host.composition.setContent(BinaryOperation<Any?, Any?, Any?> { c, _ -> content(c as Composer) })
    }

    @Test
    fun mapOptionsReachTheMapAndFollowTheirState() {
        val camera = MapConfig(CameraPosition(LatLng(37.5, 127.0), 13.0))
        val uiSettings = mutableStateOf(UiSettings())
        val options = mutableStateOf(MapOptions())
        var seenCamera: Any? = null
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
        assertEquals(Math.round(20 * density), map.f()[3])

        uiSettings.value = UiSettings().apply { zoomControlEnabled = false; scrollGesturesEnabled = false }
        options.value = MapOptions().apply { mapType = MapType.Satellite; maximumZoom = 12.0 }
        idle()
        assertEquals(View.GONE, mapView.controls.h.visibility)
        assertEquals(false, map.c.firstSettingEnabled)
        assertEquals("Satellite", map.mapType)
        map.moveCamera(CameraPosition(LatLng(37.6, 127.1), 16.0))
        assertEquals(12.0, camera.position.zoom, 0.0)
    }
}
