/*
 * Checks that CreatorConstructor builds its value by calling the Gson InstanceCreator with the
 * given type, for both byte kinds 0 and 1.
 */
package unnamed

import com.google.gson.InstanceCreator
import org.junit.Assert.assertEquals
import org.junit.Test

class CreatorConstructorTest {

    @Test
    fun bothKindsBuildThroughTheCreatorWithTheType() {
        val creator = InstanceCreator { type -> mutableListOf(type.typeName) }
        assertEquals(listOf(listOf("java.lang.String"), listOf("java.lang.String")), listOf(0, 1).map {
            CreatorConstructor(creator, String::class.java, it.toByte()).construct()
        })
    }
}
