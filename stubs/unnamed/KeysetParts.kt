package unnamed

import com.google.crypto.tink.Aead
import com.google.crypto.tink.Key
import com.google.crypto.tink.KeyStatus
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AeadKey
import com.google.crypto.tink.internal.MutableParametersRegistry
import com.google.crypto.tink.internal.MutablePrimitiveRegistry
import com.google.crypto.tink.subtle.Hex
import java.security.GeneralSecurityException
import java.util.concurrent.atomic.AtomicReference

/** Stand-in for Tink's AeadConfig.register, also registering the AEAD set wrapper (kind 0) and the named templates. */
object AeadSetup {
    @JvmStatic
    fun register() {
        AeadConfig.register()
        RegistryHolder.INSTANCE.registry.get().wrappers[PrimitiveType::class.java] = WrapperEntry(0)
        val templates = MutableParametersRegistry.globalInstance()
        synchronized(KeyTemplateRegistry.INSTANCE) {
            templates.names.forEach { KeyTemplateRegistry.INSTANCE.templates[it] = KeyTemplateSpec(templates[it]) }
        }
    }
}

/** Stand-in for Tink's MutableParametersRegistry: the named key templates. */
class KeyTemplateRegistry private constructor() {
    @JvmField
    val templates = HashMap<String, KeyTemplateSpec>()

    companion object {
        @JvmField
        val INSTANCE = KeyTemplateRegistry()
    }
}

/** Stand-in for Tink's Parameters under the shrinker's name: holds the real ones. */
class KeyTemplateSpec(@JvmField val parameters: Parameters)

/** Stand-in for Tink's KeyTemplate (kind 26 of a merged class): the template's parameters. */
class AeadKeyWrapper(@JvmField val template: KeyTemplateSpec, @Suppress("UNUSED_PARAMETER") kind: Byte)

/** Stand-in for Tink's Hex. */
object HexCodec {
    @JvmStatic
    fun decode(text: String): ByteArray = Hex.decode(text)
}

/** Stand-in for Kotlin's string concatenation of three parts. */
object Texts {
    @JvmStatic
    fun join(first: String, second: String, third: String) = first + second + third
}

/** Stand-in for Tink's KeyStatus. */
enum class EntryStatus { ENABLED, DISABLED, DESTROYED }

/** Stand-in for Tink's Key as the keyset code reads it. */
interface BaseKey {
    fun getParameters(): Any
}

/** Stand-in for Tink's AeadKey: the real key and its output prefix. */
class PrefixedKeyHolder(@JvmField val key: AeadKey) : BaseKey {
    fun buildPrimitive(): PrefixKey = PrefixKey.of(key.outputPrefix.toByteArray())

    override fun getParameters(): Any = key.parameters
}

/** Stand-in for Tink's other keys with an output prefix (signature and MAC keys); none are made here. */
abstract class SignedKeyHolder : BaseKey {
    abstract fun buildPrimitive(): PrefixKey
}

/** Stand-in for Tink's KeysetHandle.Entry, over the real entry. */
class KeysetEntry(entry: com.google.crypto.tink.KeysetHandle.Entry) {
    /** The real key, which the primitive is made from. */
    @JvmField val tinkKey: Key = entry.key
    @JvmField val key: BaseKey = (tinkKey as? AeadKey)?.let(::PrefixedKeyHolder) ?: object : BaseKey {
        override fun getParameters(): Any = tinkKey.parameters
    }
    @JvmField val status = when (entry.status) {
        KeyStatus.ENABLED -> EntryStatus.ENABLED
        KeyStatus.DISABLED -> EntryStatus.DISABLED
        else -> EntryStatus.DESTROYED
    }
    @JvmField val statusValue = status.ordinal + 1
    @JvmField val parsingFailed = false
    @JvmField val primary = entry.isPrimary
    @JvmField val keyId = entry.id
}

/** Stand-in for Tink's validation level holder. */
object KeysetValidation {
    @JvmField
    val flag = 0
}

/** Stand-in for Tink's primary-key check. */
object KeysetValidator {
    /** Whether the keyset has a primary key that is ENABLED. */
    @JvmStatic
    fun hasValidPrimary(handle: KeysetHandle): Boolean = handle.entries.any { it.primary && it.status == EntryStatus.ENABLED }
}

/** Stand-in for Tink's MutablePrimitiveRegistry holder. */
class RegistryHolder private constructor() {
    @JvmField
    val registry = AtomicReference(WrapperRegistry())

    companion object {
        @JvmField
        val INSTANCE = RegistryHolder()
    }
}

/** Stand-in for Tink's PrimitiveRegistry: the set wrappers by primitive class. */
class WrapperRegistry {
    @JvmField
    val wrappers = HashMap<Class<*>, WrapperEntry>()
}

/** Stand-in for Tink's merged PrimitiveWrapper; kind 0 is the AEAD wrapper. */
class WrapperEntry(@JvmField val kind: Int)

/** Stand-in for Tink's Aead under the shrinker's name. */
interface PrimitiveType : Aead

/** Stand-in for Tink's per-key primitive maker (kind 7): the real full primitive of the entry's key. */
class PrimitiveFactory(registry: WrapperRegistry, wrapper: WrapperEntry, @Suppress("UNUSED_PARAMETER") kind: Byte) {
    fun createPrimitive(entry: KeysetEntry): Any {
        val aead = MutablePrimitiveRegistry.globalInstance().getPrimitive(entry.tinkKey, Aead::class.java)
        return object : PrimitiveType {
            override fun encrypt(plaintext: ByteArray, associatedData: ByteArray): ByteArray = aead.encrypt(plaintext, associatedData)

            override fun decrypt(ciphertext: ByteArray, associatedData: ByteArray): ByteArray = aead.decrypt(ciphertext, associatedData)
        }
    }
}

/** Stand-in for Tink's primitive with its key id. */
class PrimitiveEntry(@JvmField val primitive: PrimitiveType, @JvmField val keyId: Int)

/**
 * Stand-in for Tink's AEAD set wrapper: encrypts with the primary; decrypts with the keys whose
 * output prefix the ciphertext starts with, then with the keys that have none.
 */
class KeysetPrimitive(private val primary: PrimitiveEntry, private val table: PrefixTable) : PrimitiveType {
    override fun encrypt(plaintext: ByteArray, associatedData: ByteArray): ByteArray = primary.primitive.encrypt(plaintext, associatedData)

    override fun decrypt(ciphertext: ByteArray, associatedData: ByteArray): ByteArray {
        val index = if (ciphertext.size >= 5) table.keys.binarySearch(PrefixTable.packPrefix(ciphertext.copyOf(5))) else -1
        val candidates = (if (index >= 0) table.values[index] else emptyList<Any>()) + table.raw
        for (candidate in candidates) {
            try {
                return (candidate as PrimitiveEntry).primitive.decrypt(ciphertext, associatedData)
            } catch (e: GeneralSecurityException) {
                // The next key may fit.
            }
        }
        throw GeneralSecurityException("decryption failed")
    }
}

/** Stand-in for Tink's wrapper kind 1's per-key primitive; not made here (only the AEAD wrapper is registered). */
class ExtractedKey

/** Stand-in for the other wrappers' per-key primitive type; not made here. */
interface PrimitiveHolder

/** Stand-in for the other wrappers' set primitive; not made here. */
class EmptyPrimitive
