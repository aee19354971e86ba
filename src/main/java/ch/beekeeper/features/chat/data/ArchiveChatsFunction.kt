/*
 * Archives or unarchives chats optimistically: current inbox items are loaded, then
 * changeStateImmediatelyOrRevert gets the server action, the new flags and the old flags, with
 * chatDAO.archiveChats writing them.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.extensions.toJIDs
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.RepositoryUtil
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class ArchiveChatsFunction(
    private val repository: ChatRepository,
    private val chatIds: Collection<ChatId>,
    private val archive: Boolean
) : Function<JIDTranslator, CompletableSource> {

    /**
     * Old state covers only chats with a stored inbox item; for chatIds a and b with archive true,
     * the new state is a to true and b to true.
     */
    override fun apply(jidTranslator: JIDTranslator): CompletableSource = repository.chatDAO.getInboxItems(chatIds)
            .flatMapCompletable { inboxItems ->
                RepositoryUtil.changeStateImmediatelyOrRevert(
                    operation = repository.chatActions.archiveChats(archive, chatIds.toJIDs(jidTranslator)),
                    getNewState = { chatIds.associateWith { archive } },
                    getOldState = { inboxItems.associate { it.chatId to it.isArchived } },
                    setState = repository.chatDAO::archiveChats
                )
            }
}
