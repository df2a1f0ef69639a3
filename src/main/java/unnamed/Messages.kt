package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A message of the live feed; TypedMessageSerializer picks the subtype by its "type". */
sealed class BaseMessage {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun serializer() = TypedMessageSerializer.instance as KSerializer<BaseMessage>
    }
}

/** "notice": a notice from the school. */
@Serializable
data class NoticeMessage(val id: Long, val title: String, val body: String) : BaseMessage()

/** "trip": a trip's status by the server's clock, and the stop it heads for while running. */
@Serializable
data class TripMessage(val tripId: Long, val status: String, val nextStopId: Long? = null) : BaseMessage()

/** "data_changed": the server's data is now at [version]; a different cached version is stale. */
@Serializable
data class DataChangedMessage(val version: String) : BaseMessage()

/** "snapshot": every bus on the road and every trip of the day, at [serverTime] (epoch ms). */
@Serializable
data class SnapshotMessage(val serverTime: Long, val vehicles: List<VehicleDto>, val trips: List<TripMessage>) : BaseMessage()

/** "vehicles": the positions of the buses on the road at [serverTime] (epoch ms). */
@Serializable
data class VehiclesMessage(val serverTime: Long, val vehicles: List<VehicleDto>) : BaseMessage()

/** Any other type, or none: kept so a newer server's messages do not break the feed. */
@Serializable
data class UnknownMessage(val type: String? = null) : BaseMessage()

/** A bus running [tripId], at [lat], [lng]. */
@Serializable
data class VehicleDto(val id: Long, val tripId: Long, val lat: Double, val lng: Double)

/** The session that registration or renewal gives. */
@Serializable
data class SessionDto(val accountId: String, val displayName: String)
