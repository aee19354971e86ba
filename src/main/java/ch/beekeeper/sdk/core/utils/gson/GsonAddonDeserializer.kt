/*
 * Maps addon JSON to and from AddonWrapper, keeping the whole received object as rawJson beside a
 * typed addon. The addon_type value both names the type and is the key of the nested object
 * holding its data. Deserialize therefore reads that key, and serialize writes it back the same
 * way.
 */
package ch.beekeeper.sdk.core.utils.gson

import ch.beekeeper.sdk.core.model.addons.AddonWrapper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Deserializes received JSON into a [AddonWrapper] object.
 */
class GsonAddonDeserializer : JsonDeserializer<AddonWrapper>, JsonSerializer<AddonWrapper> {

    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): AddonWrapper {
        val gson = GsonUtil.gson
        val jsonObject = jsonElement.asJsonObject
        val uuid = if (jsonObject.has(KEY_UUID)) jsonObject.get(KEY_UUID).asString else null
        val addonType = jsonObject.get(KEY_ADDON_TYPE)?.asString
        // rawJson holds the full object, so serialize can return it unchanged and unknown fields
        // survive a round trip.
        val rawJson = gson.toJson(jsonObject)

        val addonWrapper = AddonWrapper()
        addonWrapper.addonType = addonType
        addonWrapper.rawJson = rawJson

        // For a type missing from ADDON_TYPE_MAP, the wrapper keeps only the type and raw JSON,
        // and addon stays null. The top-level uuid is copied onto the typed addon.
        if (AddonWrapper.ADDON_TYPE_MAP.containsKey(addonType)) {
            val addon = gson.fromJson(jsonObject.get(addonType), AddonWrapper.ADDON_TYPE_MAP[addonType])
            addon.uuid = uuid
            addonWrapper.addon = addon
        }
        return addonWrapper
    }

    override fun serialize(addonWrapper: AddonWrapper, type: Type, jsonSerializationContext: JsonSerializationContext): JsonElement =
        if (!addonWrapper.rawJson.isNullOrEmpty()) {
            val jsonParser = JsonParser()
            jsonParser.parse(addonWrapper.rawJson)
        } else {
            GsonUtil.gson.toJsonTree(addonWrapper.addon).also {
                // The uuid is moved out of the nested data to the top level and written only when
                // it is not null or empty, e.g. {"addon_type":"x","uuid":"u1","x":{...}}.
                it.asJsonObject.remove(KEY_UUID)
            }.let {
                val jsonObject = JsonObject()
                jsonObject.addProperty(KEY_ADDON_TYPE, addonWrapper.addonType)
                val uuid = addonWrapper.addon!!.uuid
                if (!uuid.isNullOrEmpty()) {
                    jsonObject.addProperty(KEY_UUID, uuid)
                }
                jsonObject.add(addonWrapper.addonType!!, it)
                jsonObject
            }
        }

    companion object {
        private const val KEY_ADDON_TYPE = "addon_type"
        private const val KEY_UUID = "uuid"
    }
}
