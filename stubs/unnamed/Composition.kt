package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Stand-in for Compose runtime's Composition and Recomposer: composes content into [host], noting
 * which restart scope reads which snapshot state, and when state is written runs those scopes'
 * blocks again (or the whole content, when a scope can't be run alone).
 */
class Composition(@JvmField val host: ComposeViewHost) {
    @JvmField val composer: Composer = ComposeContext(this)

    /** The scope of the composition's effects; cancelled when it is disposed. */
    @JvmField val scope = MainScope()

    private var content: BinaryOperation<*, *, *>? = null
    private var disposed = false
    private val handler = Handler(Looper.getMainLooper())
    private val applyHandle = Snapshot.registerApplyObserver { changed, _ ->
        handler.post { if (!disposed && composer.invalidate(changed)) recompose() }
    }
    private val writeHandle = Snapshot.registerGlobalWriteObserver {
        handler.post { Snapshot.sendApplyNotifications() }
    }

    /** Composes [content] now, and again whenever state that it read changes. */
    fun setContent(content: BinaryOperation<*, *, *>) {
        this.content = content
        compose()
    }

    private fun compose() {
        val content = content ?: return
        if (disposed) return
        val locals = CompositionLocalMap()
        locals.values[AndroidLocals.localView] = host
        locals.values[AndroidLocals.localContext] = host.context
        locals.values[AndroidLocals.localResources] = host.context.resources
        locals.values[CompositionLocals.localProvider] = host.context.applicationContext
        inSnapshot { composer.compose(content, host, locals) }
    }

    private fun recompose() {
        if (!inSnapshot { composer.recomposeInvalid() }) compose()
    }

    /** Runs a pass in a snapshot of its own that notes reads, then applies what the pass wrote (as the Recomposer does). */
    private fun <T> inSnapshot(pass: () -> T): T {
        val snapshot = Snapshot.takeMutableSnapshot(readObserver = composer::recordRead)
        try {
            return snapshot.enter(pass).also { snapshot.apply().check() }
        } finally {
            snapshot.dispose()
        }
    }

    /** Forgets what the content remembered, removes its views and stops its effects; a second call does nothing. */
    fun dispose() {
        if (disposed) return
        disposed = true
        composer.forgetAll()
        host.removeAllViews()
        scope.cancel()
        applyHandle.dispose()
        writeHandle.dispose()
    }
}
