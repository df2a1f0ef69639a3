package unnamed

// Stand-ins for the parts of navigation's NavController that saveState reads.

import android.os.Bundle

/** Stand-in for navigation's NavControllerImpl: the back stack and the saved back stacks. */
class NavStore {
    /** Saved back stacks by id (popBackStack with saveState); the stand-in saves none. */
    @JvmField val backStackStates = LinkedHashMap<String, EntryDeque<StateEntry>>()
    @JvmField val backStack = EntryDeque<BackStackEntry>()
    /** Destination ids to the ids of the back stacks saved for them. */
    @JvmField val backStackMap = LinkedHashMap<Int, String?>()
    @JvmField val registry = NavigatorRegistry()
}

/** Stand-in for kotlin's ArrayDeque as navigation holds its back stack. */
class EntryDeque<E> : java.util.ArrayList<E>()

/** Stand-in for navigation's NavigatorProvider: the navigators by name. */
class NavigatorRegistry {
    @JvmField val map = LinkedHashMap<String, ScopeHolder>()
}

/** Stand-in for navigation's Navigator. */
interface ScopeHolder

/** Stand-in for navigation's NavDestination: its id. */
class Destination(@JvmField val id: Int) {
    /** addInDefaultArgs: the stand-in's destinations have no default arguments, so a copy of args. */
    fun withArgs(args: Bundle?): Bundle? = args?.let(::Bundle)
}

/** Stand-in for navigation's NavBackStackEntryImpl: the entry's destination, arguments and saved state. */
class EntryState(private val route: Any) {
    /** The route's destination; a route object's destination is its class. */
    @JvmField val destination = Destination((route as? String ?: route.javaClass.name).hashCode())
    @JvmField val savedStateHolder = SavedStateHolder()

    /** The arguments, which the stand-in keeps as the route itself, written out. */
    fun savedArgs(): Bundle = Bundle().apply { putString("route", route.toString()) }
}

/** Stand-in for savedstate's SavedStateRegistryController. */
class SavedStateHolder {
    /** Writes the entry's saved state into out; the stand-in's entries keep none. */
    fun saveState(out: Bundle) {}
}

/** Stand-in for navigation's NavBackStackEntryState holder in a saved back stack. */
class StateEntry(@JvmField val entry: SavedEntry)

/** Stand-in for navigation's NavBackStackEntryState: a saved entry. */
class SavedEntry(@JvmField val id: String, @JvmField val destinationId: Int, @JvmField val args: Bundle?, @JvmField val savedState: Bundle)

/** Stand-in for kotlin's Pair as bundleOf takes it. */
class StatePair(@JvmField val key: String, @JvmField val value: String?)

/** Stand-in for core's bundleOf. */
object Bundles {
    /** A bundle of the pairs. */
    @JvmStatic
    fun of(pairs: Array<StatePair>) = Bundle(pairs.size).apply { pairs.forEach { putString(it.key, it.value) } }
}

/** Stand-in for savedstate's SavedStateWriter. */
object SavedStateWriter {
    /** Puts values under key as a string list. */
    @JvmStatic
    fun putStringList(bundle: Bundle, key: String, values: List<String>) = bundle.putStringArrayList(key, ArrayList(values))
}
