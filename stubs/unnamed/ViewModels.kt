package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Stand-in for lifecycle's ViewModel, the base of the app's view models. */
abstract class ViewModelResult {
    /** lifecycle's viewModelScope: work of this view model, on the main thread. */
    @JvmField
    val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
}

/** Stand-in for lifecycle's ViewModelStore: view models by key. */
class ModelStore {
    @JvmField val models = HashMap<String, ViewModelResult>()
}

/** Stand-in for lifecycle's ViewModelProvider.Factory. */
fun interface ModelFactory {
    /** A new view model of [owner]'s class. */
    fun create(owner: ViewModelOwner, extras: ModelExtras): ViewModelResult
}

/** Stand-in for lifecycle's CreationExtras. */
class ModelExtras

/** Stand-in for a view model's KClass: its key is the class's qualified name (none for local and anonymous classes). */
class ViewModelOwner(@JvmField val type: Class<out ViewModelResult>) {
    fun getKey(): String? = type.canonicalName
}

/** Stand-in for lifecycle's ViewModelProviderImpl: the store's view model under a key, else a new one from the factory, kept there. */
class ViewModelStore(private val store: ModelStore, private val factory: ModelFactory, private val extras: ModelExtras) {
    fun get(owner: ViewModelOwner, key: String): ViewModelResult = synchronized(store) {
        store.models[key]?.takeIf { owner.type.isInstance(it) }
            ?: factory.create(owner, extras).also { store.models[key] = it }
    }
}
