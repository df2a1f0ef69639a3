package unnamed

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import com.schoolbusnow.student.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The app's one activity: loads the cached bootstrap and refreshes it from the server, and hosts
 * the app's composition (through LifecycleComposition) as its content.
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
        val repository = (application as StudentApplication).bootstrapRepository
        // The app's screens come later; for now the composition shows which schedule is held, and a tap refreshes it.
        val refresh = ComposableFunction<Any?, Any?> { scope.launch { repository.refresh() } }
        ComposeViewHost.setContent(this, BinaryOperation<Any?, Any?, Any?> { c, _ ->
            val composer = c as Composer
            val data = FlowStates.collectAsState(repository.bootstrapFlow, composer).value as ScheduleData?
            val held = if (data == null) getString(R.string.schedule_none) else getString(R.string.schedule_version, data.version)
            TitledRow.show(getString(R.string.app_name), refresh, held, composer, 0, 0)
        })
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
        lifecycle.handleEvent(LifecycleEvent.ON_DESTROY)
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
        const val TAG = "MainActivity"
    }
}
