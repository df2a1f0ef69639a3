package unnamed

import java.util.concurrent.CancellationException

/** Looks up what push texts name: buses and stops from the bootstrap, notices from the server. */
class AccountRepository(
    @Suppress("UNUSED_PARAMETER") requests: RequestFactory,
    private val api: ApiService,
    private val bootstrap: BootstrapRepository,
) {
    /**
     * The bus's route name and the stop's name from the cached bootstrap, and the number of the
     * vehicle on the road for the route, which the server's arrivals at the stop (or, without one,
     * at the route's last stop) give; each null when not known.
     */
    suspend fun getBusInfo(tenantId: TenantId, busId: BusId, stopId: StopId?): BusInfo {
        val data = bootstrap.ensureLoaded()
        val route = data?.findRoute(busId.value)
        val arrivalsAt = stopId?.value ?: route?.stops?.lastOrNull()?.stopId
        val vehicle = try {
            arrivalsAt?.let { api.fetchArrivals(it).arrivals.firstOrNull { arrival -> arrival.routeId == busId.value && arrival.vehicleId != null }?.vehicleId }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorReporter.instance.report(e)
            null
        }
        return BusInfo(route?.name, vehicle?.toString(), stopId?.let { data?.stops?.get(it)?.name })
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
