package unnamed;

import androidx.compose.foundation.layout.WindowInsets;

/** Stand-in for Compose foundation-layout's WindowInsets under the shrinker's name. */
public interface InsetsProvider extends WindowInsets {
}
