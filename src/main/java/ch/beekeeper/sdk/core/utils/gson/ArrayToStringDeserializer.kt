/*
 * Accepts a JSON field written either as a string or as an array, and always yields one string.
 */
package ch.beekeeper.sdk.core.utils.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class ArrayToStringDeserializer : JsonDeserializer<String> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): String =
        if (json.isJsonArray) {
            val array = json.asJsonArray
            // Elements are joined with single spaces, e.g. ["a","b"] gives "a b" and [] gives "".
            // Each element must be a primitive for asString to work.
            array.joinToString(separator = " ") { it.asString }
        } else {
            json.asString
        }
}
