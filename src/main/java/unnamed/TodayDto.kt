package unnamed

import java.time.LocalDate
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Today's service as the server sends it: the trips of [serviceDate] (empty on a day without
 * service, with [noServiceReason] and [nextServiceDate]). [serverTime] is in epoch milliseconds.
 */
@Serializable(with = TodayDtoSerializer::class)
class TodayDto(
    @JvmField val serviceDate: LocalDate,
    @JvmField val serverTime: Long,
    @JvmField val trips: List<TripDto>,
    @JvmField val noServiceReason: String? = null,
    @JvmField val nextServiceDate: LocalDate? = null,
) {
    /** The reading constructor: bit n of [seen] is set when element n was read; 0 to 2 are required. */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        serviceDate: LocalDate?,
        serverTime: Long,
        trips: List<TripDto>?,
        noServiceReason: String?,
        nextServiceDate: LocalDate?,
    ) : this(
        serviceDate.also { if (seen and 7 != 7) throwMissingFieldException(seen, 7, TodayDtoSerializer.INSTANCE.descriptor) }!!,
        serverTime, trips!!, noServiceReason, nextServiceDate,
    )

    /** A trip of the day on [routeId], with [status] by the server's clock and a time at each stop. */
    @Serializable
    data class TripDto(val id: Long, val routeId: Long, val status: String, val stopTimes: List<StopTimeDto>)

    /** [time] is the local "HH:mm" at [stopId]. */
    @Serializable
    data class StopTimeDto(val stopId: Long, val time: String)

    companion object {
        /** The element serializers that are built on first use (the trips' list). */
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>?> =
            arrayOf(null, null, lazy { ArrayListSerializer(LibrarySerializer(TripDto.serializer())) }, null, null)
    }
}
