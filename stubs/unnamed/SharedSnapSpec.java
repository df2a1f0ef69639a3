package unnamed;

import androidx.compose.animation.core.SnapSpec;

/** Stand-in for Compose animation-core's shared snap spec. */
public final class SharedSnapSpec {
    public static final SnapSpec<Float> spec = new SnapSpec<>();
}
