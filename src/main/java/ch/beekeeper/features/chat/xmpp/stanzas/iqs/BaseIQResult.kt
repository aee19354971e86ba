package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.IQ

/**
 * Base of the IQ replies parsed by this module's IQ providers. They are only read, never sent, so
 * the child element is written empty.
 */
abstract class BaseIQResult(
    element: String,
    namespace: String
) : IQ(element, namespace) {

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.setEmptyElement()
        return xml
    }
}
