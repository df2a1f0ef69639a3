package unnamed;

/** Stand-in for naver-map-compose's LocalCameraPositionState: the camera state that a map's content sees. */
public final class MapConfigProvider extends CompositionLocal {
    public static final MapConfigProvider INSTANCE = new MapConfigProvider();

    private MapConfigProvider() {
        super(() -> null, (byte) 1);
    }

    /** The value to provide (provides). */
    public CompositionLocalMap provide(MapConfig state) {
        CompositionLocalMap provided = new CompositionLocalMap();
        provided.values.put(this, state);
        return provided;
    }
}
