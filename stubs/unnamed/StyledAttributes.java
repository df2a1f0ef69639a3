package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/** Stand-in for AppCompat's TintTypedArray: a TypedArray of styled attributes. */
public final class StyledAttributes {
    public final Context context;
    public final TypedArray typedArray;

    private StyledAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    /** The values of [attrs] for a view, from [set] and the theme's [defStyleAttr]. */
    public static StyledAttributes obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new StyledAttributes(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    /** The colour list at [index], read as a colour-state-list resource when it names one. */
    public ColorStateList getColorStateList(int index) {
        int resourceId = typedArray.getResourceId(index, 0);
        return resourceId != 0 ? context.getColorStateList(resourceId) : typedArray.getColorStateList(index);
    }

    /** Releases the typed array. */
    public void recycle() {
        typedArray.recycle();
    }
}
