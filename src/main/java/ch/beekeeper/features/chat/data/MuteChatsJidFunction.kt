/*
 * Loads the inbox items of the chats, then hands RepositoryUtil.changeStateImmediatelyOrRevert
 * four things: the server mute call, a builder for the new local mute dates, a builder for the
 * current dates, and chatDAO::muteChats to write either map.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.extensions.toJIDs
import ch.beekeeper.features.chat.xmpp.ChatActions
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.RepositoryUtil
import ch.beekeeper.sdk.core.utils.extensions.toDateFromNow
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import me.sargunvohra.lib.ktunits.TimeValue

/**
 * With a null mutedFor, every chat id maps to a null date in the new state; otherwise every chat
 * gets the same date, that span counted from now.
 */
internal class MuteChatsJidFunction(
    private val chatDAO: ChatDAO,
    private val chatIds: Collection<ChatId>,
    private val chatActions: ChatActions,
    private val mutedFor: TimeValue?
) : Function<JIDTranslator, CompletableSource> {

    /**
     * The new state has an entry for every requested chat id, but the old state has entries only
     * for chats that returned an inbox item.
     */
    override fun apply(jidTranslator: JIDTranslator): CompletableSource = chatDAO.getInboxItems(chatIds)
        .flatMapCompletable { inboxItems: List<InboxItemRealmModel> ->
            // New mute dates per chat; the current inbox values are kept for reverting
            RepositoryUtil.changeStateImmediatelyOrRevert(
                chatActions.muteChats(mutedFor, chatIds.toJIDs(jidTranslator)),
                { chatIds.associateWith { mutedFor?.toDateFromNow() } },
                { inboxItems.associate { it.chatId to it.mutedUntil } },
                chatDAO::muteChats
            )
        }
}
