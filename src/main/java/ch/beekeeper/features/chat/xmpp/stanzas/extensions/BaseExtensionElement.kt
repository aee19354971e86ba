/*
 * Gives Smack the element name and namespace passed to the constructor, for extension elements
 * that are only parsed.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment

abstract class BaseExtensionElement(
    val elementNameValue: String,
    val namespaceValue: String
) : ExtensionElement {

    override fun getElementName(): String = elementNameValue

    override fun getNamespace(): String = namespaceValue

    /**
     * Serializing any subclass throws, so these elements cannot be put into outgoing stanzas.
     */
    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        throw RuntimeException("This element should never be serialized")
    }
}
