package unnamed;

import android.view.View;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for the shrunk libraries' shared helpers (kotlinx.serialization's nullable, Compose UI's modifier helpers). */
public final class ParseUtils {
    /** kotlinx.serialization's nullable: the serializer that also reads and writes null. */
    public static KSerializer nullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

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
