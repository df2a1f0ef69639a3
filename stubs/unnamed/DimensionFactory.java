package unnamed;

import androidx.compose.runtime.snapshots.SnapshotMutableState;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

/** Stand-in for library functions that the shrinker gathered under DimensionFactory. */
public final class DimensionFactory {
    /** kotlinx.serialization's serializerOrNull: the class's serializer, or null. */
    public static KSerializer findSerializer(KClass type) {
        return SerializersKt.serializerOrNull(type);
    }

    /** Compose runtime's mutableStateOf: snapshot state holding value. */
    public static SnapshotMutableState mutableStateOf(Object value) {
        return new StateCell(value);
    }
}
