/*
 * Holds the users who have read a message and those who have not yet read it.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import ch.beekeeper.features.chat.xmpp.dto.MessageDetails

class MessageDetailsIQResult(
    val readList: List<MessageDetails.UserInfoItem>,
    val unreadList: List<MessageDetails.UserInfoItem>
) : BaseIQResult("query", "bkpr:xmpp:markers:0")
