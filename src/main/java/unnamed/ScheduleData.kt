package unnamed

/**
 * The parsed bootstrap: the school's region, its routes and stops, the service period and the
 * data attribution, the live feed's address and the status poll's interval. Fields are [JvmField] because Java screens read them directly.
 */
class ScheduleData(
    @JvmField val version: String,
    @JvmField val school: Viewport,
    @JvmField val routes: ArrayList<AgencyRoute>,
    @JvmField val stops: LinkedHashMap<StopId, Stop>,
    @JvmField val trips: Trip,
    @JvmField val stopTimes: StopTimes,
    @JvmField val endpoint: String,
    @JvmField val pollIntervalSeconds: Int,
) {
    /** The route with [id], if the school has it. */
    fun findRoute(id: Long) = routes.firstOrNull { it.id == id }

    /** The stop screen's settings: the bootstrap gives none, so the app's own. */
    @JvmField
    val config = StopConfig(WALK_TIME_SECONDS, null)

    /** The routes that call at stop [stopId], in the bootstrap's order. */
    fun getStopArrivals(stopId: Long): List<StopRoute> =
        routes.filter { route -> route.stops.any { it.stopId == stopId } }.map { StopRoute(it.id, it.name, it.color) }

    companion object {
        /** The walk to a stop that the arrival times allow for. */
        const val WALK_TIME_SECONDS = 120
    }
}

/** A point on the map, in degrees. */
data class GeoPoint(@JvmField val latitude: Double, @JvmField val longitude: Double)

/** The region the map opens on: its name, centre and label. */
class Viewport(@JvmField val name: String, @JvmField val location: GeoPoint, @JvmField val label: String)

data class RouteId(@JvmField val value: Long) {
    companion object {
        /** Whether two route ids are the same. */
        @JvmStatic
        fun areEqual(first: Long, second: Long) = first == second
    }
}

data class StopId(@JvmField val value: Long) {
    companion object {
        /** Whether two stop ids are the same. */
        @JvmStatic
        fun areEqual(first: Long, second: Long) = first == second

        /** The id as its toString prints it. */
        @JvmStatic
        fun format(value: Long) = StopId(value).toString()
    }
}

/** A trip's id, as maps key trips by it. */
data class TripKey(@JvmField val value: Long) {
    companion object {
        /** Whether two trip ids are the same. */
        @JvmStatic
        fun areEqual(first: Long, second: Long) = first == second

        /** The id as its toString prints it. */
        @JvmStatic
        fun format(value: Long) = TripKey(value).toString()
    }
}

/** A route's colour, as ARGB. */
data class ColorValue(@JvmField val value: Int) {
    companion object {
        /** The colour as its toString prints it. */
        @JvmStatic
        fun format(value: Int) = ColorValue(value).toString()
    }
}

/** A bus route with its opaque ARGB colour, decoded path and stops in sequence order. */
class AgencyRoute(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val type: String,
    @JvmField val color: Int,
    @JvmField val path: List<GeoPoint>,
    @JvmField val stops: ArrayList<RouteStop>,
) {
    /** Which way the route runs, from its type; null for a type that is neither. */
    @JvmField
    val direction = TripDirection.entries.firstOrNull { it.name == type }
}

/** A stop on a route: its position in the route, the minutes from the route's start, and the stop. */
class RouteStop(@JvmField val index: Int, @JvmField val offset: Int, @JvmField val stopId: Long)

class Stop(@JvmField val id: Long, @JvmField val name: String, @JvmField val type: String, @JvmField val location: GeoPoint)

/** The service period: its name, first and last day, and the days without service. */
class Trip(@JvmField val name: String, @JvmField val start: String, @JvmField val end: String, @JvmField val items: List<String>)

/** Who publishes the schedule: name, web address, licence and contact. */
class StopTimes(@JvmField val name: String, @JvmField val url: String, @JvmField val license: String, @JvmField val contact: String)
