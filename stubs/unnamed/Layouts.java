package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for Compose foundation's Column, Row and Box and material3's Text and TextButton, as Android Views. */
public final class Layouts {
    /** Compose UI's LocalContentColor: the colour (a packed Compose Color) that text takes; 0 leaves the View's own. */
    public static final CompositionLocal localContentColor = new CompositionLocal(() -> 0L, (byte) 1);

    /** Starts a node made by factory and sets modifier on it; its children follow, then composer.endNode(). */
    public static View startNode(NodeFactory factory, Effect modifier, Composer composer) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        View view = composer.currentNode();
        ViewModifier.applyAll(modifier, view);
        return view;
    }

    /** Column: content's nodes one under another. */
    public static void column(Effect modifier, BinaryOperation content, Composer composer) {
        startNode(Layouts::vertical, modifier, composer);
        content.invoke(composer, 0);
        composer.endNode();
    }

    /** Row: content's nodes side by side, ending at gravity (Gravity.START or END). */
    public static void row(int gravity, Effect modifier, BinaryOperation content, Composer composer) {
        LinearLayout row = (LinearLayout) startNode(LinearLayout::new, modifier, composer);
        row.setGravity(gravity | Gravity.CENTER_VERTICAL);
        content.invoke(composer, 0);
        composer.endNode();
    }

    /** Box: content's nodes stacked. */
    public static void box(Effect modifier, BinaryOperation content, Composer composer) {
        startNode(FrameLayout::new, modifier, composer);
        content.invoke(composer, 0);
        composer.endNode();
    }

    /** Text in style (null for the View's own), in the provided content colour. */
    public static void text(String text, TextStyleSpec style, Effect modifier, Composer composer) {
        TextView view = (TextView) startNode(TextView::new, modifier, composer);
        view.setText(text);
        if (style != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize);
        }
        long color = (Long) composer.consume(localContentColor);
        if (color != 0L) {
            view.setTextColor(argb(color));
        }
        composer.endNode();
    }

    /** A text button that runs onClick. */
    public static void button(String label, Callback onClick, Effect modifier, Composer composer) {
        Button view = (Button) startNode(Button::new, modifier, composer);
        view.setText(label);
        view.setOnClickListener(clicked -> onClick.invoke());
        composer.endNode();
    }

    /** The ARGB int of a packed Compose Color in the sRGB space (its high 32 bits). */
    public static int argb(long color) {
        return (int) (color >>> 32);
    }

    /** dp in pixels on context's display. */
    public static int px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    private static View vertical(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    }

    private Layouts() {
    }
}
