package ch.beekeeper.sdk.core.model

import io.realm.RealmObject

/**
 * Connection parameters of the chat (XMPP) server, from the client config. The JID patterns turn
 * user and group chat ids into JIDs.
 */
open class XMPPConfig(
    var host: String = "",
    var port: Int = 0,
    var xmppDomain: String = "",
    var username: String = "",
    var secret: String = "",
    var jidPattern: String = "",
    var mucLightJidPattern: String = "",
) : RealmObject()
