package unnamed;

import kotlinx.serialization.internal.LinkedHashMapSerializer;

/**
 * Stand-in for kotlinx.serialization's map-like serializers, which the shrinker merged into one
 * class picked by kind; kind 1, the only one used, is LinkedHashMapSerializer.
 */
public final class MapSerializer extends LibrarySerializer {
    public MapSerializer(Serializer keySerializer, Serializer valueSerializer, byte kind) {
        super(new LinkedHashMapSerializer(keySerializer, valueSerializer));
    }
}
