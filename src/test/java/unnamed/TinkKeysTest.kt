/*
 * Checks AES-EAX keys made through AesEaxKeys, and legacy keys and parameters held as proto
 * serializations. It covers the output prefix each one puts before the ciphertext, whether each
 * needs a key id, that decryption refuses other associated data or altered bytes, and how wrapped
 * parameters compare and print.
 */
package unnamed

import com.google.crypto.tink.Aead
import com.google.crypto.tink.aead.AesEaxParameters
import java.security.GeneralSecurityException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class TinkKeysTest {

    private val url = "type.googleapis.com/google.crypto.tink.AesEaxKey"

    /**
     * Uses a 16-byte key, IV and tag; the id is null for NO_PREFIX keys, which need none.
     */
    private fun aead(variant: AesEaxParameters.Variant, id: Int?): Aead {
        val parameters = AesEaxParameters.builder()
            .setKeySizeBytes(16).setIvSizeBytes(16).setTagSizeBytes(16).setVariant(variant).build()
        val key = AesEaxKeys.keyTemplate.createKey(parameters, id)
        return AesEaxKeys.keyFormat.constructPrimitive(key) as Aead
    }

    @Test
    fun aesEaxKeyEncryptsWithItsTinkPrefix() {
        val aead = aead(AesEaxParameters.Variant.TINK, 0x01020304)
        val ciphertext = aead.encrypt("stop 7".toByteArray(), "ad".toByteArray())
        // A TINK prefix is the byte 1 followed by the key id in big-endian order, so id 0x01020304
        // gives 1, 1, 2, 3, 4.
        assertArrayEquals(byteArrayOf(1, 1, 2, 3, 4), ciphertext.copyOf(5))
        assertEquals("stop 7", String(aead.decrypt(ciphertext, "ad".toByteArray())))
    }

    @Test
    fun aesEaxRejectsTamperedTextOrOtherData() {
        val aead = aead(AesEaxParameters.Variant.NO_PREFIX, null)
        val ciphertext = aead.encrypt("stop 7".toByteArray(), "ad".toByteArray())
        assertThrows(GeneralSecurityException::class.java) { aead.decrypt(ciphertext, "other".toByteArray()) }
        // Changing only the last byte also makes decryption throw.
        ciphertext[ciphertext.size - 1] = (ciphertext.last() + 1).toByte()
        assertThrows(GeneralSecurityException::class.java) { aead.decrypt(ciphertext, "ad".toByteArray()) }
    }

    @Test
    fun legacyKeysGiveThePrefixOfTheirOutputType() {
        fun prefix(type: OutputPrefixOrHashType, id: Int?) = KeyTemplateHolder(ProtoKeySerialization.create(url, null, null, type, id)).buildPrimitive().bytes
        // Id 256 is 0x00000100, giving 0, 0, 1, 0 after the leading byte. LEGACY leads with 0
        // instead of 1, and RAW adds no prefix.
        assertArrayEquals(byteArrayOf(1, 0, 0, 1, 0), prefix(OutputPrefixOrHashType.TINK, 256))
        assertArrayEquals(byteArrayOf(0, 0, 0, 1, 0), prefix(OutputPrefixOrHashType.LEGACY, 256))
        assertArrayEquals(byteArrayOf(), prefix(OutputPrefixOrHashType.RAW, null))
        // LEGACY output needs a key id; RAW output does not.
        assertEquals(listOf(true, false), listOf(OutputPrefixOrHashType.LEGACY, OutputPrefixOrHashType.RAW).map { KeyTemplateHolder(ProtoKeySerialization.create(url, null, null, it, null)).module.hasIdRequirement() })
    }

    @Test
    fun legacyParametersCompareTypePrefixAndValue() {
        val raw = KeyWrapper(ProtoParametersSerialization.create(url, OutputPrefixOrHashType.RAW, "v"))
        assertEquals(false, raw.hasIdRequirement())
        assertEquals(raw, KeyWrapper(ProtoParametersSerialization.create(url, OutputPrefixOrHashType.RAW, "v")))
        assertEquals(raw.hashCode(), KeyWrapper(ProtoParametersSerialization.create(url, OutputPrefixOrHashType.RAW, "v")).hashCode())
        assertNotEquals(raw, KeyWrapper(ProtoParametersSerialization.create(url, OutputPrefixOrHashType.RAW, "w")))
        // Equality follows the URL, prefix type and value: changing only the value or only the
        // prefix type makes two parameters unequal.
        assertNotEquals(raw, KeyWrapper(ProtoParametersSerialization.create(url, OutputPrefixOrHashType.TINK, "v")))
        // The printed form leaves out the value.
        assertEquals("(typeUrl=$url, outputPrefixType=RAW)", raw.toString())
    }
}
