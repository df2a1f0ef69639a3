package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Stand-in for kotlin's KMappedMarker (a read-only kotlin collection type) under the shrinker's name. */
public interface Iterable2 extends KMappedMarker {
}
