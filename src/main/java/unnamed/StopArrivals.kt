package unnamed

import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable

/** The next arrivals at a stop, as the arrivals endpoint sends them; [updatedAt] is epoch ms. */
@Serializable
class ArrivalsDto(val stopId: Long, val updatedAt: Long, val arrivals: List<ArrivalDto>)

/** One trip's arrival; the times are the stop's local "HH:mm", [expectedAt] set while its bus runs. */
@Serializable
class ArrivalDto(
    val routeId: Long,
    val tripId: Long,
    val headsign: String,
    val scheduledAt: String,
    val expectedAt: String? = null,
    val delaySeconds: Int = 0,
    val vehicleId: Long? = null,
    val platform: String? = null,
    val realtime: Boolean = false,
)

/** The next arrivals at stop [stopId], as of [updatedAt] by the server's clock. */
data class Arrivals(val stopId: Long, val updatedAt: Instant, val arrivals: List<Arrival>)

data class Arrival(
    val routeId: Long,
    val tripId: Long,
    val headsign: String,
    val scheduledAt: String,
    val expectedAt: String?,
    val delaySeconds: Int,
    val vehicleId: Long?,
    val platform: String?,
    val realtime: Boolean,
)

/**
 * Stop [stopId]'s arrivals and the server's status, fetched by [refresh], or each on its own by
 * ActionRunner's kind 5 (its [SyncTask]s). No screen creates it: the stop screen (DestinationContentLambda's
 * default case) resolves [DataSyncer], and no other line of the first commit names this view model.
 */
class StopViewModel(val api: ApiService, val stopId: Long) : ViewModelResult() {

    val arrivals = MutableStateFlow<Arrivals?>(null)
    val status = MutableStateFlow<ServiceStatus?>(null)

    suspend fun refresh() {
        arrivals.value = arrivalsTask()()
        status.value = statusTask()()
    }
}
