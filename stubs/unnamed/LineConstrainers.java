package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** Stand-in for Compose foundation's MinLinesConstrainer.from. */
public final class LineConstrainers {
    /** previous when it was made for the same direction, style, density and fonts; a new constrainer otherwise. */
    public static LineConstrainer obtain(LineConstrainer previous, LayoutDirection layoutDirection, TextStyleSpec style, Density density, FontResolver fontResolver) {
        if (previous != null && layoutDirection == previous.layoutDirection && LibraryHelpers.areEqual(style, previous.style)
                && density.getDensity() == previous.density.getDensity() && fontResolver == previous.fontResolver) {
            return previous;
        }
        return new LineConstrainer(layoutDirection, style, density, fontResolver);
    }

    private LineConstrainers() {
    }
}
