/*
 * Each wrapper holds a live protobuf builder rather than a built message, so its getters read the
 * fields as last set and toByteString builds the message at the time of the call, whereas Tink's
 * proto classes are immutable messages.
 */
package unnamed

import com.google.crypto.tink.proto.AesCtrHmacAeadKey
import com.google.crypto.tink.proto.AesCtrHmacAeadKeyFormat
import com.google.crypto.tink.proto.AesCtrKey
import com.google.crypto.tink.proto.AesCtrKeyFormat
import com.google.crypto.tink.proto.AesCtrParams
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.proto.HmacKey
import com.google.crypto.tink.proto.HmacKeyFormat
import com.google.crypto.tink.proto.HmacParams
import com.google.protobuf.ByteString
import com.google.protobuf.ExtensionRegistryLite

// Stand-ins for Tink's AES-CTR-HMAC protos, each over the real proto's builder, with the proto's own accessor names.

/** Stand-in for protobuf-lite's builder: copyOnWrite does nothing (the message here is already its own), `instance` is the message, build returns it. */
class ProtoMessageBuilder<T>(@JvmField val instance: T) {
    fun copyOnWrite() {}

    /**
     * In protobuf-lite, later builder changes do not reach a message that was already built; here
     * build returns the builder's own object, so setters called on it afterwards also change the
     * value that was returned.
     */
    fun build(): T = instance
}

/** Stand-in for Tink's AesCtrParams proto. */
class AesCtrParamsProto(@JvmField val proto: AesCtrParams.Builder = AesCtrParams.newBuilder()) {
    fun getIvSize() = proto.ivSize

    fun setIvSize(ivSize: Int) {
        proto.ivSize = ivSize
    }

    companion object {
        @JvmStatic
        fun newBuilder() = ProtoMessageBuilder(AesCtrParamsProto())
    }
}

/** Stand-in for Tink's HmacParams proto. */
class HmacParamsProto(@JvmField val proto: HmacParams.Builder = HmacParams.newBuilder()) {
    fun getHash() = proto.hash

    fun getTagSize() = proto.tagSize

    fun setHash(hash: HashType) {
        proto.hash = hash
    }

    fun setTagSize(tagSize: Int) {
        proto.tagSize = tagSize
    }

    companion object {
        @JvmStatic
        fun newBuilder() = ProtoMessageBuilder(HmacParamsProto())
    }
}

/** Stand-in for Tink's AesCtrKey proto. */
class AesCtrKeyProto(@JvmField val proto: AesCtrKey.Builder = AesCtrKey.newBuilder()) {
    fun getVersion() = proto.version

    fun getKeyValue() = proto.keyValue

    fun getParams() = AesCtrParamsProto(proto.params.toBuilder())

    fun setParams(params: AesCtrParamsProto) {
        proto.setParams(params.proto)
    }

    fun setKeyValue(keyValue: ByteString) {
        proto.keyValue = keyValue
    }

    companion object {
        @JvmStatic
        fun newBuilder() = ProtoMessageBuilder(AesCtrKeyProto())
    }
}

/** Stand-in for Tink's HmacKey proto. */
class HmacKeyProto(@JvmField val proto: HmacKey.Builder = HmacKey.newBuilder()) {
    fun getVersion() = proto.version

    fun getKeyValue() = proto.keyValue

    fun getParams() = HmacParamsProto(proto.params.toBuilder())

    fun setParams(params: HmacParamsProto) {
        proto.setParams(params.proto)
    }

    fun setKeyValue(keyValue: ByteString) {
        proto.keyValue = keyValue
    }

    companion object {
        @JvmStatic
        fun newBuilder() = ProtoMessageBuilder(HmacKeyProto())
    }
}

/** Stand-in for Tink's AesCtrKeyFormat proto. */
class AesCtrKeyFormatProto(@JvmField val proto: AesCtrKeyFormat.Builder = AesCtrKeyFormat.newBuilder()) {
    fun getKeySize() = proto.keySize

    fun getParams() = AesCtrParamsProto(proto.params.toBuilder())

    fun setParams(params: AesCtrParamsProto) {
        proto.setParams(params.proto)
    }

    fun setKeySize(keySize: Int) {
        proto.keySize = keySize
    }

    companion object {
        @JvmStatic
        fun newBuilder() = ProtoMessageBuilder(AesCtrKeyFormatProto())
    }
}

/** Stand-in for Tink's HmacKeyFormat proto. */
class HmacKeyFormatProto(@JvmField val proto: HmacKeyFormat.Builder = HmacKeyFormat.newBuilder()) {
    fun getVersion() = proto.version

    fun getKeySize() = proto.keySize

    fun getParams() = HmacParamsProto(proto.params.toBuilder())

    fun setParams(params: HmacParamsProto) {
        proto.setParams(params.proto)
    }

    fun setKeySize(keySize: Int) {
        proto.keySize = keySize
    }

    companion object {
        @JvmStatic
        fun newBuilder() = ProtoMessageBuilder(HmacKeyFormatProto())
    }
}

/** Stand-in for Tink's AesCtrHmacAeadKey proto (its AES-CTR and HMAC keys, version and serialized bytes). */
class AesCtrHmacAeadKeyProto(@JvmField val proto: AesCtrHmacAeadKey.Builder = AesCtrHmacAeadKey.newBuilder()) {
    /**
     * Tink's generated builder has setVersion, but this class has none, so unless proto is set
     * directly the version read here is the proto3 default of 0.
     */
    fun getVersion() = proto.version

    fun getAesCtrKey() = AesCtrKeyProto(proto.aesCtrKey.toBuilder())

    fun getHmacKey() = HmacKeyProto(proto.hmacKey.toBuilder())

    fun setAesCtrKey(key: AesCtrKeyProto) {
        proto.setAesCtrKey(key.proto)
    }

    fun setHmacKey(key: HmacKeyProto) {
        proto.setHmacKey(key.proto)
    }

    fun toByteString() = proto.build().toByteString()

    companion object {
        @JvmStatic
        fun newBuilder() = ProtoMessageBuilder(AesCtrHmacAeadKeyProto())

        /** Parses a serialized key; throws InvalidProtocolBufferException. */
        @JvmStatic
        fun parseFrom(value: ByteString, registry: ExtensionRegistryLite) = AesCtrHmacAeadKeyProto(AesCtrHmacAeadKey.parseFrom(value, registry).toBuilder())
    }
}

/** Stand-in for Tink's AesCtrHmacAeadKeyFormat proto (its AES-CTR and HMAC key formats and serialized bytes). */
class AesCtrHmacAeadKeyFormatProto(@JvmField val proto: AesCtrHmacAeadKeyFormat.Builder = AesCtrHmacAeadKeyFormat.newBuilder()) {
    fun getAesCtrKeyFormat() = AesCtrKeyFormatProto(proto.aesCtrKeyFormat.toBuilder())

    fun getHmacKeyFormat() = HmacKeyFormatProto(proto.hmacKeyFormat.toBuilder())

    fun setAesCtrKeyFormat(format: AesCtrKeyFormatProto) {
        proto.setAesCtrKeyFormat(format.proto)
    }

    fun setHmacKeyFormat(format: HmacKeyFormatProto) {
        proto.setHmacKeyFormat(format.proto)
    }

    fun toByteString() = proto.build().toByteString()

    companion object {
        @JvmStatic
        fun newBuilder() = ProtoMessageBuilder(AesCtrHmacAeadKeyFormatProto())

        /** Parses a serialized key format; throws InvalidProtocolBufferException. */
        @JvmStatic
        fun parseFrom(value: ByteString, registry: ExtensionRegistryLite) =
            AesCtrHmacAeadKeyFormatProto(AesCtrHmacAeadKeyFormat.parseFrom(value, registry).toBuilder())
    }
}
