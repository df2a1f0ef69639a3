package unnamed;

/** Stand-in for the NAVER Maps SDK's CameraAnimation: how a camera move is animated. */
public enum Easing {
    None
}
