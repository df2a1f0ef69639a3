package unnamed;

import android.view.View;

/** Stand-in for Compose foundation's Modifier.size. */
public final class Sizing {
    /** modifier, then the node at least size dp square. */
    public static Effect withSize(Effect modifier, float size, int defaults) {
        return modifier.then(new ViewModifier() {
            @Override
            public void applyTo(View view) {
                view.setMinimumWidth(Layouts.px(view.getContext(), size));
                view.setMinimumHeight(Layouts.px(view.getContext(), size));
            }
        });
    }

    private Sizing() {
    }
}
