package unnamed

import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.aead.AesCtrHmacAeadKey
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters
import com.google.crypto.tink.util.SecretBytes
import java.util.Locale

// Stand-ins for Tink's AES-CTR-HMAC AEAD parameters and key under the shrinker's letters; each
// builds Tink's own object, which checks the values.

/**
 * Stand-in for a merged class: Tink's AesCtrHmacAeadParameters.Variant (`g` TINK, `h` CRUNCHY,
 * `i` NO_PREFIX), KeyMaterialType (`v` SYMMETRIC), Play Core's log line format (`b`) and a named status.
 */
class NamedConstant(@JvmField val name: String, kind: Byte) {
    override fun toString() = name

    companion object {
        @JvmField
        val g = NamedConstant("TINK", 0)

        @JvmField
        val h = NamedConstant("CRUNCHY", 0)

        @JvmField
        val i = NamedConstant("NO_PREFIX", 0)

        @JvmField
        val v = NamedConstant("SYMMETRIC", 0)

        /** Play Core's log line: the tag, then the formatted message. */
        @JvmStatic
        fun b(tag: String, format: String, args: Array<Any?>): String = "$tag : " + String.format(Locale.US, format, *args)
    }
}

/** Stand-in for Tink's AesCtrHmacAeadParameters: `a`..`f` are the AES key size, HMAC key size, IV size, tag size, variant and hash type. */
class AesCtrHmacParameters private constructor(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: NamedConstant,
    @JvmField val f: OutputPrefixOrHashType,
) : Parameters() {
    /** The same parameters as Tink's own object (its builder rejects sizes Tink does not support). */
    @JvmField
    val parameters: AesCtrHmacAeadParameters = AesCtrHmacAeadParameters.builder()
        .setAesKeySizeBytes(a).setHmacKeySizeBytes(b).setIvSizeBytes(c).setTagSizeBytes(d)
        .setVariant(
            when (e) {
                NamedConstant.g -> AesCtrHmacAeadParameters.Variant.TINK
                NamedConstant.h -> AesCtrHmacAeadParameters.Variant.CRUNCHY
                else -> AesCtrHmacAeadParameters.Variant.NO_PREFIX
            },
        )
        .setHashType(f.hashType).build()

    override fun hasIdRequirement() = parameters.hasIdRequirement()

    /** Stand-in for the parameters' Builder: `l`, `n`, `o`, `q` set the AES key, HMAC key, IV and tag sizes; `f` is the hash type, `g` the variant; `c` builds. */
    class Builder {
        private var aesKeySize = 0
        private var hmacKeySize = 0
        private var ivSize = 0
        private var tagSize = 0

        @JvmField
        var f: OutputPrefixOrHashType? = null

        @JvmField
        var g: NamedConstant? = null

        fun l(size: Int) {
            aesKeySize = size
        }

        fun n(size: Int) {
            hmacKeySize = size
        }

        fun o(size: Int) {
            ivSize = size
        }

        fun q(size: Int) {
            tagSize = size
        }

        fun c() = AesCtrHmacParameters(aesKeySize, hmacKeySize, ivSize, tagSize, g!!, f!!)
    }

    companion object {
        @JvmStatic
        fun b() = Builder()
    }
}

/** Stand-in for Tink's SecretBytes: the key bytes `h` (kind 2 is the one built). */
class SecretKeyBytes(@JvmField val h: PrefixKey, kind: Byte) {
    fun secretBytes(): SecretBytes = SecretBytes.copyFrom(h.bytes, InsecureSecretKeyAccess.get())
}

/** Stand-in for Tink's AesCtrHmacAeadKey (`x` parameters, `y` AES key, `z` HMAC key, `B` id requirement): a Tink key (MapUtilsBase). */
class AesCtrHmacKey(@JvmField val x: AesCtrHmacParameters, @JvmField val y: SecretKeyBytes, @JvmField val z: SecretKeyBytes, @JvmField val B: Int?) : MapUtilsBase() {
    /** The same key as Tink's own object (its builder checks the key sizes and the id requirement). */
    @JvmField
    val key: AesCtrHmacAeadKey = AesCtrHmacAeadKey.builder().setParameters(x.parameters)
        .setAesKeyBytes(y.secretBytes()).setHmacKeyBytes(z.secretBytes()).setIdRequirement(B).build()

    override fun idOrNull() = B

    override fun descriptor(): Parameters = x
}

/** Stand-in for Tink's key builders under one merged name (kind 1 builds an AesCtrHmacAeadKey): `h` parameters, `i`/`j` key bytes, `k` id; `k()` builds. */
class TinkKeyBuilder(kind: Byte, flag: Boolean) {
    @JvmField
    var h: AesCtrHmacParameters? = null

    @JvmField
    var i: SecretKeyBytes? = null

    @JvmField
    var j: SecretKeyBytes? = null

    @JvmField
    var k: Int? = null

    fun k() = AesCtrHmacKey(h!!, i!!, j!!, k)
}

/** Stand-in for Tink's ParametersSerializer: serializes parameters of one class (through a merged function). */
class TinkParametersSerializer(@JvmField val parametersClass: Class<*>, @JvmField val function: TinkKeyFunctions)

/** Stand-in for Tink's ParametersParser: parses serialized parameters of one type URL. */
class TinkParametersParser(@JvmField val typeUrl: String, @JvmField val function: TinkKeyFunctions)

/** Stand-in for Tink's KeySerializer: serializes keys of one class. */
class TinkKeySerializer(@JvmField val keyClass: Class<*>, @JvmField val function: TinkKeyFunctions)

/** Stand-in for Tink's KeyParser: parses serialized keys of one type URL. */
class TinkKeyParser(@JvmField val typeUrl: String, @JvmField val function: TinkKeyFunctions)
