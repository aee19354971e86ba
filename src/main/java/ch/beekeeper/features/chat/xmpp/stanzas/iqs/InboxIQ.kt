/*
 * Builds a set IQ that queries the inbox. Its child element holds a data form with an archive
 * boolean and an optional end date, followed by a result set management element that limits the
 * page to max items.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import java.util.Date
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smackx.rsm.packet.RSMSet
import org.jivesoftware.smackx.xdata.FormField
import org.jivesoftware.smackx.xdata.packet.DataForm

class InboxIQ(
    private val archive: Boolean,
    private val max: Int,
    private val end: Date? = null,
) :
    IQ(
        ELEMENT,
        NAMESPACE
    ) {

    init {
        // Inbox queries are sent as set requests, so the type is fixed when the object is built.
        type = Type.set
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        // Closes the opening inbox tag so that the form and paging elements are appended as its
        // children.
        xml.rightAngleBracket()
        xml.append(
            DataForm.builder(DataForm.Type.form)
                .addField(
                    FormField.booleanBuilder("archive")
                        .setValue(archive)
                        .build()
                )
                .apply {
                    // The end field is added only when an end date was given; otherwise the form
                    // carries just archive.
                    end?.let {
                        addField(
                            FormField.textSingleBuilder("end")
                                .setValue(it)
                                .build()
                        )
                    }
                }
                .build()
        )
        // RSMSet(max) asks the server for at most max inbox entries in this page.
        xml.append(RSMSet(max))
        return xml
    }

    private companion object {
        private const val ELEMENT = "inbox"
        private const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0"
    }
}
