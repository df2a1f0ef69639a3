package unnamed;

/** Stand-in for androidx.activity's BackEventCompat: one step of a back gesture. */
public final class BackEventData {
    /** How far the gesture has gone, 0 to 1. */
    public final float progress;

    public BackEventData(float progress) {
        this.progress = progress;
    }
}
