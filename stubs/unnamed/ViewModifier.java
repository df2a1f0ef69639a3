package unnamed;

import android.view.View;

/** Stand-in for Compose UI's Modifier.Element: one modifier, which here sets something on its node's View. */
public abstract class ViewModifier implements Effect {
    /** Sets this modifier's effect on view. */
    public abstract void applyTo(View view);

    @Override
    public final Object apply(BinaryOperation op, Object value) {
        return op.invoke(value, this);
    }

    @Override
    public final boolean matches(ComposableFunction tag) {
        return (Boolean) tag.invoke(this);
    }

    /** Sets every element of modifier on view, outermost first. */
    public static void applyAll(Effect modifier, View view) {
        modifier.apply((ignored, element) -> {
            ((ViewModifier) element).applyTo(view);
            return null;
        }, null);
    }
}
