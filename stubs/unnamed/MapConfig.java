package unnamed;

import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.NaverMap;

/** Stand-in for naver-map-compose's CameraPositionState: the camera of at most one map, followed as it moves. */
public final class MapConfig {
    /** The camera position, which the map is moved to when it is bound and follows it after. */
    public CameraPosition position;
    /** Whether the camera is moving. */
    public boolean isMoving;
    /** The map the state is bound to, or null. */
    public NaverMap map;
    /** A move asked for while no map was bound, made when one is. */
    public CameraUpdateRequest pendingUpdate;

    public MapConfig(CameraPosition position) {
        this.position = position;
    }

    /** Binds the state to map (null unbinds); a map that gets the state is moved to its position. */
    public void setMap(NaverMap map) {
        if (this.map != null && map != null && this.map != map) {
            throw new IllegalStateException("CameraPositionState may only be associated with one NaverMap at a time");
        }
        this.map = map;
        if (map == null) {
            isMoving = false;
        } else {
            map.moveCamera(position);
            if (pendingUpdate != null) {
                map.moveCamera(pendingUpdate);
                pendingUpdate = null;
            }
        }
    }

    /** Moves the bound map's camera by update, or keeps it for the map to come (move). */
    public void move(CameraUpdateRequest update) {
        if (map != null) {
            map.moveCamera(update);
        } else {
            pendingUpdate = update;
        }
    }
}
