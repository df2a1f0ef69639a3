/*
 * Content-based polymorphic serializer for BaseMessage. deserialize reads the whole JSON element
 * first, chooses a concrete message serializer from its "type" string, then decodes that same
 * element with the chosen serializer. Missing, null, unreadable or unrecognised types all fall
 * back to UnknownMessage. serialize looks up a serializer by the value's runtime class and throws
 * SerializationException when none is found. The descriptor is contextual and has no elements.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class TypedMessageSerializer implements KSerializer {
    /**
     * Shared instance; every field is final and set once, so one object serves every call.
     */
    public static final TypedMessageSerializer instance = new TypedMessageSerializer();
    public final KClass type;
    public final PolymorphicDescriptor descriptor;

    public TypedMessageSerializer() {
        KClass d = Reflection.getOrCreateKotlinClass(unnamed.BaseMessage.class);
        this.type = d;
        // Contextual kind with no element descriptors; the name only embeds the base class name,
        // e.g. "JsonContentPolymorphicSerializer<BaseMessage>" when getSimpleName() returns
        // "BaseMessage".
        this.descriptor = SerialDescriptors.create(
                "JsonContentPolymorphicSerializer<" + d.getSimpleName() + ">",
                SerialKind.CONTEXTUAL.INSTANCE,
                new SerialDescriptor[0]);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoder must yield a JSON input. The element read here is reused for the final
        // decode rather than read a second time.
        JsonInput input = Serializations.decodeJsonElement(decoder);
        JsonElement element = input.decodeJsonElement();

        // Read the "type" discriminator; any failure leaves it unset
        Object result;
        try {
            JsonObject jsonObject;
            if (element instanceof JsonObject) {
                jsonObject = (JsonObject) element;
            } else {
                jsonObject = null;
            }
            if (jsonObject == null) {
                // For a non-object element, illegalElementType or the throw after it leaves the
                // try. The catch then records a DecodeFailure, so the discriminator becomes null
                // and UnknownMessage is chosen.
                JsonElements.illegalElementType(element, "JsonObject");
                throw null;
            }
            JsonElement typeElement = jsonObject.get("type");
            String typeValue;
            if (typeElement != null) {
                JsonPrimitive prim = JsonElements.asPrimitive(typeElement);
                if (!(prim instanceof JsonNull)) {
                    typeValue = prim.getContent();
                } else {
                    typeValue = null;
                }
            } else {
                typeValue = null;
            }
            result = typeValue;
        } catch (Throwable e) {
            // Anything thrown while reading "type" is captured as a DecodeFailure instead of
            // propagating out of deserialize.
            result = new DecodeFailure(e);
        }

        String discriminator = (result instanceof DecodeFailure) ? null : (String) result;

        KSerializer serializer;
        if (discriminator != null) {
            // Matching is exact and case-sensitive: {"type":"trip"} selects TripMessage, while
            // "Trip", an empty string or an absent key selects UnknownMessage.
            switch (discriminator) {
                case "notice":
                    serializer = (KSerializer) NoticeMessage.Companion.serializer();
                    break;
                case "trip":
                    serializer = (KSerializer) TripMessage.Companion.serializer();
                    break;
                case "data_changed":
                    serializer = (KSerializer) DataChangedMessage.Companion.serializer();
                    break;
                case "snapshot":
                    serializer = (KSerializer) SnapshotMessage.Companion.serializer();
                    break;
                case "vehicles":
                    serializer = (KSerializer) VehiclesMessage.Companion.serializer();
                    break;
                default:
                    serializer = (KSerializer) UnknownMessage.Companion.serializer();
                    break;
            }
        } else {
            serializer = (KSerializer) UnknownMessage.Companion.serializer();
        }

        JsonInput rawInput = input;
        JsonElement rawElement = element;
        Json config = rawInput.getConfig();

        KSerializer decodeSerializer = serializer;
        // Dereferencing config makes a null configuration fail here, before any decoder is built.
        config.getClass();

        JsonDecoder decoder2;
        // The decoder kind follows the element's shape, and only the object decoder is given the
        // chosen serializer's descriptor.
        if (rawElement instanceof JsonObject) {
            decoder2 = new JsonObjectDecoder(config, (JsonObject) rawElement, decodeSerializer.getDescriptor(), null, 16);
        } else if (rawElement instanceof JsonArray) {
            decoder2 = new JsonArrayDecoder(config, (JsonArray) rawElement);
        } else if ((rawElement instanceof JsonLiteral) || rawElement.equals(JsonNull.INSTANCE)) {
            decoder2 = new JsonPrimitiveDecoder(config, (JsonPrimitive) rawElement, null);
        } else {
            // An element that is not an object, array, literal or JsonNull is reported and decoded
            // as null.
            ErrorLogger.report();
            return null;
        }

        return decoder2.decode(decodeSerializer);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Both calls only dereference, so a null value or a missing serializers module throws a
        // NullPointerException before the lookup.
        value.getClass();
        encoder.getSerializersModule().getClass();
        KClass a = this.type;
        a.isInstance(value);
        // The lookup uses the runtime class, so each subclass is encoded with its own serializer
        // rather than a BaseMessage one.
        KSerializer serializer = DimensionFactory.findSerializer(Reflection.getOrCreateKotlinClass(value.getClass()));
        if (serializer != null) {
            serializer.serialize(encoder, value);
            return;
        }
        KClass classOwner = Reflection.getOrCreateKotlinClass(value.getClass());
        String className = classOwner.getSimpleName();
        // A class without a simple name, such as an anonymous class, is named by its string form
        // in the message.
        String name = className != null ? className : String.valueOf(classOwner);
        String scope = "in the scope of '" + a.getSimpleName() + "'";
        throw new SerializationException(
                "Class '" + name + "' is not registered for polymorphic serialization " + scope + ".\nMark the base class as 'sealed' or register the serializer explicitly.");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
