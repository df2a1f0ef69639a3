package unnamed

import android.content.Context
import android.preference.PreferenceManager
import com.google.crypto.tink.Aead
import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.TinkProtoKeysetFormat
import com.google.crypto.tink.TinkProtoParametersFormat
import com.google.crypto.tink.proto.KeyTemplate
import com.google.crypto.tink.proto.Keyset
import com.google.crypto.tink.subtle.AesGcmJce
import com.google.crypto.tink.subtle.Hex
import com.google.crypto.tink.subtle.Random
import com.google.protobuf.ByteString
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException

/** Stand-in for Tink's KeysetHandle: holds the real one. */
class KeysetHandle(@JvmField val handle: com.google.crypto.tink.KeysetHandle) {
    /** The keyset's entries in order. */
    @JvmField
    val entries: List<KeysetEntry> = (0 until handle.size()).map { KeysetEntry(handle.getAt(it)) }

    /** The monitoring annotations by class: none here. */
    @JvmField
    val annotations = HashMap<Class<*>, Any>()

    fun getEntry(index: Int): KeysetEntry = entries[index]

    /** The primary entry. */
    fun getPrimary(): KeysetEntry = entries.first { it.primary }

    /** The keyset proto behind the handle, secret key material included. */
    @Throws(GeneralSecurityException::class)
    fun getKeysetProto(): KeysetMessage =
        KeysetMessage(Keyset.parseFrom(TinkProtoKeysetFormat.serializeKeyset(handle, InsecureSecretKeyAccess.get())))

    companion object {
        /** Whether a key status value is one Tink knows (ENABLED, DISABLED, DESTROYED). */
        @JvmStatic
        fun isSupported(statusValue: Int) = statusValue in 1..3

        /** A handle over [keyset]; fails when the keyset has no usable primary key. */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun fromKeyset(keyset: Keyset): KeysetHandle =
            KeysetHandle(TinkProtoKeysetFormat.parseKeyset(keyset.toByteArray(), InsecureSecretKeyAccess.get()))
    }
}

/** Stand-in for the Keyset proto as protobuf-lite sees it: `dynamicMethod(5)` is NEW_BUILDER. */
class KeysetMessage(@JvmField val keyset: Keyset) {
    /** A new, empty builder; NEW_BUILDER (5) is the only method asked for. */
    fun dynamicMethod(method: Int): Any {
        require(method == 5) { "Unsupported proto method $method" }
        return KeysetBuilder()
    }
}

/** Stand-in for protobuf-lite's MessageLite.Builder. */
interface ProtoMessage {
    /** The message built from the builder's current state. */
    fun build(): Any
}

/** Stand-in for the Keyset proto's builder, over the real one. */
class KeysetBuilder : ProtoMessage {
    private val builder = Keyset.newBuilder()

    /** Merges the fields of [message] into this builder. */
    fun mergeFrom(message: KeysetMessage) {
        builder.mergeFrom(message.keyset)
    }

    override fun build(): Keyset = builder.build()
}

/**
 * Stand-in for Tink's AndroidKeysetManager.Builder: the keyset is kept hex-encoded under
 * [keysetName] in the [prefFileName] shared preferences, encrypted with the master key when
 * [masterKeyUri] is set. [masterKey] holds the template of the keyset's keys: Tink parameters, or a
 * KeyWrapper (legacy proto parameters).
 */
class KeysetManagerBuilder {
    @JvmField var context: Any? = null
    @JvmField var keysetName: Any? = null
    @JvmField var prefFileName: Any? = null
    @JvmField var masterKeyUri: Any? = null
    @JvmField var masterAead: Any? = null
    @JvmField var masterKey: Any? = null
    /** The keyset manager that the builder made or read (a NotificationParams over the keyset). */
    @JvmField var keysetManager: Any? = null

    /** The master key's AEAD, from the device keystore, made on first use. */
    fun readOrGenerateMasterKey(): Aead = AndroidKeystore.getOrGenerate(context as Context, masterKeyUri as String)

    /** A new keyset with one primary key from the template, stored (encrypted if a master key is set). */
    @Throws(GeneralSecurityException::class, IOException::class)
    fun generateKeyset(): NotificationParams {
        val parameters = (masterKey as? AeadKeyWrapper)?.template?.parameters ?: masterKey as Parameters
        val handle = com.google.crypto.tink.KeysetHandle.generateNew(
            if (parameters is KeyWrapper) parse(parameters.keySerialization) else parameters,
        )
        val aead = masterAead as Aead?
        val bytes = if (aead != null) {
            TinkProtoKeysetFormat.serializeEncryptedKeyset(handle, aead, ByteArray(0))
        } else {
            TinkProtoKeysetFormat.serializeKeyset(handle, InsecureSecretKeyAccess.get())
        }
        val context = (context as Context).applicationContext
        val preferences = prefFileName?.let { context.getSharedPreferences(it as String, 0) }
            ?: PreferenceManager.getDefaultSharedPreferences(context)
        if (!preferences.edit().putString(keysetName as String, Hex.encode(bytes)).commit()) {
            throw IOException("Failed to write to SharedPreferences")
        }
        return NotificationParams.fromKeysetHandle(KeysetHandle(handle))
    }

    /** The Tink parameters of a legacy template (type URL, prefix type and key format). */
    private fun parse(template: ProtoParametersSerialization): Parameters = TinkProtoParametersFormat.parse(
        KeyTemplate.newBuilder().setTypeUrl(template.typeUrl).setValue(ByteString.copyFrom(template.value as ByteArray))
            .setOutputPrefixType(template.outputPrefixType.type).build().toByteArray(),
    )

    /** The stored keyset, decrypted with the master key read from the keystore. */
    @Throws(GeneralSecurityException::class)
    fun decryptKeyset(keysetBytes: ByteArray): NotificationParams {
        val aead = readOrGenerateMasterKey()
        masterAead = aead
        return NotificationParams.fromKeysetHandle(
            KeysetHandle(TinkProtoKeysetFormat.parseEncryptedKeyset(keysetBytes, aead, ByteArray(0))),
        )
    }

    companion object {
        /** A keyset stored in cleartext. */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun parseKeyset(keysetBytes: ByteArray): NotificationParams = NotificationParams.fromKeysetHandle(
            KeysetHandle(TinkProtoKeysetFormat.parseKeyset(keysetBytes, InsecureSecretKeyAccess.get())),
        )
    }
}

/**
 * Stand-in for the Android Keystore (a device) as Tink's AndroidKeystoreKmsClient uses it: one
 * AES-256-GCM key per "android-keystore://" URI, kept in the app's no-backup files.
 */
object AndroidKeystore {
    /** The AEAD of the key named by [keyUri], generated the first time it is asked for. */
    @Synchronized
    fun getOrGenerate(context: Context, keyUri: String): Aead {
        val file = File(context.noBackupFilesDir, "keystore_" + keyUri.removePrefix("android-keystore://"))
        if (!file.exists()) {
            file.writeBytes(Random.randBytes(32))
        }
        return AesGcmJce(file.readBytes())
    }
}

/** Stand-in for Tink's PrefixMap: primitives by packed 5-byte output prefix, in key order, and those with no prefix. */
class PrefixTable(@JvmField val keys: LongArray, @JvmField val values: Array<List<*>>, @JvmField val raw: List<*>) {
    companion object {
        /** The empty prefix, under which keys with no output prefix are kept. */
        @JvmField
        val ROOT_KEY: PrefixKey = PrefixKey.of(ByteArray(0))

        /** A 5-byte prefix as a big-endian number. */
        @JvmStatic
        fun packPrefix(prefix: ByteArray): Long = prefix.fold(0L) { packed, b -> (packed shl 8) or (b.toLong() and 0xff) }
    }
}

/** Stand-in for PrefixMap's entry while the table is built: a packed prefix and its primitives. */
class PrefixEntry(@JvmField val key: Long, @JvmField val values: List<*>)

/** Stand-in for a merged Comparator; kind 6 orders PrefixEntry by packed prefix. */
class EntryComparator(@Suppress("UNUSED_PARAMETER") kind: Byte) : Comparator<PrefixEntry> {
    override fun compare(a: PrefixEntry, b: PrefixEntry): Int = a.key.compareTo(b.key)
}

/** Stand-in for PrefixMap.Builder's `k -> new ArrayList()`. */
class NewListFunction : java.util.function.Function<Any, MutableList<Any>> {
    override fun apply(key: Any): MutableList<Any> = ArrayList()
}
