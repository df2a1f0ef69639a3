/*
 * Renders stop and bus marker bitmaps and checks their pixels, groups a selectable list and drives
 * it through a Compose host, round-trips AES-CTR-HMAC parameters and keys through their
 * serializations, and checks a Poly1305 MAC. Expected marker sizes come from the display density,
 * so the pixel positions hold at whatever density Robolectric sets. The tests share only the hex
 * helper.
 */
package unnamed

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class MapUtilsTest {

    /**
     * Reads two hex digits per byte. Digit pairs from 80 to ff wrap to negative Byte values that
     * keep the same bit pattern.
     */
    private fun hex(text: String) = text.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    /**
     * NATIVE graphics mode is needed so that Canvas drawing lands in the bitmaps. Otherwise
     * getPixel would not see the drawn colours.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun markerBitmapsHaveTheirSizeColoursRotationAndLabel() {
        val context = RuntimeEnvironment.getApplication()
        val density = context.resources.displayMetrics.density
        // The stop icon is 18 dp rounded to pixels, for example 36 px at density 2.0. The checks
        // below read its centre at stopSize / 2.
        val stopSize = Math.round(18 * density)
        val stop = StopItem(1, "Main St", GeoPoint(37.5, 127.0), false, true)

        val plain = createStopMarker(context, stop, false)!!
        assertEquals(stopSize, plain.bitmap.width)
        assertEquals(stopSize, plain.bitmap.height)
        // Without a label, the bitmap is anchored at its vertical middle.
        assertEquals(0.5f, plain.anchorY, 0.001f)
        assertEquals(0xFF1565C0.toInt(), plain.bitmap.getPixel(stopSize / 2, stopSize / 2))
        // A stop off the selected route is drawn at 0.3 alpha.
        val dimmed = createStopMarker(context, StopItem(2, "Elm", GeoPoint(0.0, 0.0), true, false), false)!!
        // An alpha of 0.3 is 76.5 on the 0..255 scale, which may round to 76 or 77. The tolerance
        // of 2 accepts either.
        assertEquals(77f, Color.alpha(dimmed.bitmap.getPixel(stopSize / 2, stopSize / 2)).toFloat(), 2f)
        // The selected stop shows its name under the icon, dark on a white outline.
        val labelled = createStopMarker(context, stop, true)!!
        // The label makes the bitmap taller than the icon square, so the anchor moves above the
        // middle.
        assertTrue(labelled.bitmap.height > stopSize && labelled.anchorY < 0.5f)
        // Collects every pixel in the rows below the icon square, which is where the caption is
        // drawn.
        val labelPixels = (0 until labelled.bitmap.width).flatMap { x ->
            (stopSize until labelled.bitmap.height).map { y -> labelled.bitmap.getPixel(x, y) }
        }
        // An opaque pixel with red below 0x40 can only come from dark text. The white outline has
        // a red of 0xFF.
        assertTrue(labelPixels.any { Color.alpha(it) == 255 && Color.red(it) < 0x40 })

        // A bus with a countdown gets the ETA in its caption and the accent colour; its icon turns with its heading.
        val counting = buildMapLabel(ScheduleItem(7, "Bus 7", GeoPoint(0.0, 0.0), 45.0, 0xFF2E7D32.toInt(), true, false), "3 min")
        // The name and the ETA are joined by a space, a middle dot and a space.
        assertEquals("Bus 7 \u00b7 3 min", counting.label)
        assertEquals(MapColors.busAccent, counting.color)
        // This item has a null heading and an empty ETA, and its label comes back at 0.3 alpha.
        // Its colour feeds both bus markers below.
        val north = buildMapLabel(ScheduleItem(8, "Bus 8", GeoPoint(0.0, 0.0), null, 0xFF2E7D32.toInt(), false, true), "")
        assertEquals(0.3f, north.alpha)
        // The bus icon is 34 dp, rounded to pixels the same way as the stop icon.
        val busSize = Math.round(34 * density)
        // Both markers have an empty caption and differ only in the 0f and 45f passed in third
        // place. That is why the width equals busSize.
        val upright = createBusMarker(context, BusMarkerData("", north.color, 0f, 1f))!!.bitmap
        val turned = createBusMarker(context, BusMarkerData("", north.color, 45f, 1f))!!.bitmap
        assertEquals(busSize, upright.width)
        // The icon is drawn above its caption. The white icon takes the route colour; turned by 45 degrees its corner is left empty.
        assertEquals(0xFF2E7D32.toInt(), upright.getPixel(busSize / 2, busSize / 2))
        // The unturned icon fills the corner of its square.
        assertEquals(0xFF2E7D32.toInt(), upright.getPixel(1, 1))
        assertEquals(0, Color.alpha(turned.getPixel(1, 1)))
        // Turning about the centre leaves the centre pixel in the route colour.
        assertEquals(0xFF2E7D32.toInt(), turned.getPixel(busSize / 2, busSize / 2))
    }

    @Test
    fun groupedListSortsGroupsAndTogglesItems() {
        val items = arrayListOf(
            SelectableItem(3, "Stop b", null, ItemCategory.STOPS),
            SelectableItem(1, "Route 9", "Morning", ItemCategory.ROUTES),
            SelectableItem(2, "Stop A", null, ItemCategory.STOPS),
            SelectableItem(4, "Route 10", null, ItemCategory.ROUTES),
        )
        // ROUTES comes before STOPS even though a stop is first in the input.
        val groups = groupByCategory(items)
        assertEquals(listOf(ItemCategory.ROUTES, ItemCategory.STOPS), groups.map { (it as ItemGroup).category })
        // "Route 10" sorts before "Route 9" because titles compare as text, where '1' < '9', not
        // as numbers.
        assertEquals(listOf("Route 10", "Route 9"), (groups[0] as ItemGroup).items.map { (it as SelectableItem).title })
        // "Stop A" before "Stop b" holds under both case-sensitive and case-insensitive order,
        // since 'A' (0x41) < 'b' (0x62).
        assertEquals(listOf("Stop A", "Stop b"), (groups[1] as ItemGroup).items.map { (it as SelectableItem).title })

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val toggled = ArrayList<Pair<Long, Any?>>()
        // Records each toggle as a (SelectableItem id, new value) pair.
        val onToggle = TwoArgFunction { item, value -> toggled.add((item as SelectableItem).id to value) }
        // The second lambda argument is ignored. Only the item with IdKey(2), Stop A, is passed as
        // selected.
        val wrapped = ComposeViewHost.setContent(activity, BinaryOperation<Any?, Any?, Any?> { c, _ ->
            composeGroupedList(groups, setOf(IdKey(2)), onToggle, c as Composer, 0)
        })
        // Idling the main looper lets composition and layout finish before the view tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val all = views(wrapped.view)
        // Each group header comes before its items, and a subtitle such as "Morning" follows its
        // title. CheckBox is excluded because it is itself a TextView.
        assertEquals(
            listOf("Routes", "Route 10", "Route 9", "Morning", "Stops", "Stop A", "Stop b"),
            all.filterIsInstance<TextView>().filter { it !is CheckBox }.map { it.text.toString() },
        )
        // There is one checkbox per item in display order, and only Stop A's is checked.
        assertEquals(listOf(false, false, true, false), all.filterIsInstance<CheckBox>().map { it.isChecked })
        val stopA = all.filterIsInstance<TextView>().first { it.text == "Stop A" }
        (stopA.parent.parent as View).performClick()
        assertEquals(listOf(2L to false), toggled)
    }

    @Test
    fun aesCtrHmacParametersAndKeyRoundTripThroughTheirSerializations() {
        val builder = AesCtrHmacParameters.builder()
        builder.setAesKeySizeBytes(16)
        builder.setHmacKeySizeBytes(32)
        builder.setIvSizeBytes(16)
        builder.setTagSizeBytes(16)
        // The hash type is set through OutputPrefixOrHashType, and the variant through
        // NamedConstant.
        builder.hashType = OutputPrefixOrHashType.SHA256
        builder.variant = NamedConstant.TINK
        val parameters = builder.build()
        val serialized = serializeParameters(parameters)
        // The TINK variant comes out as a TINK output prefix in the serialization.
        assertEquals(OutputPrefixOrHashType.TINK, serialized.outputPrefixType)
        val parsed = parseParameters(serialized)!!
        assertEquals(parameters.parameters, parsed.parameters)
        // The parsed inner parameters carry the library's own SHA256 hash type.
        assertEquals(AesCtrHmacAeadParameters.HashType.SHA256, parsed.parameters.hashType)

        val keyBuilder = TinkKeyBuilder(1, false)
        keyBuilder.parameters = parameters
        // The AES key bytes are 0..15. The HMAC key bytes are 0, 3, 6 … 93.
        keyBuilder.aesKeyBytes = SecretKeyBytes(PrefixKey.of(ByteArray(16) { it.toByte() }), 2)
        keyBuilder.hmacKeyBytes = SecretKeyBytes(PrefixKey.of(ByteArray(32) { (it * 3).toByte() }), 2)
        // 0x1234 is 4660. It must survive the round trip as the key's ID.
        keyBuilder.idRequirement = 0x1234
        val key = keyBuilder.build()
        val parsedKey = parseKey(serializeKey(key))!!
        assertTrue(key.key.equalsKey(parsedKey.key))
        assertEquals(0x1234, parsedKey.idOrNull())

        // A serialization of another key type is refused.
        val other = ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.AesGcmKey", serialized.value, NamedConstant.SYMMETRIC, OutputPrefixOrHashType.TINK, 1)
        // runCatching captures the failure. This shows that parseKey refuses by throwing, not by
        // returning null.
        val refused = runCatching { parseKey(other) }.exceptionOrNull()
        assertTrue(refused is IllegalArgumentException)
    }

    @Test
    fun poly1305MatchesTheRfc8439TestVector() {
        // The key is 32 bytes. The message below is 34 ASCII bytes, and the expected tag is 16
        // bytes.
        val key = hex("85d6be7857556d337f4452fe42d506a80103808afb0db2fd4abff6af4149f51b")
        val tag = computeMac(key, "Cryptographic Forum Research Group".toByteArray())
        assertArrayEquals(hex("a8061dc1305136c6c22b8baf0c0127a9"), tag)
        // An empty message leaves only the key's second half; a short key is refused.
        assertArrayEquals(key.copyOfRange(16, 32), computeMac(key, ByteArray(0)))
        // A 16-byte key must throw. Any exception type passes, because only non-null is checked.
        assertNotEquals(null, runCatching { computeMac(ByteArray(16), ByteArray(1)) }.exceptionOrNull())
    }
}
