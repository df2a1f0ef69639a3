package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Stand-in for kotlinx.coroutines' launch as R8 left it (BuildersKt.launch$default). */
object ComposeSupport {
    /** Launches block in scope; a null context is the scope's own, mask is the default-argument mask. */
    @JvmStatic
    fun launch(scope: ClientHolder, context: CoroutineContext?, block: Any, mask: Int): LaunchedTask {
        @Suppress("UNCHECKED_CAST")
        return LaunchedTask(scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit))
    }
}
