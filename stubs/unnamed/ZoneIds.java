package unnamed;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;

/** Stand-in for the app's shared time helpers: the device's zone, and an instant's wall-clock time in it. */
public final class ZoneIds {
    public static final ZoneId DEFAULT_ZONE = ZoneId.systemDefault();

    /** The time of day at instant in the device's zone as it is now. */
    public static LocalTime toLocalTime(Instant instant) {
        return instant.atZone(ZoneId.systemDefault()).toLocalTime();
    }

    private ZoneIds() {
    }
}
