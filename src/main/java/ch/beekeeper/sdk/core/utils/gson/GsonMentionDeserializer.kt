/*
 * Turns a JSON object into a Realm list with one StreamMention per entry, passing the key first
 * and the value second.
 */
package ch.beekeeper.sdk.core.utils.gson

import ch.beekeeper.sdk.core.model.StreamMention
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import io.realm.RealmList
import java.lang.reflect.Type

/**
 * Deserializes a JSON object mapping usernames to display names into a list of mentions.
 */
class GsonMentionDeserializer : JsonDeserializer<RealmList<StreamMention>> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext
    ): RealmList<StreamMention> =
        RealmList<StreamMention>().apply {
            // Example: {"u1":"Ann","u2":"Ben"} yields two mentions in the object's entry order. {}
            // yields an empty list, and a non-string value fails in asString.
            for ((key, value) in jsonElement.asJsonObject.entrySet()) {
                add(StreamMention(key, value.asString))
            }
        }
}
