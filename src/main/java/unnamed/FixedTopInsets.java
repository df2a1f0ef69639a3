/*
 * Insets provider with a fixed top value and zero left, right and bottom, regardless of density or
 * layout direction. Two instances with the same top are equal.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class FixedTopInsets implements InsetsProvider {
    public final int top;

    public FixedTopInsets(int top) {
        this.top = top;
    }

    @Override
    public final int getTop(Density density) {
        return this.top;
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final int getBottom(Density density) {
        return 0;
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FixedTopInsets) && this.top == ((FixedTopInsets) obj).top;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches the usual 31-based hash over left, top, right and bottom with three zero sides:
        // ((0·31 + top)·31 + 0)·31 + 0 = top·961, so top 2 gives 1922.
        return this.top * 961;
    }

    @Override
    public final String toString() {
        return "Insets(left=0, top=" + this.top + ", right=0, bottom=0)";
    }
}
