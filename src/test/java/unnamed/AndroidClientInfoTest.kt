/*
 * Checks that AndroidClientInfo's equality and hash code cope with null fields, comparing in both
 * directions so that a null on either side is covered.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class AndroidClientInfoTest {

    private fun info(country: String?) =
        AndroidClientInfo(35, "Pixel", "hw", "dev", "prod", "AP1", "Google", "fp", "ko_KR", country, null, null)

    @Test
    fun equalsAndHashCodeAllowMissingFields() {
        assertEquals(info(null), info(null))
        assertEquals(info(null).hashCode(), info(null).hashCode())
        assertNotEquals(info(null), info("KR"))
        assertNotEquals(info("KR"), info(null))
    }
}
