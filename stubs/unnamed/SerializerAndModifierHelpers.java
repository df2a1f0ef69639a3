package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for library top-level functions that the shrinker gathered into one class. */
public final class SerializerAndModifierHelpers {
    /** kotlinx.serialization's nullable: the serializer that also reads and writes null. */
    public static Serializer nullable(Serializer serializer) {
        return new LibrarySerializer(BuiltinSerializersKt.getNullable(serializer));
    }

    /** Compose UI's materializeModifier: the modifier as set on the node (ParseUtils.resolveEffect). */
    public static Effect materializeModifier(Composer composer, Effect modifier) {
        return ParseUtils.resolveEffect(composer, modifier);
    }

    /** Compose UI's Modifier.clip: modifier, then the node clipped to shape's rounded outline. */
    public static Effect clip(Effect modifier, CardShape shape) {
        return modifier.then(new ViewModifier() {
            @Override
            public void applyTo(View view) {
                float radius = Layouts.px(view.getContext(), shape.cornerRadius);
                view.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                    }
                });
                view.setClipToOutline(true);
            }
        });
    }
}
