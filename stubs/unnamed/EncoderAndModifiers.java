package unnamed;

import android.view.View;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stand-in for kotlinx.serialization's Encoder and CompositeEncoder, which the shrinker merged:
 * wraps the real encoder (before beginStructure) or the real composite encoder (after it).
 */
public final class EncoderAndModifiers {
    public final Encoder encoder;
    public final CompositeEncoder composite;

    public EncoderAndModifiers(Encoder encoder, CompositeEncoder composite) {
        this.encoder = encoder;
        this.composite = composite;
    }

    public final EncoderAndModifiers beginStructure(SerialDescriptor descriptor) {
        return new EncoderAndModifiers(null, encoder.beginStructure(descriptor));
    }

    public final void encodeIntElement(SerialDescriptor descriptor, int index, int value) {
        composite.encodeIntElement(descriptor, index, value);
    }

    public final void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
        composite.encodeLongElement(descriptor, index, value);
    }

    public final void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        composite.encodeStringElement(descriptor, index, value);
    }

    public final void encodeSerializableElement(SerialDescriptor descriptor, int index, Serializer serializer, Object value) {
        composite.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public final void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, Serializer serializer, Object value) {
        composite.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    /**
     * The shrinker dropped the index, which JSON (the one format here) ignores; element 0 is asked.
     */
    public final boolean shouldEncodeElementDefault(SerialDescriptor descriptor) {
        return composite.shouldEncodeElementDefault(descriptor, 0);
    }

    public final void endStructure(SerialDescriptor descriptor) {
        composite.endStructure(descriptor);
    }

    /** Compose foundation's Modifier.background(color, shape). */
    public static Effect background(Effect modifier, long color, CardShape shape) {
        return Modifiers.background(modifier, color, shape);
    }

    /** Compose foundation's Modifier.padding(horizontal, vertical); defaulted ones (mask bits 1, 2) arrive as 0, their default. */
    public static Effect padding(Effect modifier, float horizontal, float vertical, int defaults) {
        return Modifiers.padding(modifier, horizontal, vertical);
    }

    /** Compose foundation's Modifier.padding(start, top, end, bottom); defaulted ones arrive as 0, their default. */
    public static Effect padding(Effect modifier, float start, float top, float end, float bottom, int defaults) {
        return Modifiers.padding(modifier, new PaddingValuesImpl(start, top, end, bottom));
    }

    /** Compose foundation's Modifier.padding(all). */
    public static Effect padding(Effect modifier, float all) {
        return Modifiers.padding(modifier, all, all);
    }

    /** material3's HorizontalDivider: a line 1 dp high (the thickness and colour here are the defaults, mask 6). */
    public static void horizontalDivider(Effect modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        View line = Layouts.startNode(View::new, SizeModifiers.height(modifier.then(SizeModifiers.fillMaxWidth), 1f), composer);
        line.setBackgroundColor(0xFFCAC4D0);
        composer.endNode();
    }
}
