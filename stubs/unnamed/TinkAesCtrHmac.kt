package unnamed

import com.google.crypto.tink.InsecureSecretKeyAccess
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
class s5(@JvmField val name: String, kind: Byte) {
    override fun toString() = name

    companion object {
        @JvmField
        val g = s5("TINK", 0)

        @JvmField
        val h = s5("CRUNCHY", 0)

        @JvmField
        val i = s5("NO_PREFIX", 0)

        @JvmField
        val v = s5("SYMMETRIC", 0)

        /** Play Core's log line: the tag, then the formatted message. */
        @JvmStatic
        fun b(tag: String, format: String, args: Array<Any?>): String = "$tag : " + String.format(Locale.US, format, *args)
    }
}

/** Stand-in for Tink's AesCtrHmacAeadParameters: `a`..`f` are the AES key size, HMAC key size, IV size, tag size, variant and hash type. */
class h6 private constructor(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: s5,
    @JvmField val f: g6,
) : fw2() {
    /** The same parameters as Tink's own object (its builder rejects sizes Tink does not support). */
    @JvmField
    val parameters: AesCtrHmacAeadParameters = AesCtrHmacAeadParameters.builder()
        .setAesKeySizeBytes(a).setHmacKeySizeBytes(b).setIvSizeBytes(c).setTagSizeBytes(d)
        .setVariant(
            when (e) {
                s5.g -> AesCtrHmacAeadParameters.Variant.TINK
                s5.h -> AesCtrHmacAeadParameters.Variant.CRUNCHY
                else -> AesCtrHmacAeadParameters.Variant.NO_PREFIX
            },
        )
        .setHashType(f.hashType).build()

    override fun a() = parameters.hasIdRequirement()

    /** Stand-in for the parameters' Builder: `l`, `n`, `o`, `q` set the AES key, HMAC key, IV and tag sizes; `f` is the hash type, `g` the variant; `c` builds. */
    class Builder {
        private var aesKeySize = 0
        private var hmacKeySize = 0
        private var ivSize = 0
        private var tagSize = 0

        @JvmField
        var f: g6? = null

        @JvmField
        var g: s5? = null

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

        fun c() = h6(aesKeySize, hmacKeySize, ivSize, tagSize, g!!, f!!)
    }

    companion object {
        @JvmStatic
        fun b() = Builder()
    }
}

/** Stand-in for Tink's SecretBytes: the key bytes `h` (kind 2 is the one built). */
class d53(@JvmField val h: PrefixKey, kind: Byte) {
    fun secretBytes(): SecretBytes = SecretBytes.copyFrom(h.bytes, InsecureSecretKeyAccess.get())
}

/** Stand-in for Tink's AesCtrHmacAeadKey (`x` parameters, `y` AES key, `z` HMAC key, `B` id requirement): a Tink key (MapUtilsBase). */
class a6(@JvmField val x: h6, @JvmField val y: d53, @JvmField val z: d53, @JvmField val B: Int?) : MapUtilsBase() {
    /** The same key as Tink's own object (its builder checks the key sizes and the id requirement). */
    @JvmField
    val key: AesCtrHmacAeadKey = AesCtrHmacAeadKey.builder().setParameters(x.parameters)
        .setAesKeyBytes(y.secretBytes()).setHmacKeyBytes(z.secretBytes()).setIdRequirement(B).build()

    override fun idOrNull() = B

    override fun descriptor(): fw2 = x
}

/** Stand-in for Tink's key builders under one merged name (kind 1 builds an AesCtrHmacAeadKey): `h` parameters, `i`/`j` key bytes, `k` id; `k()` builds. */
class uo3(kind: Byte, flag: Boolean) {
    @JvmField
    var h: h6? = null

    @JvmField
    var i: d53? = null

    @JvmField
    var j: d53? = null

    @JvmField
    var k: Int? = null

    fun k() = a6(h!!, i!!, j!!, k)
}

/** Stand-in for Tink's ParametersSerializer: serializes parameters of one class (through a merged function). */
class iw2(@JvmField val parametersClass: Class<*>, @JvmField val function: o61)

/** Stand-in for Tink's ParametersParser: parses serialized parameters of one type URL. */
class gw2(@JvmField val typeUrl: String, @JvmField val function: o61)

/** Stand-in for Tink's KeySerializer: serializes keys of one class. */
class jr1(@JvmField val keyClass: Class<*>, @JvmField val function: o61)

/** Stand-in for Tink's KeyParser: parses serialized keys of one type URL. */
class hr1(@JvmField val typeUrl: String, @JvmField val function: o61)
