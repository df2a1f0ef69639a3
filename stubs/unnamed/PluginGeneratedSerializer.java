package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

/** Stand-in for kotlinx.serialization's GeneratedSerializer: c is childSerializers. */
public interface PluginGeneratedSerializer extends Serializer, GeneratedSerializer<Object> {
    /** The element serializers, in descriptor order. */
    Serializer[] c();

    @Override
    default KSerializer<?>[] childSerializers() {
        return c();
    }
}
