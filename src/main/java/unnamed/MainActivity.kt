package unnamed

import android.app.Activity
import android.os.Bundle
import android.util.Log
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The app's one activity: loads the cached bootstrap and refreshes it from the server. */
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

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
        const val TAG = "MainActivity"
    }
}
