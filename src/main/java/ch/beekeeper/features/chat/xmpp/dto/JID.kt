/*
 * Wraps a JID string validated on construction: exactly one @, a non-empty local part and domain,
 * and no slash anywhere.
 */
package ch.beekeeper.features.chat.xmpp.dto

/**
 * Class expressing the XMPP JID type.
 */
data class JID(val jidString: String) {
    init {
        require(jidString.matches(JID_REGEX)) { "Invalid JID: $jidString" }
    }

    constructor(xmppUsername: String, xmppDomain: String) : this("$xmppUsername@$xmppDomain")

    override fun toString() = jidString

    companion object {
        val JID_REGEX = """^[^@/<>'\"]+@[^@/]+$""".toRegex()
    }
}
