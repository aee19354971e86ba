package ch.beekeeper.features.chat.xmpp.stanzas.extensions

/**
 * Server acknowledgement of a sent one-to-one message; id is the query id the message was sent
 * with.
 */
class StanzaAck(
    val id: String
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "stanza-ack"
        const val NAMESPACE = "urn:bkpr:xmpp:stanza-ack:0"
        const val ATTR_ID = "id"
    }
}
