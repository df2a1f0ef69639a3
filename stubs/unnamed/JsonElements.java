package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/** Stand-in for kotlinx.serialization.json's JsonElement helpers (JsonElement.kt). */
public final class JsonElements {
    /** Throws for an element that is not of the expected kind. */
    public static void illegalElementType(JsonElement element, String expected) {
        throw new IllegalArgumentException("Element " + element.getClass().getSimpleName() + " is not a " + expected);
    }

    /** jsonPrimitive: the element as a primitive, or throws. */
    public static JsonPrimitive asPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }
}
