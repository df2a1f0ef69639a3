package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

// Stand-ins for the DisposableEffect results and keys, and the event emitter, of DispatchFunction's effect kinds.

/**
 * Stand-in for a merged onDispose result (DisposableEffectResult): kind 11 is Compose's Dialog
 * effect, which dismisses the dialog it showed; kinds 4, 5, 8 and 10 end effects whose library
 * roles are not known, and do nothing.
 */
class SubscriberWrapper(private val target: Any?, private val kind: Byte) : DisposableEffectResult {
    override fun dispose() {
        if (kind.toInt() == 11) (target as android.app.Dialog).dismiss()
    }
}

/** Stand-in for a merged empty onDispose result (kinds 0 and 1): the effect leaves nothing to undo. */
class EmptyEffectResult(kind: Byte) : DisposableEffectResult {
    override fun dispose() {}
}

/** Stand-in for the onDispose result that EffectFactory builds; no line shows what it undoes. */
class EffectHandler(
    enabled: Boolean, first: Callback, second: Callback, scope: DisposableEffectScope, factory: ComposableFunction<*, *>, flag: Boolean,
) : DisposableEffectResult {
    override fun dispose() {}
}

/** Stand-in for the key of a library DisposableEffect of unknown role (DispatchFunction kind 4). */
class LazyState

/** Stand-in for the key of a library DisposableEffect of unknown role (DispatchFunction kind 5). */
class Subscriber

/** Stand-in for the key of a library DisposableEffect of unknown role (DispatchFunction kind 16). */
class LazyStateHolder

/** Stand-in for the key of a library DisposableEffect of unknown role (DispatchFunction kind 17). */
class SubscriberState

/** Stand-in for kotlinx.coroutines' ProducerScope: a coroutine scope that sends events on its [channel]. */
class Emitter(@JvmField val channel: SendChannel<Event>, scope: CoroutineScope) : CoroutineScope by scope
