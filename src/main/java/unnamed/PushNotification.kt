package unnamed

/** The school (tenant) a push is about. */
data class TenantId(@JvmField val value: String)

/** A school bus line, by the id of the route it runs. */
data class BusId(@JvmField val value: Long)

/** A school notice. */
data class NoticeId(@JvmField val value: Long)

enum class NoticePriority { NORMAL, URGENT }

/** What a push message from the server is about. */
sealed class NotificationEvent {
    /** The bus has left for its trip. */
    data class Departure(val tenantId: TenantId, val busId: BusId) : NotificationEvent()

    /** The bus reaches the stop in [minutesAway] minutes. */
    data class ArrivalImminent(val tenantId: TenantId, val busId: BusId, val stopId: StopId, val minutesAway: Int) : NotificationEvent()

    /** The school published a notice. */
    data class Notice(val noticeId: NoticeId, val priority: NoticePriority) : NotificationEvent()
}

enum class PushType { DEPARTURE, ARRIVAL, URGENT_NOTICE, NOTICE }

/** What a tap on the notification opens. */
sealed class NotificationPayload {
    data class DeparturePayload(val busId: BusId) : NotificationPayload()

    data class ArrivalPayload(val stopId: StopId) : NotificationPayload()

    data class NoticePayload(val noticeId: NoticeId) : NotificationPayload()
}

/** A notification to show; a newer one with the same [collapseKey] replaces the older. */
data class PushNotification(
    val type: PushType,
    val collapseKey: String,
    val title: String,
    val body: String,
    val payload: NotificationPayload,
)

/** A bus's names for a push text; each is null when not known. */
data class BusInfo(val routeName: String?, val vehicleNumber: String?, val stopName: String?)
