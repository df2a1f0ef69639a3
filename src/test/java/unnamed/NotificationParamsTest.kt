/*
 * Tests the NotificationParams forms used here. A keyset manager stores a session keyset encrypted
 * under a master key and decrypts it on a later open. A prefix map groups primitives by 5-byte
 * output prefix, with raw primitives listed after each group. A header list validates names and
 * values and removes them without regard to case. A vector path parser turns path text into nodes.
 * openSessionKeyset follows the same branch as a real open: it generates and stores a keyset when
 * none is saved, and decrypts the saved one otherwise.
 */
package unnamed

import android.content.Context
import com.google.crypto.tink.Aead
import com.google.crypto.tink.RegistryConfiguration
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.proto.AesGcmKeyFormat
import java.io.File
import java.security.GeneralSecurityException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationParamsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The same preferences file that openSessionKeyset writes the encrypted keyset into.
     */
    private val prefs = context.getSharedPreferences("session_keyset_prefs", 0)

    /** The keyset manager as ProviderFactory builds it: generated and stored, or read and decrypted. */
    private fun openSessionKeyset(): NotificationParams {
        // Registers the AEAD key types, so that the AES-GCM keyset and getPrimitive can be used.
        AeadConfig.register()
        val builder = KeysetManagerBuilder()
        builder.context = context
        builder.keysetName = "session_keyset"
        builder.prefFileName = "session_keyset_prefs"
        // The template for a 32-byte AES-GCM key, serialized for the master key wrapper.
        val format = AesGcmKeyFormat.newBuilder().setKeySize(32).build().toByteArray()
        builder.masterKey = KeyWrapper(ProtoParametersSerialization.create("type.googleapis.com/google.crypto.tink.AesGcmKey", OutputPrefixOrHashType.TINK, format))
        builder.masterKeyUri = "android-keystore://schoolbus_student_session"
        val stored = prefs.getString("session_keyset", null)
        // No stored keyset means the master AEAD must exist before generateKeyset can encrypt and
        // store the new keyset.
        if (stored == null) {
            builder.masterAead = builder.readOrGenerateMasterKey()
            builder.keysetManager = builder.generateKeyset()
        } else {
            // The stored value is hex, so it is decoded before decryption.
            builder.keysetManager = builder.decryptKeyset(com.google.crypto.tink.subtle.Hex.decode(stored))
        }
        return NotificationParams(builder)
    }

    private fun NotificationParams.aead(): Aead =
        getKeysetHandle().handle.getPrimitive(RegistryConfiguration.get(), Aead::class.java)

    @Test
    fun sessionKeysetIsStoredEncryptedAndASecondManagerDecrypts() {
        // "session" is the associated data, and decryption must pass the same bytes.
        val ciphertext = openSessionKeyset().aead().encrypt("session token".toByteArray(), "session".toByteArray())
        val stored = prefs.getString("session_keyset", null)!!
        // Stored under the master key: not readable as a cleartext keyset.
        assertThrows(GeneralSecurityException::class.java) {
            // The stored bytes are encrypted, so parsing them as a cleartext keyset fails.
            KeysetManagerBuilder.parseKeyset(com.google.crypto.tink.subtle.Hex.decode(stored))
        }

        val second = openSessionKeyset()
        // A second open decrypts the keyset and leaves the stored value unchanged.
        assertEquals(stored, prefs.getString("session_keyset", null))
        // Decrypting the first manager's ciphertext shows that both managers use the same key.
        assertEquals("session token", String(second.aead().decrypt(ciphertext, "session".toByteArray())))

        // The key's TINK output prefix leads the prefix map to its primitive.
        val key = second.getKeysetHandle().getKeysetProto().keyset.getKey(0)
        val data = key.keyData
        val prefix = KeyTemplateHolder(ProtoKeySerialization.create(data.typeUrl, data.value, data.keyMaterialType, OutputPrefixOrHashType.TINK, key.keyId)).buildPrimitive()
        // A TINK output prefix is 0x01 followed by the 4-byte key id. The ciphertext begins with
        // those 5 bytes.
        assertArrayEquals(ciphertext.copyOf(5), prefix.bytes)
        val prefixMap = NotificationParams(29.toByte())
        prefixMap.addPrimitive(prefix, second.aead())
        val table = prefixMap.buildPrefixTable()
        // packPrefix packs the 5 prefix bytes into one Long, which is the table's only key.
        assertEquals(listOf(PrefixTable.packPrefix(ciphertext.copyOf(5))), table.keys.toList())
        // The first primitive under that prefix is the same AEAD, and it decrypts the ciphertext.
        assertEquals("session token", String((table.values[0][0] as Aead).decrypt(ciphertext, "session".toByteArray())))
    }

    @Test
    fun keysetFailsWithoutItsMasterKeyOrName() {
        openSessionKeyset()
        // Deleting the stored master key leaves the saved keyset impossible to decrypt on the next
        // open.
        File(context.noBackupFilesDir, "keystore_schoolbus_student_session").delete()
        assertThrows(GeneralSecurityException::class.java) { openSessionKeyset() }

        val unnamedKeyset = KeysetManagerBuilder()
        unnamedKeyset.context = context
        // Without a keyset name, construction fails with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { NotificationParams(unnamedKeyset) }
    }

    @Test
    fun prefixMapKeepsPrimitivesPerPrefixWithTheRawOnesAfter() {
        val prefixMap = NotificationParams(29.toByte())
        // Bytes 01 00 00 00 09 pack to 0x01_0000_0009, which is 4294967305. The `low` prefix packs
        // to 7.
        val high = PrefixKey.of(byteArrayOf(1, 0, 0, 0, 9))
        val low = PrefixKey.of(byteArrayOf(0, 0, 0, 0, 7))
        prefixMap.addPrimitive(high, "a")
        prefixMap.addPrimitive(PrefixKey.of(byteArrayOf()), "raw")
        // This prefix has the same bytes as `high`, so "b" joins "a" under one key.
        prefixMap.addPrimitive(PrefixKey.of(byteArrayOf(1, 0, 0, 0, 9)), "b")
        prefixMap.addPrimitive(low, "c")
        // Only empty (raw) or 5-byte prefixes are accepted, so a 3-byte prefix throws.
        assertThrows(IllegalStateException::class.java) { prefixMap.addPrimitive(PrefixKey.of(byteArrayOf(1, 2, 3)), "d") }

        val table = prefixMap.buildPrefixTable()
        // Keys come out in ascending packed order, so 7 comes before 0x01_0000_0009.
        assertEquals(listOf(7L, 0x01_0000_0009L), table.keys.toList())
        // Each prefix keeps its primitives in the order they were added, followed by every raw
        // primitive.
        assertEquals(listOf(listOf("c", "raw"), listOf("a", "b", "raw")), table.values.toList())
        assertEquals(listOf("raw"), table.raw)
    }

    @Test
    fun headerBuilderChecksNamesAndValuesAndRemovesAllCases() {
        val headers = NotificationParams(19.toByte())
        headers.validateKeyValue("Accept", " application/json ")
        headers.validateKeyValue("If-None-Match", "\"v1\"")
        headers.validateKeyValue("accept", "text/plain")
        // The removal ignores case, so it drops both the "Accept" and the "accept" entries.
        headers.removeAll("ACCEPT")
        // The delegate is a flat list in which each name is followed by its value.
        assertEquals(listOf("If-None-Match", "\"v1\""), headers.delegate)

        val badName = assertThrows(IllegalArgumentException::class.java) { headers.validateKeyValue("Bad Name", "x") }
        // The space is at index 3 of "Bad Name" and is reported as hex 0x20.
        assertEquals("Unexpected char 0x20 at 3 in header name: Bad Name", badName.message)
        assertThrows(IllegalArgumentException::class.java) { headers.validateKeyValue("", "x") }
        val badValue = assertThrows(IllegalArgumentException::class.java) { headers.validateKeyValue("X-Note", "a\nb") }
        // The newline is at index 1 of the value and is reported as 0x0a.
        assertEquals("Unexpected char 0x0a at 1 in X-Note value: a\nb", badValue.message)
        // The rejected calls added nothing, so only the If-None-Match name and value remain.
        assertEquals(2, (headers.delegate as List<*>).size)
    }

    @Test
    fun vectorPathBecomesNodesWithRelativeLinesAndMoves() {
        // A two-slot scratch array makes the parser grow it.
        val parser = NotificationParams(FloatArray(2) as Any)
        // "l5-5" splits at the minus sign, and the extra pair "3 4" repeats the relative line.
        // After "m1e1 .5", the pair "2 2" becomes a relative line. In the arc, "012" splits into
        // the flags 0 and 1 and the x value 2.
        val nodes = NotificationParams.parsePathNodes(parser, " M10,20l5-5 3 4m1e1 .5 2 2a1 1 0 012 3z ")
        assertEquals(
            listOf(
                MoveToNode(10f, 20f), RelativeLineTo(5f, -5f), RelativeLineTo(3f, 4f),
                RelativeMoveTo(10f, 0.5f), RelativeLineTo(2f, 2f),
                RelativeArcToNode(1f, 1f, 0f, false, true, 2f, 3f), CloseNode,
            ),
            nodes,
        )
        // Parsing outgrew the two-slot array, so the parser now holds a different, larger array.
        assertNotEquals(2, (parser.delegate as FloatArray).size)
        // Leftover values that do not fill a group are dropped; an unknown letter fails.
        assertEquals(listOf(LineToNode(1f, 2f)), NotificationParams.parsePathNodes(parser, "L1 2 3"))
        assertThrows(IllegalArgumentException::class.java) { NotificationParams.parsePathNodes(parser, "M1 1X2") }
    }
}
