// Stand-in for kotlinx.serialization.json's tree decoders (AbstractJsonTreeDecoder and its
// object, array and primitive kinds): each reads a JsonElement with a serializer through the Json.
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

abstract class JsonDecoder(val json: Json, val element: JsonElement) {
    /** decodeSerializableValue: the element read with [serializer]. */
    fun decode(serializer: KSerializer<*>): Any? = json.decodeFromJsonElement(serializer, element)
}

class JsonObjectDecoder(json: Json, value: JsonObject, descriptor: SerialDescriptor?, discriminator: String?, mask: Int) :
    JsonDecoder(json, value)

class JsonArrayDecoder(json: Json, value: JsonArray) : JsonDecoder(json, value)

class JsonPrimitiveDecoder(json: Json, value: JsonPrimitive, tag: String?) : JsonDecoder(json, value)
