package unnamed

import android.content.Context
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Stand-in for kotlinx.coroutines' CoroutineContext as the DI code reads it: `get` and `plus` over the real one. */
class ScopeContext(@JvmField val context: CoroutineContext) {
    operator fun get(key: CoroutineContext.Key<*>): CoroutineContext.Element? = context[key]

    operator fun plus(other: CoroutineContext) = ScopeContext(context + other)
}

/** Stand-in for kotlin's CoroutineContext.plus. */
object FlowBuilder {
    @JvmStatic
    fun create(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}

/** Stand-in for kotlinx.coroutines' SupervisorJob() factory. */
object DispatcherHolder {
    @JvmStatic
    fun getDefault(): CoroutineContext = SupervisorJob()
}

/** Stand-in for kotlinx.coroutines' Dispatchers.Default under the shrinker's type. */
class BackgroundScheduler : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.Default.dispatch(context, block)
}

/** Stand-in for kotlinx.coroutines' Dispatchers holder. */
object AppDispatchers {
    @JvmField
    val defaultDispatcher = BackgroundScheduler()
}

/** Stand-in for kotlinx.coroutines' Dispatchers.IO (its DefaultIoScheduler). */
object IoScheduler : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.IO.dispatch(context, block)
}

/** Stand-in for Kotlin's null check of an argument. */
object DispatcherSupport {
    @JvmStatic
    fun check(value: Any?) {
        checkNotNull(value)
    }
}

/** Stand-in for a merged flow operator; the live client's state goes through as it is. */
class FlowWrapper(private val source: Flow<*>, @Suppress("UNUSED_PARAMETER") kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(collector)
}

/** Stand-in for Play Core's update component: its manager provider. */
class UpdateManagerHolder(@JvmField val managerProvider: UpdateContextFactory)

/** Stand-in for Play Core's component providers: the update manager over the context, made once. */
class UpdateContextFactory(private val context: Context, @Suppress("UNUSED_PARAMETER") kind: Byte) {
    private val manager by lazy { AppUpdateManager(context) }

    fun provide(): AppUpdateManager = manager
}

/** Stand-in for DataStore's ReplaceFileCorruptionHandler's new-data lambda (kind 4: empty preferences). */
class ItemFormatter(@Suppress("UNUSED_PARAMETER") kind: Byte)

/** Stand-in for DataStore's ReplaceFileCorruptionHandler. */
class ItemAdapter(@JvmField val produceNewData: ItemFormatter)

/** Stand-in for DataStore's PreferencesSerializer. */
class DefaultFormat private constructor() {
    companion object {
        @JvmField
        val DEFAULT = DefaultFormat()
    }
}

/** Stand-in for DataStore's OkioStorage: the serializer and the file supplier. */
class MergedSource(@JvmField val format: DefaultFormat, @JvmField val produceFile: () -> File)

/** Stand-in for kotlin's EmptyList (no data migrations). */
object EmptyEntry : List<Any?> by emptyList()

/** Stand-in for DataStore's DataMigrationInitializer.getInitializer(migrations) lambda (kind 13). */
class ListWrapper(@JvmField val migrations: List<*>, continuation: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte)

/**
 * Stand-in for DataStore's DataStoreImpl over a preferences file: the store in [storage]'s file
 * (no migrations run, as the list has none).
 */
class ChannelHolder(storage: MergedSource, initTasks: List<*>, corruptionHandler: ItemAdapter, scope: ScopeContext) :
    Binding by PreferencesFileStore(storage.produceFile())
