package unnamed;

import com.schoolbusnow.student.R;

/** Stand-in for the NAVER Maps SDK's map styleable (R.styleable) under the shrinker's name. */
public final class MapStyleable {
    /** The map's attributes: index 117 is the theme's map style, the only one read here; the other slots hold no attribute. */
    public static final int[] ATTRS = new int[118];

    static {
        ATTRS[117] = R.attr.naverMapStyle;
    }

    private MapStyleable() {
    }
}
