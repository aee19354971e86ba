/*
 * Holds an inbox conversation's archived flag, optional mute end time and read flag.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import java.util.Date

class InboxConversationStateIQResult(
    val archived: Boolean,
    val mutedUntil: Date?,
    val read: Boolean
) : BaseIQResult("query", "erlang-solutions.com:xmpp:inbox:0#conversation")
