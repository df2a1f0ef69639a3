package unnamed

/** The encoded-polyline format that the server uses for route paths (five decimal places). */
object Polyline {

    /** Decodes [encoded] into points; a truncated or malformed string throws IllegalArgumentException. */
    fun decode(encoded: String): List<GeoPoint> {
        val points = ArrayList<GeoPoint>()
        var index = 0
        var lat = 0L
        var lng = 0L
        while (index < encoded.length) {
            val deltas = LongArray(2)
            for (i in 0..1) {
                var result = 0L
                var shift = 0
                do {
                    require(index < encoded.length) { "truncated polyline at $index" }
                    val b = encoded[index++].code - 63
                    require(b in 0..63) { "bad polyline character at ${index - 1}" }
                    result = result or ((b and 0x1f).toLong() shl shift)
                    shift += 5
                } while (b >= 0x20)
                deltas[i] = if (result and 1L != 0L) (result shr 1).inv() else result shr 1
            }
            lat += deltas[0]
            lng += deltas[1]
            points.add(GeoPoint(lat / 1e5, lng / 1e5))
        }
        return points
    }
}
