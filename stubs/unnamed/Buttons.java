package unnamed;

import android.widget.FrameLayout;

/** Stand-in for material3's IconButton: content in a box that runs onClick. */
public final class Buttons {
    public static void button(Effect2 onClick, Effect modifier, boolean enabled, Object colors, Object interactionSource, Object shape, BinaryOperation content,
            Composer composer, int changed, int defaults) {
        FrameLayout box = (FrameLayout) Layouts.startNode(FrameLayout::new, modifier, composer);
        box.setOnClickListener(clicked -> onClick.invoke());
        content.invoke(composer, 0);
        composer.endNode();
    }

    private Buttons() {
    }
}
