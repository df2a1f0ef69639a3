package unnamed;

/** Stand-in for the NAVER Maps SDK's CameraUpdate.FinishCallback. */
public interface CameraCallback {
    /** The camera move is done. */
    void onCameraUpdateFinish();
}
