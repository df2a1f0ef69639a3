package unnamed;

import android.view.View;

/** Stand-in for the shrunk libraries' shared helpers (Compose UI's modifier helpers among them). */
public final class ParseUtils {
    /** Compose UI's materializeModifier: no modifier here is composed, so modifier is already material. */
    public static Effect resolveEffect(Composer composer, Effect modifier) {
        return modifier;
    }

    /** Compose UI's testTag: the node's View gets tag as its tag. */
    public static Effect testTag(Effect modifier, String tag) {
        return modifier.then(new ViewModifier() {
            @Override
            public void applyTo(View view) {
                view.setTag(tag);
            }
        });
    }

    private ParseUtils() {
    }
}
