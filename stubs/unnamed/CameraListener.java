package unnamed;

/** Stand-in for the NAVER Maps SDK's CameraUpdate.CancelCallback; the stand-in's moves are never cancelled. */
public interface CameraListener {
}
