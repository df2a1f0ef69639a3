/*
 * Holds a trip id and a route id as an immutable pair of longs. hashCode mixes the two
 * Long.hashCode values with a factor of 31, and toString renders each id through its own
 * formatter.
 */
package unnamed;

/**
 * Value type keyed by trip and route ids. Equality goes through TripKey.areEqual and StopId.areEqual.
 */
public final class Departure implements TripTarget {
    public final long tripId;
    public final long routeId;

    public Departure(long tripId, long routeId) {
        this.tripId = tripId;
        this.routeId = routeId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Departure)) {
            return false;
        } else {
            Departure that = (Departure) other;
            // Trip ids are compared first, and a mismatch returns false before the route ids are
            // checked.
            if (!TripKey.areEqual(this.tripId, that.tripId)) {
                return false;
            } else {
                if (!StopId.areEqual(this.routeId, that.routeId)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // For tripId 1 and routeId 2, Long.hashCode gives 1 and 2, so the result is 1 * 31 + 2 =
        // 33.
        int result = Long.hashCode(this.tripId);
        return result * 31 + Long.hashCode(this.routeId);
    }

    @Override
    public final String toString() {
        String tripText = TripKey.format(this.tripId);
        return "Departure(tripId=" + tripText + ", routeId=" + StopId.format(this.routeId) + ")";
    }
}
