/*
 * Reads an XMPP connection setup from a nested JSON object. Host and port come from channels.tcp,
 * and the domain, username and secret come from credentials. The two JID patterns come from the
 * top level.
 */
package ch.beekeeper.sdk.core.utils.gson

import ch.beekeeper.sdk.core.model.XMPPConfig
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class XMPPConfigDeserializer : JsonDeserializer<XMPPConfig> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): XMPPConfig {
        val xmpp = json.asJsonObject
        // If a key is missing, get returns null and the next call throws. A partial config
        // therefore fails instead of getting defaults.
        val credentialsJson = xmpp.get("credentials").asJsonObject
        val tcpChannelJson = xmpp.get("channels").asJsonObject.get("tcp").asJsonObject
        return XMPPConfig(
            host = tcpChannelJson.get("host").asString,
            port = tcpChannelJson.get("port").asInt,
            xmppDomain = credentialsJson.get("xmpp_domain").asString,
            username = credentialsJson.get("username").asString,
            secret = credentialsJson.get("secret").asString,
            jidPattern = xmpp.get("jid_pattern").asString,
            mucLightJidPattern = xmpp.get("muclight_jid_pattern").asString
        )
    }
}
