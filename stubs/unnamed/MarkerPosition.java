package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import com.naver.maps.geometry.LatLng;

/** Stand-in for naver-map-compose's MarkerState: a marker's position, as snapshot state. */
public final class MarkerPosition {
    /** The position. */
    public final MutableState<LatLng> source;

    public MarkerPosition(LatLng position) {
        source = SnapshotStateKt.mutableStateOf(position, SnapshotStateKt.structuralEqualityPolicy());
    }
}
