/*
 * Tests small value types: two floats packed into one Long for Offset and TransformOrigin,
 * paragraph ranges found on either side of blank lines, and a Long state that takes part in
 * Compose snapshots and survives a Parcel.
 */
package unnamed

import android.os.Parcel
import androidx.compose.runtime.snapshots.Snapshot
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValuesTest {

    /**
     * x's raw bits fill the high 32 bits and y's the low 32; the mask keeps a negative y's sign
     * extension, as with y = -4f, from overwriting x.
     */
    private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun offsetsAndTransformOriginKeepBothComponentsInOneLong() {
        val a = pack(3f, -4f)
        val b = pack(-1f, 2f)
        // Arithmetic is per component: 3 + -1 and -4 + 2 give 2 and -2.
        assertEquals(pack(2f, -2f), Offset.plus(a, b))
        assertEquals(pack(4f, -6f), Offset.minus(a, b))
        assertEquals(pack(6f, -8f), Offset.times(a, 2f))
        // The distance is sqrt(9 + 16) = 5.
        assertEquals(5f, Offset.getDistance(a), 0f)
        assertEquals("Offset(3.0, -4.0)", Offset(a).toString())
        assertEquals("Offset.Unspecified", Offset.toString_impl(pack(Float.NaN, Float.NaN)))
        assertEquals("Shadow(color=Color(0.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1), offset=Offset(0.0, 0.0), blurRadius=0.0)", Shadow.DEFAULT.toString())

        assertEquals(TransformOrigin(pack(0.5f, 0.5f)), TransformOrigin(TransformOrigin.CENTER))
        assertNotEquals(TransformOrigin(pack(0.5f, 0f)), TransformOrigin(TransformOrigin.CENTER))
    }

    @Test
    fun paragraphsAreFoundForwardAndBackOverBlankLines() {
        val finder = LineRangeFinder()
        // In "ab\n\ncd\n" each range ends before its newline: "ab" is 0 to 2 and "cd" is 4 to 6.
        // From the newline at 2 the search goes forward to "cd", and after the final newline at 6
        // nothing follows.
        finder.initialize("ab\n\ncd\n")
        assertArrayEquals(intArrayOf(0, 2), finder.lineRangeAt(0))
        assertArrayEquals(intArrayOf(4, 6), finder.lineRangeAt(2))
        assertNull(finder.lineRangeAt(6))
        assertArrayEquals(intArrayOf(4, 6), finder.precedingLineRangeAt(7))
        assertArrayEquals(intArrayOf(0, 2), finder.precedingLineRangeAt(4))
        assertNull(finder.precedingLineRangeAt(0))
    }

    @Test
    fun longStateIsSnapshotStateAndCrossesAParcel() {
        val state = ParcelableLongState(5)
        val snapshot = Snapshot.takeMutableSnapshot()
        // A write inside the mutable snapshot is not seen outside it until the snapshot is
        // applied.
        snapshot.enter { state.setLong(9) }
        assertEquals(5L, state.getLong())
        snapshot.apply().check()
        snapshot.dispose()
        assertEquals(9L, state.value)

        val written = mutableListOf<Any>()
        val observer = Snapshot.registerApplyObserver { changed, _ -> written.addAll(changed) }
        state.setValue(12)
        Snapshot.sendApplyNotifications()
        observer.dispose()
        assertEquals(listOf<Any>(state), written)

        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        // The parcel is rewound so reading starts where writing began.
        parcel.setDataPosition(0)
        val read = ParcelableLongState.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(12L, read.getLong())
    }
}
