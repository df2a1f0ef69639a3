/*
 * Holds the data for one trip row: trip and route ids, route name and colour, vehicle number,
 * departure time, a chip status and ride detail. equals, hashCode and toString each go through the
 * fields in the order the constructor takes them. The id and colour fields go through the TripKey,
 * StopId and ColorValue helpers rather than plain long or int handling.
 */
package unnamed;

import java.time.LocalTime;

/**
 * Immutable row value. Its ids compare through TripKey and StopId areEqual, and the hash mixes
 * the fields in the same order that equals compares them.
 */
public final class TripRow {
    public final ChipStatus chip;
    public final LocalTime departure;
    public final RideInfo detail;
    public final long routeId;
    public final int routeColor;
    public final String routeName;
    public final long tripId;
    public final String vehicleNo;

    public TripRow(long tripId, long routeId, String routeName, int routeColor, String vehicleNo, LocalTime departure, ChipStatus chipStatus, RideInfo rideInfo) {
        // getClass on a null reference throws NullPointerException, so routeName and vehicleNo
        // must be non-null. departure is not checked here, but equals and hashCode call methods on
        // it, so it must be non-null too. chip and detail may be null.
        routeName.getClass();
        vehicleNo.getClass();
        this.tripId = tripId;
        this.routeId = routeId;
        this.routeName = routeName;
        this.routeColor = routeColor;
        this.vehicleNo = vehicleNo;
        this.departure = departure;
        this.chip = chipStatus;
        this.detail = rideInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TripRow)) {
            return false;
        }
        TripRow tripRow = (TripRow) other;
        // chip is compared by identity and departure with equals; the other references are
        // compared null-safely through areEqual.
        return TripKey.areEqual(this.tripId, tripRow.tripId) && StopId.areEqual(this.routeId, tripRow.routeId) && LibraryHelpers.areEqual(this.routeName, tripRow.routeName) && this.routeColor == tripRow.routeColor && LibraryHelpers.areEqual(this.vehicleNo, tripRow.vehicleNo) && this.departure.equals(tripRow.departure) && this.chip == tripRow.chip && LibraryHelpers.areEqual(this.detail, tripRow.detail);
    }

    @Override
    public final int hashCode() {
        // Each stage multiplies the running hash by 31 before mixing in the next field through
        // HashUtils, and a null chip or detail adds 0.
        int i = HashUtils.mixLong(Long.hashCode(this.tripId) * 31, 31, this.routeId);
        int hashCode = (this.departure.hashCode() + HashUtils.mixString(this.vehicleNo, HashUtils.mixInt(this.routeColor, HashUtils.mixString(this.routeName, i, 31), 31), 31)) * 31;
        ChipStatus chipStatus = this.chip;
        int hashCode2 = (hashCode + (chipStatus == null ? 0 : chipStatus.hashCode())) * 31;
        RideInfo rideInfo = this.detail;
        return hashCode2 + (rideInfo != null ? rideInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The ids and the colour are turned into text by their own format helpers before the
        // string is built.
        String tripText = TripKey.format(this.tripId);
        String routeText = StopId.format(this.routeId);
        String colorText = ColorValue.format(this.routeColor);
        // builderOf starts the builder with these five pieces; the remaining fields are appended
        // one by one, each after its label.
        StringBuilder builder = Messages.builderOf("TripRow(tripId=", tripText, ", routeId=", routeText, ", routeName=");
        builder.append(this.routeName);
        builder.append(", routeColor=");
        builder.append(colorText);
        builder.append(", vehicleNo=");
        builder.append(this.vehicleNo);
        builder.append(", departure=");
        builder.append(this.departure);
        builder.append(", chip=");
        builder.append(this.chip);
        builder.append(", detail=");
        builder.append(this.detail);
        builder.append(")");
        return builder.toString();
    }
}
