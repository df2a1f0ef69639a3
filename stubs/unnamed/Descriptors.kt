// Stand-in for kotlinx.serialization's buildSerialDescriptor and the descriptor it builds
// (SerialDescriptorImpl), under the names the callers use; BuiltDescriptor also wraps any library
// descriptor.
@file:OptIn(InternalSerializationApi::class, SealedSerializationApi::class)

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** Wraps a library descriptor. */
open class BuiltDescriptor(val descriptor: SerialDescriptor) : SerialDescriptor by descriptor {
    override fun equals(other: Any?) = other is BuiltDescriptor && other.descriptor == descriptor

    override fun hashCode() = descriptor.hashCode()

    override fun toString() = descriptor.toString()
}

/** JsonNull's descriptor. */
class NullDescriptor(descriptor: SerialDescriptor) : BuiltDescriptor(descriptor)

/** A content-polymorphic serializer's descriptor. */
class PolymorphicDescriptor(descriptor: SerialDescriptor) : BuiltDescriptor(descriptor)

object Descriptors {
    /** buildSerialDescriptor with no elements. */
    @JvmStatic
    fun buildNamed(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>) =
        NullDescriptor(buildSerialDescriptor(serialName, kind, *typeParameters))
}

object SerialDescriptors {
    /** buildSerialDescriptor with no elements. */
    @JvmStatic
    fun create(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>) =
        PolymorphicDescriptor(buildSerialDescriptor(serialName, kind, *typeParameters))
}

/** The kind kotlinx.serialization gives JsonNull's descriptor. */
object NullKind {
    @JvmField
    val NULL: SerialKind = SerialKind.ENUM
}
