package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Stand-in for Compose foundation's LayoutWeightElement: the node takes weight of its row's free width. */
public final class WeightSpec extends ViewModifier {
    public final float weight;

    public WeightSpec(float weight, boolean fill) {
        this.weight = weight;
    }

    @Override
    public void applyTo(View view) {
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
    }
}
