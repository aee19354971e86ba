package ch.beekeeper.sdk.core.utils.gson

import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperations
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Reads `_operations` into the set of allowed operation names. Both an array of names
 * (["update_title","leave"]) and an object keyed by name ({"leave": {...}}) are accepted; anything
 * else gives no operations. Written back as an array of names.
 */
class HATEOASOperationsDeserializer : JsonDeserializer<HATEOASOperations>, JsonSerializer<HATEOASOperations> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): HATEOASOperations {
        val operations = when {
            json.isJsonArray -> json.asJsonArray.filter { it.isJsonPrimitive }.map { it.asString }
            json.isJsonObject -> json.asJsonObject.keySet().toList()
            else -> emptyList()
        }
        return HATEOASOperations(operations.toSet())
    }

    override fun serialize(src: HATEOASOperations, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val jsonArray = JsonArray()
        src.operations.forEach { jsonArray.add(JsonPrimitive(it)) }
        return jsonArray
    }
}
