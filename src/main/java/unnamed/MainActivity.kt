package unnamed

import android.app.Activity
import android.os.Bundle
import android.util.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

/**
 * The app's one activity: loads the cached bootstrap and refreshes it from the server, and
 * follows the live state while it is started.
 */
class MainActivity : Activity() {

    val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = (application as StudentApplication).bootstrapRepository
        scope.launch {
            val cached = repository.load()
            Log.i(TAG, "cached bootstrap: ${cached?.version ?: "none"}")
            when (val result = repository.refresh()) {
                is Success -> Log.i(TAG, "bootstrap refreshed: ${(result.value as ScheduleData).version}")
                is Failure -> Log.w(TAG, "bootstrap refresh failed: ${result.error}")
            }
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

    override fun onStop() {
        live?.cancel()
        super.onStop()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
        const val TAG = "MainActivity"
    }
}
