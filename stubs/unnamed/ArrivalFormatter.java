package unnamed;

import com.kakao.vectormap.LatLng;

/** Stand-in for a grab-bag of helpers the shrinker gathered (each member says which). */
public final class ArrivalFormatter {
    /** The app's point as a Kakao Maps LatLng. */
    public static LatLng toLatLng(GeoPoint point) {
        return LatLng.from(point.latitude, point.longitude);
    }

    /** Whether vehicle's last position is older than staleAfter at now. */
    public static boolean isOverdue(Vehicle vehicle, java.time.Instant now, java.time.Duration staleAfter) {
        return java.time.Duration.between(vehicle.lastSeenAt, now).compareTo(staleAfter) > 0;
    }

    private ArrivalFormatter() {
    }

    /** Compose's IntSize.toSize: a packed whole-pixel size as a packed float size. */
    public static long toSize(long intSize) {
        return FloatPackingAndHeaderChecks.packFloats((int) (intSize >> 32), (int) intSize);
    }

    /** A continuation for a send made outside a coroutine: in scope's context, dropping the result (clock unused). */
    public static kotlin.coroutines.Continuation<kotlin.Unit> format(kotlinx.coroutines.CoroutineScope scope, PushNotificationHelper clock) {
        return new kotlin.coroutines.Continuation<kotlin.Unit>() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return scope.getCoroutineContext();
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
    }
}
