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

    /** Compose foundation's Modifier.fillMaxWidth: the node as wide as its parent. */
    public static final Effect fillMaxWidth = new ViewModifier() {
        @Override
        public void applyTo(View view) {
            android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new android.widget.LinearLayout.LayoutParams(0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
        }
    };

    private Sizing() {
    }
}
