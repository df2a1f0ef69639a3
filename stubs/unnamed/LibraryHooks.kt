package unnamed

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import com.google.protobuf.CodedOutputStream
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import okhttp3.Headers
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool

/** Stand-in for OkHttp's header checks and Headers.Builder.addLenient, handing the checks on to OkHttp. */
object HeaderChecks {
    /** Fails unless [name] is a non-empty header name of printable ASCII. */
    @JvmStatic
    fun checkName(name: String) {
        Headers.Builder().add(name, "")
    }

    /** Fails unless [value] (of header [name]) holds only tabs and printable ASCII. */
    @JvmStatic
    fun checkValue(value: String, name: String) {
        Headers.Builder().add(name, value)
    }

    /** Appends [name] and the trimmed [value] to the builder's name-value list. */
    @JvmStatic
    fun addLenient(builder: NotificationParams, name: String, value: String) {
        @Suppress("UNCHECKED_CAST")
        val namesAndValues = builder.delegate as MutableList<Any>
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
    }
}

/** Stand-in for protobuf's CodedOutputStream as the message writer uses it. */
class ProtoOutput(@JvmField val output: CodedOutputStream) {
    fun writeTag(fieldNumber: Int, wireType: Int) = output.writeTag(fieldNumber, wireType)

    fun writeSize(size: Int) = output.writeUInt32NoTag(size)
}

/** Stand-in for protobuf-lite's AbstractMessageLite. */
interface SerializableMessage {
    fun getSerializedSize(schema: Schema): Int
}

/** Stand-in for protobuf-lite's Schema. */
interface Schema {
    fun writeTo(message: Any, writer: NotificationParams)
}

/** Stand-in for androidx.concurrent's AbstractResolvableFuture: its value is set once, then its waiters are woken. */
abstract class AbstractFutureImpl {
    @Volatile
    @JvmField
    var value: Any? = null

    /** The future's atomic compare-and-set of its value. */
    class AtomicHelper {
        fun casValue(future: AbstractFutureImpl, expect: Any?, update: Any?): Boolean =
            VALUE.compareAndSet(future, expect, update)
    }

    companion object {
        private val VALUE = AtomicReferenceFieldUpdater.newUpdater(AbstractFutureImpl::class.java, Any::class.java, "value")

        @JvmField
        val ATOMIC_HELPER = AtomicHelper()

        /** Wakes the threads waiting on the future. */
        @JvmStatic
        fun complete(future: AbstractFutureImpl) {
            synchronized(future) { (future as Object).notifyAll() }
        }
    }
}

/** Stand-in for androidx.concurrent's ResolvableFuture. */
class SettableFutureImpl : AbstractFutureImpl()

/** Stand-in for AbstractResolvableFuture.Failure: the exception a future failed with. */
class FailureHolder(@JvmField val exception: Throwable)

/** Stand-in for androidx.core's AccessibilityNodeInfoCompat over the platform node info. */
class Panel(@JvmField val info: AccessibilityNodeInfo)

/** Stand-in for AccessibilityNodeProviderCompat's platform provider: hands the platform's calls to the compat provider. */
class Delegate(private val compat: NotificationParams) : AccessibilityNodeProvider() {
    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? = compat.findPanel(virtualViewId)?.info

    override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean =
        compat.handleCommand(virtualViewId, action, arguments)

    override fun findFocus(focus: Int): AccessibilityNodeInfo? = compat.findTab(focus)?.info
}

/** Stand-in for OkHttp's TaskRunner, under the name the default connection pool is given it by. */
class TimeUnitHolder(@JvmField val runner: TaskRunner) {
    companion object {
        @JvmField
        val DEFAULT = TimeUnitHolder(TaskRunner.INSTANCE)
    }
}

/** Stand-in for OkHttp's RealConnectionPool with ConnectionPool's defaults: 5 idle connections kept 5 minutes. */
class CacheAdapter(source: TimeUnitHolder) {
    @JvmField val pool = RealConnectionPool(source.runner, 5, 5, TimeUnit.MINUTES)
}

/** Stand-in for Compose's MutableVector: an array whose first [size] items are in use. */
class FloatArrayHolder(@JvmField var items: Array<Any?>) {
    @JvmField var size = 0
}

/** Stand-in for the element type of a kind-23 vector (its library owner is not identified). */
class FloatArrayElement

/** Stand-in for a merged class: kind 15 is Compose's PlatformTypefacesApi, used below API 28. */
class ByteBufferHelper(@JvmField val kind: Byte) {
    /** Tink's other set wrappers' primitive with its key id (ProviderFactory's case 11); not made here. */
    constructor(@Suppress("UNUSED_PARAMETER") holder: PrimitiveHolder, @Suppress("UNUSED_PARAMETER") keyId: Int) : this(0)
}

/** Stand-in for Compose's Color decoding flags read by the clipboard's span decoder. */
object ColorCodec {
    @JvmField var flags = 0
}

/** Stand-in for Compose's TextUnitType equality. */
object TextSizeTypes {
    @JvmStatic
    fun isSame(a: Long, b: Long): Boolean = a == b
}
