/*
 * Builds one shared Gson instance that sends dates, Realm mention and string lists, plain strings,
 * add-on wrappers, XMPP config and HATEOAS operations through custom adapters. The instance is
 * created on first access and reused after that. It also leaves out any field declared on
 * RealmObject, so Realm's own base-class fields are not read or written.
 */
package ch.beekeeper.sdk.core.utils.gson

import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperations
import ch.beekeeper.sdk.core.model.StreamMention
import ch.beekeeper.sdk.core.model.XMPPConfig
import ch.beekeeper.sdk.core.model.addons.AddonWrapper
import ch.beekeeper.sdk.core.model.local.RealmString
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

object GsonUtil {

    val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(Date::class.java, GsonDateDeserializer())
            .registerTypeAdapter((object : TypeToken<RealmList<StreamMention>>() {}).type, GsonMentionDeserializer())
            .registerTypeAdapter(object : TypeToken<RealmList<RealmString>>() {}.type, StringArrayDeserializer())
            .registerTypeAdapter(String::class.java, ArrayToStringDeserializer())
            .registerTypeAdapter(object : TypeToken<AddonWrapper>() {}.type, GsonAddonDeserializer())
            .registerTypeAdapter(object : TypeToken<XMPPConfig>() {}.type, XMPPConfigDeserializer())
            .registerTypeAdapter(object : TypeToken<HATEOASOperations>() {}.type, HATEOASOperationsDeserializer())
            .setExclusionStrategies(RealmIoExclusionStrategy())
            .create()
    }

    // Skips the fields Realm declares on RealmObject itself
    private class RealmIoExclusionStrategy : ExclusionStrategy {
        override fun shouldSkipField(fieldAttributes: FieldAttributes): Boolean {
            // Compares the declaring class exactly, so fields that subclasses declare are still
            // handled.
            return fieldAttributes.declaringClass == RealmObject::class.java
        }

        override fun shouldSkipClass(clazz: Class<*>): Boolean {
            return false
        }
    }

}
