/*
 * Converts a JSON array of strings to a RealmList of RealmString wrappers, and converts it back.
 * Element order is kept in both directions.
 */
package ch.beekeeper.sdk.core.utils.gson

import ch.beekeeper.sdk.core.model.local.RealmString
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.realm.RealmList
import java.lang.reflect.Type

class StringArrayDeserializer : JsonDeserializer<RealmList<RealmString>>, JsonSerializer<RealmList<RealmString>> {

    override fun deserialize(jsonElement: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RealmList<RealmString> {
        val list = RealmList<RealmString>()
        // Throws if the element is not an array. An empty array gives an empty list.
        jsonElement.asJsonArray.map { it.asString }.forEach { list.add(RealmString(it)) }
        return list
    }

    override fun serialize(list: RealmList<RealmString>, typeOfT: Type, context: JsonSerializationContext): JsonElement {
        val jsonArray = JsonArray()
        // Each wrapper's string becomes one JSON primitive, so a list holding RealmString("a")
        // serializes to ["a"].
        list.forEach { jsonArray.add(JsonPrimitive(it.string)) }
        return jsonArray
    }
}
