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

/** Stand-in for lifecycle's CreationExtras; [creationCallback] is the one extra the app passes (Hilt's creation callback). */
open class ModelExtras {
    @JvmField var creationCallback: Callback? = null
}

/** Stand-in for lifecycle's CreationExtras under the first commit's name. */
open class ViewModelExtras : ModelExtras()

/** Stand-in for lifecycle's MutableCreationExtras: a copy of [initial] that can take more. */
class MutableViewModelExtras(initial: ModelExtras) : ViewModelExtras() {
    init {
        creationCallback = initial.creationCallback
    }
}

/** Stand-in for lifecycle's CreationExtras.Empty. */
object ExtrasEmpty {
    @JvmField val EMPTY = ViewModelExtras()
}

/** Stand-in for lifecycle's ViewModelStoreOwner, with its [getViewModelStore]. */
interface ViewModelStoreOwner {
    fun getViewModelStore(): ModelStore
}

/** Stand-in for lifecycle's HasDefaultViewModelProviderFactory: [getDefaultViewModelProviderFactory] is the factory and [defaultExtras] the extras. */
interface HasDefaultExtras {
    fun getDefaultViewModelProviderFactory(): ModelFactory

    fun defaultExtras(): ViewModelExtras
}

/** Stand-in for lifecycle's ViewModelProvider.Factory under the first commit's name. */
fun interface ViewModelFactory : ModelFactory

/** Stand-in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner. */
object ViewModelOwners {
    /** The owner of the screen being composed (a back stack entry), or null. */
    @JvmField val local = CompositionLocal({ null }, 1)

    @JvmStatic
    fun current(composer: Composer): ViewModelStoreOwner? = composer.consume(local) as ViewModelStoreOwner?
}

/** Stand-in for hilt-navigation-compose's createHiltViewModelFactory: the app's DI component makes the view models. */
object ViewModelProviders {
    @JvmStatic
    fun factoryFor(owner: ViewModelStoreOwner, composer: Composer): ViewModelFactory =
        ((composer.consume(AndroidLocals.localContext) as android.content.Context).applicationContext as StudentApplication).viewModelFactory
}

/** Stand-in for lifecycle-viewmodel-compose's viewModel(): [owner]'s view model of [type] under [key], else a new one from [factory]. */
object ViewModels {
    @JvmStatic
    fun resolve(type: kotlin.reflect.KClass<out ViewModelResult>, owner: ViewModelStoreOwner, key: String?, factory: ViewModelFactory, extras: ModelExtras, composer: Composer): ViewModelResult =
        ViewModelStore(owner.getViewModelStore(), factory, extras).get(ViewModelOwner(type.java), key ?: "androidx.lifecycle.ViewModelProvider.DefaultKey:" + type.java.canonicalName)
}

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

/** Stand-in for lifecycle's viewModelScope extension. */
object ViewModelScopes {
    @JvmStatic
    fun scopeOf(model: ViewModelResult) = model.viewModelScope
}
