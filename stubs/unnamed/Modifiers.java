package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Stand-in for Compose foundation's padding, clickable and background modifiers, set on the node's View. */
public final class Modifiers {
    /** modifier, then padding inside the node. */
    public static Effect padding(Effect modifier, PaddingValuesImpl padding) {
        return modifier.then(new ViewModifier() {
            @Override
            public void applyTo(View view) {
                view.setPaddingRelative(Layouts.px(view.getContext(), padding.start), Layouts.px(view.getContext(), padding.top),
                        Layouts.px(view.getContext(), padding.end), Layouts.px(view.getContext(), padding.bottom));
            }
        });
    }

    /** modifier, then horizontal and vertical padding inside the node. */
    public static Effect padding(Effect modifier, float horizontal, float vertical) {
        return padding(modifier, new PaddingValuesImpl(horizontal, vertical, horizontal, vertical));
    }

    /** modifier, then a click on the node runs onClick. */
    public static Effect clickable(Effect modifier, Callback onClick) {
        return modifier.then(new ViewModifier() {
            @Override
            public void applyTo(View view) {
                view.setOnClickListener(clicked -> onClick.invoke());
            }
        });
    }

    /** modifier, then the node filled with color (a packed Compose Color) in shape. */
    public static Effect background(Effect modifier, long color, CardShape shape) {
        return modifier.then(new ViewModifier() {
            @Override
            public void applyTo(View view) {
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(Layouts.argb(color));
                fill.setCornerRadius(Layouts.px(view.getContext(), shape.cornerRadius));
                view.setBackground(fill);
            }
        });
    }

    /** Compose UI's Modifier.alpha: modifier, then the node drawn at alpha. */
    public static Effect alpha(Effect modifier, float alpha) {
        return modifier.then(new ViewModifier() {
            @Override
            public void applyTo(View view) {
                view.setAlpha(alpha);
            }
        });
    }

    /** Compose UI's Modifier.semantics: modifier, then block sets its properties (a content description) on the node's View. */
    public static Effect semantics(Effect modifier, boolean mergeDescendants, ComposableFunction block) {
        return modifier.then(new ViewModifier() {
            @Override
            public void applyTo(View view) {
                block.invoke(view);
            }
        });
    }

    private Modifiers() {
    }
}
