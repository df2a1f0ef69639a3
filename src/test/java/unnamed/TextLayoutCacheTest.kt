/*
 * Exercises a text layout cache to show when updateLayout reuses its last result, builds a new
 * result over the same paragraphs, or lays the paragraphs out again. It also shows how density,
 * font size and a minimum line count change the measured sizes. The test runs in Robolectric's
 * native graphics mode, so layouts carry measured sizes.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextLayoutCacheTest {

    private val text = AnnotatedText("Next bus at Main Street in 5 minutes")
    private val fonts = FontResolver(Typeface.DEFAULT)
    private val ltr = LayoutDirection.Ltr

    // Arguments in the library's order: style, fonts, overflow Clip, softWrap, maxLines, minLines.
    private fun cache(minLines: Int = 1) =
        MultiParagraphLayoutCache(text, TextStyleSpec(14f), fonts, 1, true, Int.MAX_VALUE, minLines, null).apply { setDensity(Density(2f)) }

    /**
     * The result's size packs the width into the high 32 bits and the height into the low 32, so a
     * width of 300 and a height of 40 come back as 300 after the unsigned shift.
     */
    private fun width(constraints: Long, cache: MultiParagraphLayoutCache): Int {
        cache.updateLayout(constraints, ltr)
        return (cache.cachedResult.size ushr 32).toInt()
    }

    @Test
    fun sameInputReusesTheLayoutAndOtherWidthsOrDirectionsLayOutAgain() {
        val cache = cache()
        val wide = LayoutConstraints.create(0, 1000, 0, LayoutConstraints.INFINITY)
        // updateLayout returns true when it laid out and false when it reused the last result.
        assertTrue(cache.updateLayout(wide, ltr))
        val first = cache.cachedResult
        assertFalse(cache.updateLayout(wide, ltr))
        assertSame(first, cache.cachedResult)
        val oneLine = first.multiParagraph.height
        // The text's own width, not the constraints', is the result's.
        assertEquals(Math.ceil(first.multiParagraph.intrinsics.maxIntrinsicWidth().toDouble()).toInt(), (first.size ushr 32).toInt())

        // A bound height it still fits in keeps the paragraphs; the result is new.
        assertTrue(cache.updateLayout(LayoutConstraints.create(0, 1000, 0, 500), ltr))
        assertSame(first.multiParagraph, cache.cachedResult.multiParagraph)
        // The description names the density and constraints the cache last kept.
        assertEquals("MultiParagraphLayoutCache(textLayoutResult=<TextLayoutResult>, lastDensity=InlineDensity(density=2.0, fontScale=1.0), " +
            "history=63, constraints=Constraints(minWidth = 0, maxWidth = 1000, minHeight = 0, maxHeight = 500))", cache.toString())

        // A narrower width wraps the text again; so does a height it no longer fits in.
        assertTrue(cache.updateLayout(LayoutConstraints.create(0, 200, 0, LayoutConstraints.INFINITY), ltr))
        val wrapped = cache.cachedResult.multiParagraph
        // At 200 px the sentence wraps to more than two lines.
        assertTrue(wrapped.height > 2 * oneLine)
        assertTrue(cache.updateLayout(LayoutConstraints.create(0, 200, 0, oneLine.toInt()), ltr))
        assertNotSame(wrapped, cache.cachedResult.multiParagraph)

        val paragraphs = cache.paragraphs
        // Only the direction differs from the first call, and that alone makes new paragraphs.
        assertTrue(cache.updateLayout(wide, LayoutDirection.Rtl))
        assertNotSame(paragraphs, cache.paragraphs)
    }

    @Test
    fun densityAndStyleChangesClearTheCachesAndHeightsAreKeptPerWidth() {
        val cache = cache()
        val height = cache.measureHeight(200, ltr)
        assertEquals(height, cache.measureHeight(200, ltr))
        val wide = LayoutConstraints.create(0, 1000, 0, LayoutConstraints.INFINITY)
        val width = width(wide, cache)

        // An equal density keeps everything; another one lays out at its size.
        cache.setDensity(Density(2f))
        // An equal density leaves the last measured width, 200, as the cached input.
        assertEquals(200, cache.cachedInput)
        cache.setDensity(Density(3f))
        // A different density drops the cached result, and at 3x the text measures taller.
        assertNull(cache.cachedResult)
        assertTrue(cache.measureHeight(200, ltr) > height)

        val bigger = cache()
        bigger.setInput(text, TextStyleSpec(20f), fonts, 1, true, Int.MAX_VALUE, 1, null)
        // The same text at size 20 instead of 14 lays out wider.
        assertTrue(width(wide, bigger) > width)

        // Three lines at least: one short line is as tall as three.
        val short = cache(minLines = 3)
        short.setInput(AnnotatedText("Go"), TextStyleSpec(14f), fonts, 1, true, Int.MAX_VALUE, 3, null)
        val threeLines = cache().apply { setInput(AnnotatedText("Go\nGo\nGo"), TextStyleSpec(14f), fonts, 1, true, Int.MAX_VALUE, 1, null) }
        // The two heights must agree within 1 px.
        assertEquals(threeLines.measureHeight(500, ltr).toFloat(), short.measureHeight(500, ltr).toFloat(), 1f)
    }
}
