package unnamed;

/** Stand-in for the NAVER Maps SDK's internal camera-update listener of its widgets, told the reason of each update. */
public interface MapUpdateListener {
    void onUpdate(int reason);
}
