/*
 * Serializable shapes of the server's bootstrap payload, one class per JSON object;
 * kotlinx.serialization matches keys to property names and fails when a key is missing, except
 * Route.path, which falls back to null.
 */
package unnamed

import kotlinx.serialization.Serializable

/** The bootstrap as the server sends it; BootstrapRepository turns it into [ScheduleData]. */
@Serializable
class Bootstrap(
    val version: String,
    val region: Region,
    val routes: List<Route>,
    val stops: List<StopDto>,
    val trips: Period,
    val stopTimes: Attribution,
    val socketUrl: String,
    val statusIntervalSeconds: Int,
) {
    @Serializable
    class Region(val name: String, val center: Point, val label: String)

    /**
     * Region.center's latitude and longitude as plain doubles.
     */
    @Serializable
    class Point(val lat: Double, val lng: Double)

    /** [path] is an encoded polyline; [color] is "#RRGGBB". */
    @Serializable
    class Route(
        val id: Long,
        val shortName: String,
        val type: String,
        val color: String,
        val path: String? = null,
        val stops: List<RouteStopDto>,
    )

    @Serializable
    class RouteStopDto(val sequence: Int, val offset: Int, val stopId: Long)

    @Serializable
    class StopDto(val id: Long, val name: String, val type: String, val lat: Double, val lng: Double)

    /**
     * Holds the bootstrap's trips field: a name, start and end kept as unparsed strings, and items
     * as a list of strings.
     */
    @Serializable
    class Period(val name: String, val start: String, val end: String, val items: List<String>)

    @Serializable
    class Attribution(val name: String, val url: String, val license: String, val contact: String)
}
