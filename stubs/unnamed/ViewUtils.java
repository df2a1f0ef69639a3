package unnamed;

import android.view.View;
import android.view.ViewParent;

/** Stand-in for androidx.core's ViewTree helpers. */
public final class ViewUtils {
    /** The view's parent (ViewTree.getParentOrViewTreeDisjointParent; no view here has a disjoint parent). */
    public static ViewParent parentOf(View view) {
        return view.getParent();
    }

    private ViewUtils() {
    }
}
