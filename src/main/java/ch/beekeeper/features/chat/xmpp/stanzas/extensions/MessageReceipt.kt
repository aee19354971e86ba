/*
 * Declares the receipt extension element in the bkpr:xmpp:markers:0 namespace, carrying a status
 * string.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

internal data class MessageReceipt(
    val status: String,
) :
    BaseExtensionElement(ELEMENT, NAMESPACE) {
        companion object {
            const val ELEMENT = "receipt"
            const val NAMESPACE = "bkpr:xmpp:markers:0"
        }
    }
