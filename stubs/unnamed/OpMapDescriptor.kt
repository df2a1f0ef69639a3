// Stand-in for kotlinx.serialization.json's JsonObjectDescriptor.
@file:OptIn(SealedSerializationApi::class)

package unnamed

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonObject

/** The descriptor of a JsonObject: a map of strings to elements, named as the library names it. */
object OpMapDescriptor : SerialDescriptor by JsonObject.serializer().descriptor
