package unnamed

import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.aead.AesCtrHmacAeadKey
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters
import com.google.crypto.tink.util.SecretBytes
import java.util.Locale

// Stand-ins for Tink's AES-CTR-HMAC AEAD parameters and key; each builds Tink's own object, which
// checks the values.

/**
 * Stand-in for a merged class: Tink's AesCtrHmacAeadParameters.Variant (TINK, CRUNCHY, NO_PREFIX),
 * KeyMaterialType (SYMMETRIC), Play Core's log line format (formatLogLine) and a named status.
 */
class NamedConstant(@JvmField val name: String, kind: Byte) {
    override fun toString() = name

    companion object {
        @JvmField
        val TINK = NamedConstant("TINK", 0)

        @JvmField
        val CRUNCHY = NamedConstant("CRUNCHY", 0)

        @JvmField
        val NO_PREFIX = NamedConstant("NO_PREFIX", 0)

        @JvmField
        val SYMMETRIC = NamedConstant("SYMMETRIC", 0)

        /** Play Core's log line: the tag, then the formatted message. */
        @JvmStatic
        fun formatLogLine(tag: String, format: String, args: Array<Any?>): String = "$tag : " + String.format(Locale.US, format, *args)
    }
}

/** Stand-in for Tink's AesCtrHmacAeadParameters: the AES key size, HMAC key size, IV size, tag size, variant and hash type. */
class AesCtrHmacParameters private constructor(
    @JvmField val aesKeySizeBytes: Int,
    @JvmField val hmacKeySizeBytes: Int,
    @JvmField val ivSizeBytes: Int,
    @JvmField val tagSizeBytes: Int,
    @JvmField val variant: NamedConstant,
    @JvmField val hashType: OutputPrefixOrHashType,
) : Parameters() {
    /** The same parameters as Tink's own object (its builder rejects sizes Tink does not support). */
    @JvmField
    val parameters: AesCtrHmacAeadParameters = AesCtrHmacAeadParameters.builder()
        .setAesKeySizeBytes(aesKeySizeBytes).setHmacKeySizeBytes(hmacKeySizeBytes).setIvSizeBytes(ivSizeBytes).setTagSizeBytes(tagSizeBytes)
        .setVariant(
            when (variant) {
                NamedConstant.TINK -> AesCtrHmacAeadParameters.Variant.TINK
                NamedConstant.CRUNCHY -> AesCtrHmacAeadParameters.Variant.CRUNCHY
                else -> AesCtrHmacAeadParameters.Variant.NO_PREFIX
            },
        )
        .setHashType(hashType.hashType).build()

    override fun hasIdRequirement() = parameters.hasIdRequirement()

    /** Stand-in for the parameters' Builder: the setters take the AES key, HMAC key, IV and tag sizes; hashType and variant are set directly. */
    class Builder {
        private var aesKeySize = 0
        private var hmacKeySize = 0
        private var ivSize = 0
        private var tagSize = 0

        @JvmField
        var hashType: OutputPrefixOrHashType? = null

        @JvmField
        var variant: NamedConstant? = null

        fun setAesKeySizeBytes(size: Int) {
            aesKeySize = size
        }

        fun setHmacKeySizeBytes(size: Int) {
            hmacKeySize = size
        }

        fun setIvSizeBytes(size: Int) {
            ivSize = size
        }

        fun setTagSizeBytes(size: Int) {
            tagSize = size
        }

        fun build() = AesCtrHmacParameters(aesKeySize, hmacKeySize, ivSize, tagSize, variant!!, hashType!!)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

/** Stand-in for Tink's SecretBytes: the key bytes (kind 2 is the one built). */
class SecretKeyBytes(@JvmField val bytes: PrefixKey, kind: Byte) {
    fun secretBytes(): SecretBytes = SecretBytes.copyFrom(bytes.bytes, InsecureSecretKeyAccess.get())
}

/** Stand-in for Tink's AesCtrHmacAeadKey (parameters, AES key, HMAC key, id requirement): a Tink key (MapUtilsBase). */
class AesCtrHmacKey(@JvmField val parameters: AesCtrHmacParameters, @JvmField val aesKeyBytes: SecretKeyBytes, @JvmField val hmacKeyBytes: SecretKeyBytes, @JvmField val idRequirement: Int?) : MapUtilsBase() {
    /** The same key as Tink's own object (its builder checks the key sizes and the id requirement). */
    @JvmField
    val key: AesCtrHmacAeadKey = AesCtrHmacAeadKey.builder().setParameters(parameters.parameters)
        .setAesKeyBytes(aesKeyBytes.secretBytes()).setHmacKeyBytes(hmacKeyBytes.secretBytes()).setIdRequirement(idRequirement).build()

    override fun idOrNull() = idRequirement

    override fun descriptor(): Parameters = parameters
}

/** Stand-in for Tink's key builders under one merged name (kind 1 builds an AesCtrHmacAeadKey): parameters, the AES and HMAC key bytes and the id; build() builds. */
class TinkKeyBuilder(kind: Byte, flag: Boolean) {
    @JvmField
    var parameters: AesCtrHmacParameters? = null

    @JvmField
    var aesKeyBytes: SecretKeyBytes? = null

    @JvmField
    var hmacKeyBytes: SecretKeyBytes? = null

    @JvmField
    var idRequirement: Int? = null

    fun build() = AesCtrHmacKey(parameters!!, aesKeyBytes!!, hmacKeyBytes!!, idRequirement)
}

/** Stand-in for Tink's ParametersSerializer: serializes parameters of one class (through a merged function). */
class TinkParametersSerializer(@JvmField val parametersClass: Class<*>, @JvmField val function: TinkKeyFunctions)

/** Stand-in for Tink's ParametersParser: parses serialized parameters of one type URL. */
class TinkParametersParser(@JvmField val typeUrl: String, @JvmField val function: TinkKeyFunctions)

/** Stand-in for Tink's KeySerializer: serializes keys of one class. */
class TinkKeySerializer(@JvmField val keyClass: Class<*>, @JvmField val function: TinkKeyFunctions)

/** Stand-in for Tink's KeyParser: parses serialized keys of one type URL. */
class TinkKeyParser(@JvmField val typeUrl: String, @JvmField val function: TinkKeyFunctions)
