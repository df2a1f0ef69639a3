/*
 * Holds a server time with vehicle and trip lists. equals, hashCode and toString are all derived
 * from these three fields.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;

public final class VehicleSnapshot implements SnapshotData {
   public final Instant serverTime;
   public final ArrayList trips;
   public final ArrayList vehicles;

   /**
    * Takes vehicles before trips, the reverse of the field declaration order, so positional
    * callers must follow this parameter order.
    */
   public VehicleSnapshot(Instant serverTime, ArrayList vehicles, ArrayList trips) {
      this.serverTime = serverTime;
      this.vehicles = vehicles;
      this.trips = trips;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (!(o instanceof VehicleSnapshot)) {
            return false;
         } else {
            VehicleSnapshot rhs = (VehicleSnapshot)o;
            if (!this.serverTime.equals(rhs.serverTime)) {
               return false;
            } else if (!this.vehicles.equals(rhs.vehicles)) {
               return false;
            } else {
               return this.trips.equals(rhs.trips);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // 31-multiplier combination in the order serverTime, vehicles, trips. Hashes 1, 2 and 3 give
      // (1·31 + 2)·31 + 3 = 1026.
      int result = this.serverTime.hashCode() * 31;
      int part = this.vehicles.hashCode();
      result = (result + part) * 31;
      part = this.trips.hashCode();
      return result + part;
   }

   @Override
   public final String toString() {
      return "Snapshot(serverTime=" + this.serverTime + ", vehicles=" + this.vehicles + ", trips=" + this.trips + ')';
   }
}
