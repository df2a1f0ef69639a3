/*
 * Renders DispatchFunction's draw kinds into real bitmaps under Robolectric's native graphics,
 * then reads pixels back. scopeOver points a ContentCache's draw parameters at a canvas on the
 * bitmap, with its packed size and a density of 1, so one dp is one pixel. border runs kind 6 to
 * get a DrawResult and then plays its op on that same scope. The tests cover borders of generic,
 * rounded and rectangular outlines, the cache kept on DrawState, an empty area, a background
 * colour (kind 8) and the scale set on a view layer (kind 22).
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.unit.Density
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DispatchDrawTest {
    /**
     * The opaque red ARGB value shifted into the high 32 bits of a Long, the form Brush and
     * LongValue receive here. opaqueRed is the same colour as a bitmap pixel reads it.
     */
    private val red = 0xFFFF0000L shl 32
    private val opaqueRed = 0xFFFF0000.toInt()

    private fun scopeOver(bitmap: Bitmap) = ContentCache().apply {
        drawParams.canvas = CanvasHolder().apply { canvas = Canvas(bitmap) }
        // Width and height are packed into one value, the same packing radius uses for the two
        // corner radii.
        drawParams.size = FloatPackingAndHeaderChecks.packFloats(bitmap.width.toFloat(), bitmap.height.toFloat())
        drawParams.density = Density(1f)
    }

    /** Builds the border of state for a width × height area (case 6), then runs its op on a fresh bitmap. */
    private fun border(state: DrawState, width: Int, height: Int): Pair<DrawResult, Bitmap> {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val scope = scopeOver(bitmap)
        // Kind 6 returns a DrawResult without drawing anything. Only invoking its op on the scope
        // puts pixels on the bitmap.
        val result = DispatchFunction(state, 6.toByte()).invoke(DrawScope(scope)) as DrawResult
        result.op.invoke(scope)
        return result to bitmap
    }

    private fun radius(r: Float) = FloatPackingAndHeaderChecks.packFloats(r, r)

    @Test
    fun genericOutlineIsDrawnThroughACachedTintedBitmap() {
        // The path covers exactly the 40 × 20 area. A 2-pixel border therefore lines its edges and
        // leaves the centre pixel transparent.
        val outline = PathHolder().apply { path.addRect(0f, 0f, 40f, 20f, Path.Direction.CW) }
        val state = DrawState(2f, Brush(red), OutlineShape { _, _, _ -> RectPainter(outline) })
        val (_, bitmap) = border(state, 40, 20)
        assertEquals(opaqueRed, bitmap.getPixel(1, 10))
        assertEquals(opaqueRed, bitmap.getPixel(20, 1))
        assertEquals(0, bitmap.getPixel(20, 10))
        // The reference is kept to show that the next draw at the same size reuses this bitmap
        // rather than building a new one.
        val cached = state.cache!!.bitmap
        // A second draw of the same size reuses the cached bitmap and path.
        val (_, again) = border(state, 40, 20)
        assertSame(cached, state.cache!!.bitmap)
        assertEquals(opaqueRed, again.getPixel(1, 10))
        assertEquals(0, again.getPixel(20, 10))
    }

    @Test
    fun roundedOutlinesAreStrokedAlongTheirCorners() {
        val simple = Outline(0f, 0f, 40f, 20f, radius(4f), radius(4f), radius(4f), radius(4f))
        val (simpleResult, simpleBitmap) = border(DrawState(2f, Brush(red), OutlineShape { _, _, _ -> PathPainter(simple) }), 40, 20)
        // With equal radii on every corner the result is a TileOp. The corner pixel (0, 0) stays
        // clear because it lies outside the rounding.
        assertTrue(simpleResult.op is TileOp)
        assertEquals(opaqueRed, simpleBitmap.getPixel(1, 10))
        assertEquals(0, simpleBitmap.getPixel(20, 10))
        assertEquals(0, simpleBitmap.getPixel(0, 0))
        // Corners of different radii go through a path: the inset outline cut out of the whole one.
        val uneven = Outline(0f, 0f, 40f, 20f, 0L, radius(8f), radius(8f), radius(8f))
        val (_, bitmap) = border(DrawState(2f, Brush(red), OutlineShape { _, _, _ -> PathPainter(uneven) }), 40, 20)
        // The top-left radius is 0, so the square corner (0, 0) is painted. The rounded top-right
        // corner (39, 0) is not.
        assertEquals(opaqueRed, bitmap.getPixel(0, 0))
        assertEquals(0, bitmap.getPixel(39, 0))
        assertEquals(opaqueRed, bitmap.getPixel(1, 10))
        assertEquals(0, bitmap.getPixel(20, 10))
    }

    @Test
    fun rectangleIsStrokedOrFilledWhenTheStrokeCoversIt() {
        val rectangle = OutlineShape { _, _, _ -> ShadowPainter() }
        // At 40 × 21 with a 2 dp stroke, the left edge is red and the centre is empty.
        val (_, stroked) = border(DrawState(2f, Brush(red), rectangle), 40, 21)
        assertEquals(opaqueRed, stroked.getPixel(1, 10))
        assertEquals(0, stroked.getPixel(20, 10))
        // 30 dp is capped at ceil(21 / 2) = 11, and two of those cover the 21-pixel height.
        val (_, filled) = border(DrawState(30f, Brush(red), rectangle), 40, 21)
        // Once the capped stroke covers the whole height, the rectangle is filled, so even the
        // centre pixel is red.
        assertEquals(opaqueRed, filled.getPixel(20, 10))
    }

    @Test
    fun emptyAreaDrawsNothing() {
        val state = DrawState(2f, Brush(red), OutlineShape { _, _, _ -> ShadowPainter() })
        // A ContentCache left with its default draw parameters has no area, and kind 6 answers
        // with an EmptyOp.
        val result = DispatchFunction(state, 6.toByte()).invoke(DrawScope(ContentCache())) as DrawResult
        assertTrue(result.op is EmptyOp)
    }

    @Test
    fun backgroundColourIsDrawnUnlessUnspecified() {
        fun background(colour: Long): Bitmap {
            val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
            val state = object : MapConfigState {
                // Kind 8 reads the state's value as a LongValue holding the colour and draws it
                // across the scope.
                override val value: Any get() = LongValue(colour)
            }
            DispatchFunction(state, 8.toByte()).invoke(scopeOver(bitmap))
            return bitmap
        }
        assertEquals(opaqueRed, background(red).getPixel(5, 5))
        // LongValue.UNSPECIFIED draws nothing, so the pixel stays fully transparent 0.
        assertEquals(0, background(LongValue.UNSPECIFIED).getPixel(5, 5))
    }

    @Test
    fun sheetLayerScalesByTheRatioOrOneWhenItsHeightShrinksToNothing() {
        fun layer(height: Int): View {
            val view = View(RuntimeEnvironment.getApplication())
            view.layout(0, 0, 100, height)
            // Kind 22 takes an AnimatedValue at 1 and writes scaleY and the pivot onto the
            // laid-out view.
            DispatchFunction(AnimatedValue(Animatable(1f)), 22.toByte()).invoke(LayerScope(view))
            return view
        }
        // The expectations are in pixels, so dp amounts are scaled by the display density.
        val density = RuntimeEnvironment.getApplication().resources.displayMetrics.density
        // At full progress a height within 24 dp shrinks to 0, and the ratio falls back to 1.
        val flat = layer((20 * density).toInt())
        assertEquals(1f, flat.scaleY, 0f)
        assertEquals(50f, flat.pivotX, 0f)
        // The pivot is the horizontal centre of the 100-pixel width, on the top edge.
        assertEquals(0f, flat.pivotY, 0f)
        // 100 px wide loses 48 dp, 48 dp high loses 24 dp: (1 - 48 dp / 100 px) / 0.5.
        val tall = layer((48 * density).toInt())
        // At density 1, this works out to (1 - 0.48) / 0.5 = 1.04.
        assertEquals((1f - 48 * density / 100f) / 0.5f, tall.scaleY, 0.001f)
    }
}
