package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Stand-in for androidx.datastore PreferenceDataStore's update block (a merged suspend lambda; kind 0,
 * the only one used, with no completion): runs [action], then freezes the preferences it gives back.
 */
class CollectorWrapper(val action: BinaryOperation<Any?, Any?, Any?>, completion: Continuation<Any?>?, kind: Byte) :
    BinaryOperation<Any?, Any?, Any?> {
    override fun invoke(prefs: Any?, continuation: Any?): Any? {
        val block = suspend {
            val transformed = suspendCoroutineUninterceptedOrReturn<Any?> { action.invoke(prefs, it) } as MutablePreferences
            transformed.freeze()
            transformed
        }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<MutablePreferences>)
    }
}
