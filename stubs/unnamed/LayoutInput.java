package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.List;

/** Stand-in for Compose UI's TextLayoutInput, keeping what a layout's reuse is judged by: its direction and constraints. */
public final class LayoutInput {
    public final LayoutDirection layoutDirection;
    public final long constraints;

    public LayoutInput(AnnotatedText text, TextStyleSpec style, List placeholders, int maxLines, boolean softWrap, int overflow, Density density, LayoutDirection layoutDirection, FontResolver fontResolver, long constraints) {
        this.layoutDirection = layoutDirection;
        this.constraints = constraints;
    }
}
