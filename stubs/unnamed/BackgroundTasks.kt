package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.provider.FontRequest
import android.os.Build
import android.provider.FontsContract
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Stand-in for Retrofit's ExecutorCallbackCall: the call's callback runs on [callbackExecutor] through a BackgroundTask. */
class DispatchingCall<T>(@JvmField val callbackExecutor: Executor, @JvmField val delegate: Call<T>) : Call<T> by delegate {
    override fun enqueue(callback: Callback<T>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) =
                callbackExecutor.execute(BackgroundTask(this@DispatchingCall, callback, response, 1.toByte()))

            override fun onFailure(call: Call<T>, t: Throwable) =
                callbackExecutor.execute(BackgroundTask(this@DispatchingCall, callback, t, 2.toByte()))
        })
    }

    override fun clone(): Call<T> = DispatchingCall(callbackExecutor, delegate.clone())
}

/** Stand-in for Compose's text toolbar owner: the view that shows the floating action mode, and the mode shown. */
class ActionModeHost(@JvmField val view: View) {
    @JvmField var actionMode: ActionMode? = null
}

/** Stand-in for Compose's TextActionModeCallback: the menu titles and what each does. */
class TextActionHandler(@JvmField val actions: List<Pair<String, () -> Unit>>)

/** Stand-in for Compose's FloatingTextActionModeCallback: a menu item per action; a click runs it and ends the mode. */
class ActionModeCallback(private val handler: TextActionHandler) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        handler.actions.forEachIndexed { index, action -> menu.add(0, index, index, action.first) }
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        handler.actions[item.itemId].second()
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {}
}

/** Stand-in for the toolbar request that is closed when no action mode can be shown. */
fun interface ActionSession {
    fun close()
}

/** Stand-in for datatransport's TransportContext: the backend that carries the events. */
class TransportContext(@JvmField val backendName: String)

/** Stand-in for datatransport's EventInternal: a payload and its metadata. */
class EventData(@JvmField val payload: ByteArray, @JvmField val metadata: Map<String, String>)

/** Stand-in for datatransport's TransportScheduleCallback. */
fun interface TransportCallback {
    fun onSchedule(error: Exception?)
}

/** Stand-in for datatransport's TransportBackend. */
interface TransportBackend

/** Stand-in for datatransport's CCT backend: decorate adds the device's metadata. */
class BackendImpl : TransportBackend {
    fun decorate(event: EventData) =
        EventData(event.payload, event.metadata + mapOf("sdk-version" to Build.VERSION.SDK_INT.toString(), "model" to Build.MODEL))
}

/** Stand-in for datatransport's DefaultScheduler: its backends by name, its store guard, and the events stored. */
class EventScheduler(@JvmField val registry: Map<String, TransportBackend>) {
    @JvmField val guard = CriticalGuard()
    @JvmField val events = ArrayList<Pair<TransportContext, EventData>>()

    /** Stand-in for datatransport's SynchronizationGuard: one critical section at a time. */
    class CriticalGuard {
        @Synchronized
        fun runCritical(task: SchedulingTask) = task.run()
    }

    companion object {
        @JvmField
        val LOGGER: Logger = Logger.getLogger("TransportRuntime.DefaultScheduler")
    }
}

/** Stand-in for DefaultScheduler's critical section (kind 0): stores the event for its backend. */
class SchedulingTask(
    private val scheduler: EventScheduler,
    private val context: TransportContext,
    private val event: EventData,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Runnable {
    override fun run() {
        scheduler.events.add(context to event)
    }
}

/** Stand-in for emoji2's BackgroundDefaultInitializer source: the context to look for a font provider in. */
class EmojiConfigSource(@JvmField val context: Context)

/** Stand-in for emoji2's MetadataRepoLoaderCallback. */
abstract class Callbacks {
    abstract fun onLoaded(fontFamily: FontsContract.FontInfo)

    abstract fun onLoadFailed(error: Throwable?)
}

/** Stand-in for emoji2's DefaultEmojiCompatConfig: the system's emoji font provider, if one is installed. */
object FontProviders {
    @JvmStatic
    fun find(context: Context): FontProviderConfig? {
        val provider = context.packageManager
            .queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
            .map { it.providerInfo }
            .firstOrNull { it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0 } ?: return null
        return FontProviderConfig(DefaultFontLoader(context, FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font")))
    }
}

/** Stand-in for emoji2's FontRequestEmojiCompatConfig. */
class FontProviderConfig(@JvmField val loader: DefaultFontLoader)

/** Stand-in for emoji2's FontRequestMetadataLoader: fetches the font from its provider on the executor. */
class DefaultFontLoader(private val context: Context, private val request: FontRequest) {
    @JvmField val lock = Any()
    @JvmField var executor: ThreadPoolExecutor? = null

    fun load(callback: FontLoadCallback) {
        executor!!.execute {
            try {
                val result = FontsContract.fetchFonts(context, null, request)
                val font = result.fonts.firstOrNull()
                if (result.statusCode != FontsContract.FontFamilyResult.STATUS_OK || font == null) {
                    throw RuntimeException("fetchFonts failed (${result.statusCode})")
                }
                callback.onLoaded(font)
            } catch (t: Throwable) {
                callback.onFailed(t)
            }
        }
    }
}

/** Stand-in for BackgroundDefaultLoader's loader callback: reports to [callbacks] and ends the executor. */
class FontLoadCallback(private val callbacks: Callbacks, private val executor: ThreadPoolExecutor) {
    fun onLoaded(font: FontsContract.FontInfo) {
        try {
            callbacks.onLoaded(font)
        } finally {
            executor.shutdown()
        }
    }

    fun onFailed(error: Throwable) {
        try {
            callbacks.onLoadFailed(error)
        } finally {
            executor.shutdown()
        }
    }
}

/** Stand-in for Play services' TaskCompletionSource. */
class CompletionSource {
    @JvmField var result: Any? = null
    @JvmField var complete = false

    fun setResult(value: Any?) {
        check(!complete) { "Task is already complete" }
        result = value
        complete = true
    }
}
