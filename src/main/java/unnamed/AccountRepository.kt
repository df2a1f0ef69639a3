package unnamed

import java.util.concurrent.CancellationException

/** Looks up what push texts name: buses and stops from the bootstrap, notices from the server. */
class AccountRepository(
    @Suppress("UNUSED_PARAMETER") requests: RequestFactory,
    private val api: ApiService,
    private val bootstrap: BootstrapRepository,
) {
    /** The stop's name and a route serving it, from the cached bootstrap. */
    suspend fun getBusInfo(tenantId: TenantId, busId: BusId, stopId: StopId?): BusInfo {
        val data = bootstrap.ensureLoaded()
        val route = data?.routes?.firstOrNull { route -> route.stops.any { it.stopId == stopId?.value } }
        return BusInfo(route?.name, busId.value.toString(), stopId?.let { data?.stops?.get(it)?.name })
    }

    /** The notice, or null when the server can't give it. */
    suspend fun getNotice(noticeId: NoticeId): NoticeMessage? = try {
        api.fetchNotice(noticeId.value)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ErrorReporter.instance.report(e)
        null
    }
}
