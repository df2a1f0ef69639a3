package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

/** Stand-in for kotlinx.serialization's GeneratedSerializer: elementSerializers is childSerializers, as Serializers. */
public interface PluginGeneratedSerializer extends Serializer, GeneratedSerializer<Object> {
    /** The element serializers, in descriptor order. */
    Serializer[] elementSerializers();

    @Override
    default KSerializer<?>[] childSerializers() {
        return elementSerializers();
    }
}
