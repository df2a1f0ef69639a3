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

// Stand-ins for Tink's AES-CTR-HMAC protos under the shrinker's letters, each over the real proto's builder.

/** Stand-in for protobuf-lite's builder: `e` = copyOnWrite (the message here is already its own), `h` = the message, `b` = build. */
class ProtoMessageBuilder<T>(@JvmField val h: T) {
    fun e() {}

    fun b(): T = h
}

/** Stand-in for Tink's AesCtrParams proto (`z` = ivSize). */
class AesCtrParamsProto(@JvmField val proto: AesCtrParams.Builder = AesCtrParams.newBuilder()) {
    fun z() = proto.ivSize

    fun B(ivSize: Int) {
        proto.ivSize = ivSize
    }

    companion object {
        @JvmStatic
        fun A() = ProtoMessageBuilder(AesCtrParamsProto())
    }
}

/** Stand-in for Tink's HmacParams proto (`z` = hash, `A` = tagSize). */
class HmacParamsProto(@JvmField val proto: HmacParams.Builder = HmacParams.newBuilder()) {
    fun z() = proto.hash

    fun A() = proto.tagSize

    fun C(hash: HashType) {
        proto.hash = hash
    }

    fun D(tagSize: Int) {
        proto.tagSize = tagSize
    }

    companion object {
        @JvmStatic
        fun B() = ProtoMessageBuilder(HmacParamsProto())
    }
}

/** Stand-in for Tink's AesCtrKey proto (`B` = version, `z` = keyValue, `A` = params). */
class AesCtrKeyProto(@JvmField val proto: AesCtrKey.Builder = AesCtrKey.newBuilder()) {
    fun B() = proto.version

    fun z() = proto.keyValue

    fun A() = AesCtrParamsProto(proto.params.toBuilder())

    fun E(params: AesCtrParamsProto) {
        proto.setParams(params.proto)
    }

    fun D(keyValue: ByteString) {
        proto.keyValue = keyValue
    }

    companion object {
        @JvmStatic
        fun C() = ProtoMessageBuilder(AesCtrKeyProto())
    }
}

/** Stand-in for Tink's HmacKey proto (`B` = version, `z` = keyValue, `A` = params). */
class HmacKeyProto(@JvmField val proto: HmacKey.Builder = HmacKey.newBuilder()) {
    fun B() = proto.version

    fun z() = proto.keyValue

    fun A() = HmacParamsProto(proto.params.toBuilder())

    fun G(params: HmacParamsProto) {
        proto.setParams(params.proto)
    }

    fun F(keyValue: ByteString) {
        proto.keyValue = keyValue
    }

    companion object {
        @JvmStatic
        fun C() = ProtoMessageBuilder(HmacKeyProto())
    }
}

/** Stand-in for Tink's AesCtrKeyFormat proto (`z` = keySize, `A` = params). */
class AesCtrKeyFormatProto(@JvmField val proto: AesCtrKeyFormat.Builder = AesCtrKeyFormat.newBuilder()) {
    fun z() = proto.keySize

    fun A() = AesCtrParamsProto(proto.params.toBuilder())

    fun D(params: AesCtrParamsProto) {
        proto.setParams(params.proto)
    }

    fun C(keySize: Int) {
        proto.keySize = keySize
    }

    companion object {
        @JvmStatic
        fun B() = ProtoMessageBuilder(AesCtrKeyFormatProto())
    }
}

/** Stand-in for Tink's HmacKeyFormat proto (`B` = version, `z` = keySize, `A` = params). */
class HmacKeyFormatProto(@JvmField val proto: HmacKeyFormat.Builder = HmacKeyFormat.newBuilder()) {
    fun B() = proto.version

    fun z() = proto.keySize

    fun A() = HmacParamsProto(proto.params.toBuilder())

    fun F(params: HmacParamsProto) {
        proto.setParams(params.proto)
    }

    fun E(keySize: Int) {
        proto.keySize = keySize
    }

    companion object {
        @JvmStatic
        fun C() = ProtoMessageBuilder(HmacKeyFormatProto())
    }
}

/** Stand-in for Tink's AesCtrHmacAeadKey proto (`A` = version, `y`/`z` = the AES-CTR and HMAC keys, `f` = toByteString). */
class AesCtrHmacAeadKeyProto(@JvmField val proto: AesCtrHmacAeadKey.Builder = AesCtrHmacAeadKey.newBuilder()) {
    fun A() = proto.version

    fun y() = AesCtrKeyProto(proto.aesCtrKey.toBuilder())

    fun z() = HmacKeyProto(proto.hmacKey.toBuilder())

    fun E(key: AesCtrKeyProto) {
        proto.setAesCtrKey(key.proto)
    }

    fun F(key: HmacKeyProto) {
        proto.setHmacKey(key.proto)
    }

    fun f() = proto.build().toByteString()

    companion object {
        @JvmStatic
        fun B() = ProtoMessageBuilder(AesCtrHmacAeadKeyProto())

        /** Parses a serialized key; throws InvalidProtocolBufferException. */
        @JvmStatic
        fun C(value: ByteString, registry: ExtensionRegistryLite) = AesCtrHmacAeadKeyProto(AesCtrHmacAeadKey.parseFrom(value, registry).toBuilder())
    }
}

/** Stand-in for Tink's AesCtrHmacAeadKeyFormat proto (`y`/`z` = the AES-CTR and HMAC key formats, `f` = toByteString). */
class AesCtrHmacAeadKeyFormatProto(@JvmField val proto: AesCtrHmacAeadKeyFormat.Builder = AesCtrHmacAeadKeyFormat.newBuilder()) {
    fun y() = AesCtrKeyFormatProto(proto.aesCtrKeyFormat.toBuilder())

    fun z() = HmacKeyFormatProto(proto.hmacKeyFormat.toBuilder())

    fun C(format: AesCtrKeyFormatProto) {
        proto.setAesCtrKeyFormat(format.proto)
    }

    fun D(format: HmacKeyFormatProto) {
        proto.setHmacKeyFormat(format.proto)
    }

    fun f() = proto.build().toByteString()

    companion object {
        @JvmStatic
        fun A() = ProtoMessageBuilder(AesCtrHmacAeadKeyFormatProto())

        /** Parses a serialized key format; throws InvalidProtocolBufferException. */
        @JvmStatic
        fun B(value: ByteString, registry: ExtensionRegistryLite) =
            AesCtrHmacAeadKeyFormatProto(AesCtrHmacAeadKeyFormat.parseFrom(value, registry).toBuilder())
    }
}
