/*
 * Calls MapOperation directly, building each one from a kind code and invoking it with two
 * arguments. The tests check the effect on a path overlay's pixel sizes, on the saved navigation
 * Bundle, and on a marker reached through a remote holder chain.
 */
package unnamed

import android.graphics.PointF
import android.os.Bundle
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.PathOverlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapOperationTest {
    /**
     * Kind codes are passed as an Int and narrowed to a Byte.
     */
    private fun run(kind: Int, first: Any?, second: Any?) = MapOperation(kind.toByte()).invoke(first, second)

    @Test
    fun pathWidthsAreSetInPixelsOfTheDensityGivenFirst() {
        val holder = OverlayHolder(PathOverlay(), null, Density(1f))
        run(21, holder, Density(2.5f))
        run(25, holder, FloatValue(4f))
        run(29, holder, FloatValue(10f))
        assertEquals(10, holder.overlay.width)
        // The expected 10 and 25 are the 4 and 10 passed afterwards multiplied by the 2.5 density,
        // not by the holder's starting density of 1.
        assertEquals(25, holder.overlay.patternInterval)
    }

    @Test
    fun savedStateListsTheBackStackWithRoutesAndNothingWhenNotNeeded() {
        val nav = StateHolder("home")
        nav.navigate("stop")
        val saved = run(7, null, nav) as Bundle
        val entries = saved.getParcelableArrayList<Bundle>("android-support-nav:controller:backStack")!!
        assertEquals(listOf("home", "stop"), entries.map { it.getBundle("nav-entry-state:args")!!.getString("route") })
        assertEquals(nav.currentEntry().id, entries[1].getString("nav-entry-state:id"))
        assertEquals(false, saved.containsKey("android-support-nav:controller:deepLinkHandled"))
        nav.store.backStack.clear()
        // With the back stack emptied, the operation returns null instead of a Bundle.
        assertNull(run(7, null, nav))
    }

    @Test
    fun markerAnchorCrossesTheBinderAsTwoFloats() {
        val marker = Marker()
        run(0, MapHandle(RemoteHolder(RemoteProxy(marker))), Offset(0x3F800000_40000000L))
        assertEquals(PointF(1f, 2f), marker.anchor)
    }
}
