/*
 * Marks chats read or unread optimistically, loading inbox items and passing the server action,
 * new and old unread counts and chatDAO.setUnreadMessageCount to changeStateImmediatelyOrRevert.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.extensions.toJIDs
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.RepositoryUtil
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class MarkChatsAsReadFunction(
    private val repository: ChatRepository,
    private val chatIds: Collection<ChatId>,
    private val read: Boolean
) : Function<JIDTranslator, CompletableSource> {

    /**
     * New counts are 0 when read and 1 when unread, not the real number; a chat with 5 unread
     * marked unread gets 1, while 5 stays as old state.
     */
    override fun apply(jidTranslator: JIDTranslator): CompletableSource = repository.chatDAO.getInboxItems(chatIds)
            .flatMapCompletable { inboxItems ->
                RepositoryUtil.changeStateImmediatelyOrRevert(
                    operation = repository.chatActions.markChatsAsRead(read, chatIds.toJIDs(jidTranslator)),
                    getNewState = { chatIds.associateWith { if (read) 0 else 1 } },
                    getOldState = { inboxItems.associate { it.chatId to it.unreadMessageCount } },
                    setState = repository.chatDAO::setUnreadMessageCount
                )
            }
}
