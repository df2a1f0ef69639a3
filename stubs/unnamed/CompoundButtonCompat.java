package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for androidx.core's ViewCompat.saveAttributeDataForStyleable. */
public final class CompoundButtonCompat {
    /** Keeps the attribute data of [styleable] on [view] for the layout inspector. */
    public static void initStyleable(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray values, int defStyleAttr) {
        view.saveAttributeDataForStyleable(context, styleable, attrs, values, defStyleAttr, 0);
    }
}
