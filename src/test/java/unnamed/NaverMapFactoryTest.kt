/*
 * Runs the map factory on a map view and checks that it returns the same view. With a theme that
 * has no map style, the four control icons get their default drawables and the logo's click
 * listener is removed.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.naver.maps.map.MapView
import com.schoolbusnow.student.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** naver-map-compose's map factory (DispatchFunction kind 25), as HomeMap gets its map view. */
@RunWith(RobolectricTestRunner::class)
class NaverMapFactoryTest {
    /**
     * The four control icon ids, in the order that iconSources reports them.
     */
    private val icons = listOf(R.id.navermap_compass_icon, R.id.navermap_location_icon, R.id.navermap_zoom_in, R.id.navermap_zoom_out)

    /** The map view after the factory, whose logo had a click listener before it. */
    private fun factory(context: android.content.Context): MapView {
        val mapView = MapView(context)
        // A listener is set in advance, so the test can see the factory clear it.
        mapView.findViewById<View>(R.id.navermap_logo)!!.setOnClickListener {}
        val made = DispatchFunction(mapView, 25.toByte()).invoke(context)
        assertSame(mapView, made)
        return mapView
    }

    /**
     * Gives each icon's drawable resource id, or null when the icon has no drawable.
     */
    private fun iconSources(view: View) = icons.map { id ->
        view.findViewById<ImageView>(id)!!.drawable?.let { shadowOf(it).createdFromResId }
    }

    @Test
    fun themeWithoutMapStyleGetsDefaultIconsAndNoLogoClick() {
        val view = factory(RuntimeEnvironment.getApplication())
        // The location button gets its "none normal" drawable.
        assertEquals(listOf(R.drawable.navermap_compass, R.drawable.navermap_location_none_normal, R.drawable.navermap_zoom_in, R.drawable.navermap_zoom_out), iconSources(view))
        assertFalse(view.findViewById<View>(R.id.navermap_logo)!!.hasOnClickListeners())
    }
}
