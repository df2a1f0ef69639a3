/*
 * Builds suspend lambdas on StopViewModel for a caller to run later. One refreshes, one fetches a
 * stop's arrivals and maps them to domain objects, and one fetches status.
 */
package unnamed

fun StopViewModel.refreshTask() = suspend {
    refresh()
}

fun StopViewModel.arrivalsTask() = suspend {
    val dto = api.fetchArrivals(stopId)
    Arrivals(
        dto.stopId,
        instantOf(dto.updatedAt),
        dto.arrivals.map {
            Arrival(
                it.routeId,
                it.tripId,
                it.headsign,
                it.scheduledAt,
                it.expectedAt,
                it.delaySeconds,
                it.vehicleId,
                it.platform,
                it.realtime
            )
        }
    )
}

fun StopViewModel.statusTask() = suspend {
    api.fetchStatus().toDomain()
}
