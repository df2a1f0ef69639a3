package unnamed;

import com.naver.maps.map.CameraPosition;

/** Stand-in for the NAVER Maps SDK's resolved camera move: where the camera ends. */
public final class AnimationStep {
    public final CameraPosition position;

    public AnimationStep(CameraPosition position) {
        this.position = position;
    }
}
