package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Compose UI's Dialog and material3's default BasicAlertDialogOverride: an Android
 * Dialog shown while it is composed, whose content is composed into its own root view.
 */
public final class DialogWindow implements ShapeProvider {
    public static final DialogWindow DEFAULT = new DialogWindow();

    /** BasicAlertDialog: the scope's content in a box with its modifier, in a dialog. */
    @Override
    public void content(IconContainerBlock scope, Composer composer, int changed) {
        show(scope.onDismissRequest, scope.properties, (c, ignored) -> {
            Layouts.box(scope.modifier, scope.content, (Composer) c);
            return null;
        }, composer);
    }

    /** Dialog: shows content in a dialog while composed; the back key runs onDismissRequest if properties allow. */
    public static void show(Callback onDismissRequest, ArrivalValue properties, BinaryOperation content, Composer composer) {
        composer.startReplaceableGroup(-2032877254);
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.INSTANCE) {
            remembered = new Window(composer.composition.host.getContext());
            composer.updateRememberedValue(remembered);
        }
        Window window = (Window) remembered;
        ComposeEffectHelpers.disposableEffect(window, new DispatchFunction(window, (byte) 23), composer);
        window.onDismissRequest = onDismissRequest;
        window.properties = properties;
        composer.beginChildren(window.root);
        content.invoke(composer, 0);
        composer.endChildren();
        composer.endReplaceableGroup(false);
    }

    /** The Android dialog of one composed Dialog; Dialog's effect (DispatchFunction kind 23) shows it and dismisses it when forgotten. */
    static final class Window extends Dialog {
        final FrameLayout root;
        Callback onDismissRequest;
        ArrivalValue properties;

        Window(Context context) {
            super(context);
            root = new FrameLayout(context);
            setContentView(root);
            setCancelable(false);
        }

        @Override
        public void onBackPressed() {
            if (properties.dismissOnBackPress) {
                onDismissRequest.invoke();
            }
        }
    }
}
