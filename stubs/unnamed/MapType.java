package unnamed;

/** Stand-in for naver-map-compose's MapType: the kind of map, by the name of the SDK's own. */
public enum MapType {
    Basic("Basic"), Navi("Navi"), Satellite("Satellite"), Hybrid("Hybrid"), Terrain("Terrain"), None("None");

    public final String type;

    MapType(String type) {
        this.type = type;
    }
}
