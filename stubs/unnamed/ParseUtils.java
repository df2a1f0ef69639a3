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

    /** kotlin's checkNotNull: throws NullPointerException for null. */
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /**
     * Compose's path-data float reader: the number starting at start (read no further than end),
     * as the index after it in the high 32 bits and the float's bits in the low 32; NaN when no
     * digits are there.
     */
    public static long nextFloat(String text, int start, int end) {
        int index = start;
        if (index < end && (text.charAt(index) == '-' || text.charAt(index) == '+')) {
            index++;
        }
        int digits = 0;
        boolean dot = false;
        for (; index < end; index++) {
            char c = text.charAt(index);
            if (c >= '0' && c <= '9') {
                digits++;
            } else if (c == '.' && !dot) {
                dot = true;
            } else {
                break;
            }
        }
        if (digits > 0 && index < end && (text.charAt(index) | 0x20) == 'e') {
            int exponent = index + 1;
            if (exponent < end && (text.charAt(exponent) == '-' || text.charAt(exponent) == '+')) {
                exponent++;
            }
            int exponentStart = exponent;
            while (exponent < end && text.charAt(exponent) >= '0' && text.charAt(exponent) <= '9') {
                exponent++;
            }
            if (exponent > exponentStart) {
                index = exponent;
            }
        }
        float value = digits == 0 ? Float.NaN : Float.parseFloat(text.substring(start, index));
        return ((long) index << 32) | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    private ParseUtils() {
    }
}
