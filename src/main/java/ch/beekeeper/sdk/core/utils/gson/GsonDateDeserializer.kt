/*
 * Reads and writes Date fields as JSON strings. Both directions go through DateUtil, so the text
 * format is set in one place.
 */
package ch.beekeeper.sdk.core.utils.gson

import ch.beekeeper.sdk.core.utils.DateUtil
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date

class GsonDateDeserializer : JsonDeserializer<Date>, JsonSerializer<Date> {

    override fun serialize(date: Date, typeOfT: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(DateUtil.formatDate(date))

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date =
        DateUtil.parseDate(json.asJsonPrimitive.asString)
}
