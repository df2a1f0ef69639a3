package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/**
 * Stand-in for androidx.datastore's DataStore<Preferences> under the shrinker's names: [getSource] is
 * `data` and [collect] is `updateData` with its continuation passed by hand. An implementation
 * overrides one of collect and updateData, and the other hands on to it.
 */
interface Binding : DataStore<Preferences> {
    fun getSource(): Source

    fun collect(action: BinaryOperation<*, *, *>, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        val transform = action as suspend (Preferences) -> Preferences
        @Suppress("UNCHECKED_CAST")
        return suspend { updateData(transform) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Preferences>)
    }

    override val data: Flow<Preferences>
        get() = getSource()

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        val action = BinaryOperation<Any?, Any?, Any?> { prefs, continuation ->
            @Suppress("UNCHECKED_CAST")
            suspend { transform(prefs as Preferences) }
                .startCoroutineUninterceptedOrReturn(continuation as Continuation<Preferences>)
        }
        return suspendCoroutineUninterceptedOrReturn<Any?> { collect(action, it) } as Preferences
    }
}

/** Stand-in for kotlinx.coroutines' Flow of a data store's preferences under the shrinker's name. */
interface Source : Flow<Preferences>
