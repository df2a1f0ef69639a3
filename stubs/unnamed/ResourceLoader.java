package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for AppCompat's AppCompatResources. */
public final class ResourceLoader {
    /** The drawable [resId] of the context's theme. */
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
