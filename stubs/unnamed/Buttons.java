package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** Stand-in for material3's IconButton: content in a box that runs onClick. */
public final class Buttons {
    public static void button(Callback onClick, Effect modifier, boolean enabled, Object colors, Object interactionSource, Object shape, BinaryOperation content,
            Composer composer, int changed, int defaults) {
        FrameLayout box = (FrameLayout) Layouts.startNode(FrameLayout::new, modifier, composer);
        box.setOnClickListener(clicked -> onClick.invoke());
        content.invoke(composer, 0);
        composer.endNode();
    }

    /** material3's Button (as the shrinker specialised it; its flag is not read): content in a filled row that runs onClick. */
    public static void filledButton(Callback onClick, Effect modifier, boolean flag, Object shape, Object colors, Object elevation, Object border, TintSpec content,
            Composer composer, int changed) {
        buttonRow(onClick, modifier, content, composer, 0xFF1565C0);
    }

    /** material3's OutlinedButton: content in an outlined row that runs onClick. */
    public static void outlinedButton(Callback onClick, Effect modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            TintSpec content, Composer composer, int changed, int defaults) {
        buttonRow(onClick, modifier, content, composer, 0);
    }

    private static void buttonRow(Callback onClick, Effect modifier, TintSpec content, Composer composer, int fill) {
        LinearLayout row = (LinearLayout) Layouts.startNode(LinearLayout::new, modifier, composer);
        GradientDrawable background = new GradientDrawable();
        background.setColor(fill);
        background.setStroke(Layouts.px(row.getContext(), 1f), 0xFF1565C0);
        background.setCornerRadius(Layouts.px(row.getContext(), 20f));
        row.setBackground(background);
        // The label sits inside the outline, with material3's content padding (24 dp across, 8 dp down); on a fill it is white.
        row.setPadding(Layouts.px(row.getContext(), 24f), Layouts.px(row.getContext(), 8f), Layouts.px(row.getContext(), 24f), Layouts.px(row.getContext(), 8f));
        if (fill != 0) {
            CompositionLocalMap provided = new CompositionLocalMap();
            provided.values.put(Layouts.localContentColor, 0xFFFFFFFF00000000L);
            composer.provide(provided);
        }
        row.setOnClickListener(clicked -> onClick.invoke());
        content.invoke(composer, 0);
        composer.endNode();
    }

    private Buttons() {
    }
}
