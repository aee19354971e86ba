/*
 * Converts an XMPP-layer MessageDetails into the data-layer model of the same name, passing the
 * stored JIDTranslator to toMessageDetails for the conversion.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.dto.MessageDetails
import io.reactivex.functions.Function

internal class MessageDetailsFunction(private val jidTranslator: JIDTranslator) :
    Function<MessageDetails, ch.beekeeper.features.chat.data.models.MessageDetails> {

    override fun apply(it: MessageDetails): ch.beekeeper.features.chat.data.models.MessageDetails =
            it.toMessageDetails(jidTranslator)
}
