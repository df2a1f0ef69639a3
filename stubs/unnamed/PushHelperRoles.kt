package unnamed

import android.graphics.Typeface
import android.os.Bundle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.datastore.core.DataMigration
import java.io.Serializable
import kotlin.coroutines.Continuation

// Stand-ins for the library roles merged into PushNotificationHelper.

/** Stand-in for Compose's ContentScale: [computeScaleFactor] over packed sizes. */
interface ContentScale {
    fun computeScaleFactor(srcSize: Long, dstSize: Long): Long
}

/** Stand-in for a library callback of unknown job that takes a code and a value. */
interface CodeValueCallback {
    fun onCodeValue(code: Int, serializable: Serializable?)
}

/** Stand-in for Compose's PlatformTypefaces: [createDefault] and [createNamed]. */
interface PlatformTypefaces {
    fun createDefault(weight: FontWeight, style: Int): Typeface

    fun createNamed(family: GenericFontFamily, weight: FontWeight, style: Int): Typeface
}

/** Stand-in for a library callback of unknown job with no arguments. */
interface NoArgCallback {
    fun onCall()
}

/** Stand-in for androidx.core's ScrollFeedbackProviderCompat implementation. */
interface ScrollFeedbackProviderImpl {
    fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean)

    fun onScrollProgress(deviceId: Int, source: Int, axis: Int, delta: Int)
}

/** Stand-in for datatransport's Clock (getTime is the class's own). */
interface TransportClock

/** Stand-in for Compose's ContentScale helpers. */
object FitScale {
    /** ContentScale.Fit's scale: the smaller of the width and height ratios of packed sizes. */
    @JvmStatic
    fun computeFillMinDimension(srcSize: Long, dstSize: Long): Float = minOf(
        Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt()),
        Float.fromBits(dstSize.toInt()) / Float.fromBits(srcSize.toInt()),
    )
}

/** Stand-in for DataStore's InitializerApi: [updateData]. */
fun interface InitializerApi {
    suspend fun updateData(transform: MigrationTransform): Any?
}

/** Stand-in for DataMigrationInitializer's block: each migration that wants the data migrates it and leaves its cleanUp. */
class MigrationTransform(private val migrations: List<*>, private val cleanUps: MutableList<suspend () -> Unit>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) {
    suspend fun invoke(data: Any?): Any? {
        var current = data
        for (migration in migrations) {
            @Suppress("UNCHECKED_CAST")
            migration as DataMigration<Any?>
            if (migration.shouldMigrate(current)) {
                cleanUps.add { migration.cleanUp() }
                current = migration.migrate(current)
            }
        }
        return current
    }
}

/** Stand-in for lifecycle's DefaultViewModelProviderFactory: [factory] makes a view model by its no-argument constructor. */
object DefaultViewModelProviderFactory {
    @JvmField
    val factory = ModelFactory { owner, _ -> owner.type.getDeclaredConstructor().newInstance() }
}

/** Stand-in for navigation's NavContext. */
class NavContext

/** Stand-in for lifecycle's Lifecycle.State. */
class LifecycleState

/** Stand-in for navigation's NavViewModelStoreProvider. */
interface NavViewModelStoreProvider

/** Stand-in for navigation's NavBackStackEntry as create() makes it: a destination's visit with its arguments and id. */
class NavBackStackEntry(
    @Suppress("UNUSED_PARAMETER") context: NavContext?,
    @JvmField val destination: Destination,
    @JvmField val args: Bundle?,
    @Suppress("UNUSED_PARAMETER") lifecycleState: LifecycleState,
    @Suppress("UNUSED_PARAMETER") storeProvider: NavViewModelStoreProvider?,
    @JvmField val id: String,
    @Suppress("UNUSED_PARAMETER") savedState: Bundle?,
)
