package unnamed;

import com.naver.maps.map.NaverMap;
import java.util.ArrayList;

/** Stand-in for naver-map-compose's MapApplier: the map whose composition puts its nodes (camera, markers, lines) on it. */
public final class MapHolder implements ComposerNode {
    public final NaverMap map;
    /** The nodes on the map, in the order they were put on. */
    public final ArrayList<MapNode> nodes = new ArrayList<>();

    public MapHolder(NaverMap map) {
        this.map = map;
    }

    @Override
    public void insert(Object node) {
        nodes.add((MapNode) node);
        ((MapNode) node).onAttached();
    }

    @Override
    public void remove(Object node) {
        nodes.remove(node);
        ((MapNode) node).onRemoved();
    }
}
