/*
 * Holds the data for one inbox row and derives its chat link and its muted, unread and group flags
 * from the stored fields.
 */
package ch.beekeeper.features.chat.ui.inbox.models

import android.net.Uri
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import java.util.Date

data class InboxItem(
    val chatId: ChatId,
    val userId: String?,
    val groupChatId: String?,
    val title: Localizable,
    val avatarUrl: Uri?,
    val snippet: Localizable,
    val unreadMessageCount: Int,
    val mutedUntil: Date?,
    val updated: Date,
    val isSelected: Boolean
) {
    /**
     * Prefers userId over groupChatId; if both are null, checkNotNull throws IllegalStateException
     * on every read.
     */
    val chatUrl: Uri
        get() = checkNotNull(
            userId?.let { UrlRepository.oneOnOneChatUrl(it) }
                ?: groupChatId?.let { UrlRepository.groupChatUrl(it) }
        ) { "Inbox item must either be group chat or 1-on-1 chat" }

    /**
     * True for any non-null mutedUntil; the date itself is never compared.
     */
    fun isMuted(): Boolean = mutedUntil != null

    fun isUnread(): Boolean = unreadMessageCount > 0

    fun isGroupChat(): Boolean = groupChatId != null
}
