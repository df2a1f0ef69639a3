package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

/**
 * The app's one activity: loads the cached bootstrap and refreshes it from the server, follows
 * the live state while it is started, and hosts the app's root composable (through
 * LifecycleComposition) as its content, opened where a notification's payload points.
 */
class MainActivity : Activity(), Provider, OnBackPressedDispatcherOwner {

    val scope = MainScope()
    private val lifecycle = LifecycleRef(this)
    private val backDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    override fun getLifecycle() = lifecycle

    override fun getOnBackPressedDispatcher() = backDispatcher

    @Deprecated("The back key reaches the composition through the dispatcher.")
    override fun onBackPressed() = backDispatcher.onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.handleEvent(LifecycleEvent.ON_CREATE)
        // A notification's tap comes in a task of its own: as for a deep link, the task is built
        // again through TaskStack (the intent over its parents, cleared) and this activity ends.
        if (PushMessagingService.routeOf(intent) != null && intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 &&
            intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK == 0
        ) {
            TaskStack(this).apply { addParentActivities(componentName); intents.add(Intent(intent)) }.startActivities()
            finish()
            return
        }
        val repository = (application as StudentApplication).bootstrapRepository
        ComposeViewHost.setContent(this, BinaryOperation<Any?, Any?, Any?> { composer, _ -> AppRoot.show(composer as Composer) })
        scope.launch {
            val cached = repository.load()
            Log.i(TAG, "cached bootstrap: ${cached?.version ?: "none"}")
            when (val result = repository.refresh()) {
                is Success -> Log.i(TAG, "bootstrap refreshed: ${(result.value as ScheduleData).version}")
                is Failure -> Log.w(TAG, "bootstrap refresh failed: ${result.error}")
            }
        }
        // The in-app update: Play's flow starts from its intent sender, as ActivityResultContracts.StartIntentSenderForResult does.
        scope.launch {
            val launcher = ActivityLauncher { startIntentSenderForResult(it.intentSender, UPDATE_REQUEST, it.fillInIntent, it.flagsMask, it.flagsValues, 0) }
            Log.i(TAG, "update flow launched: ${(application as StudentApplication).updateLauncher.launchUpdateIfAvailable(launcher)}")
        }
    }

    /** The live state's collection, running from onStart to onStop. */
    var live: Job? = null

    override fun onStart() {
        super.onStart()
        val app = application as StudentApplication
        live = scope.launch {
            launch { app.syncSession.events.collect { Log.i(TAG, "live event: $it") } }
            launch { app.liveClient.status.collect { Log.i(TAG, "status: $it") } }
            app.syncSession.states().distinctUntilChangedBy { it.connection to it.data.updatedAt }.collect {
                Log.i(TAG, "live: ${it.connection}, ${it.data.records.size} trips, ${it.data.entries.size} buses, as of ${it.data.updatedAt}")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycle.handleEvent(LifecycleEvent.ON_RESUME)
    }

    override fun onPause() {
        lifecycle.handleEvent(LifecycleEvent.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        live?.cancel()
        super.onStop()
    }

    override fun onDestroy() {
        lifecycle.handleEvent(LifecycleEvent.ON_DESTROY)
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
        const val TAG = "MainActivity"
        const val UPDATE_REQUEST = 1
    }
}
