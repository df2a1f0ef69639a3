package unnamed;

/**
 * Stand-in for naver-map-compose's MapProperties, under the names its reader gives the fields;
 * each field's note says which map property it sets.
 */
public final class MapOptions {
    public double maximumZoom = 21.0;
    public double maximumTilt = 63.0;
    /** The default camera animation duration, in ms. */
    public short labelTextSize = 200;
    public MapType mapType = MapType.Basic;
    /** Whether the building layer group shows. */
    public boolean touchGestureEnabled = true;
    /** The building height scale. */
    public float zoomLevel = 1.0F;
    /** The symbol scale. */
    public float allowTilt = 1.0F;
    /** The symbol perspective ratio. */
    public float allowRotate = 1.0F;
    /** The indoor focus radius, in dp. */
    public float orientation = 55.0F;
    /** The background colour, a packed Color. */
    public long fadeDuration = 0xFFF8F4F0L << 32;
    /** The background resource. */
    public int padding;
    /** The location tracking mode. */
    public Object cameraBounds;
}
