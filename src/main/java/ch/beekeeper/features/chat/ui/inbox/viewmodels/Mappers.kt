/*
 * Maps stored inbox rows to UI inbox items. The caller supplies the resolved title, avatar, sender
 * name and selection state. The snippet is derived from the last message body and its sender,
 * adding a name prefix for the user's own messages and for group messages.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.net.Uri
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.ui.inbox.models.InboxItem
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

internal fun InboxItemRealmModel.toInboxItem(
    currentUserId: String,
    title: Localizable,
    avatarUrl: Uri?,
    senderName: Localizable?,
    isSelected: Boolean
) = InboxItem(
    chatId = chatId,
    userId = userId,
    groupChatId = groupChatId,
    title = title,
    avatarUrl = avatarUrl,
    snippet = getSnippet(currentUserId, senderName),
    unreadMessageCount = unreadMessageCount,
    mutedUntil = mutedUntil,
    updated = updated,
    isSelected = isSelected
)

/**
 * Branch order matters. A body for which takeUnlessEmpty yields null gives a dash first. The
 * current user's own message gets the "you" prefix even in group chats. Other group messages get
 * the sender prefix only when a name is known, and otherwise the raw text is shown.
 */
private fun InboxItemRealmModel.getSnippet(currentUserId: String, senderName: Localizable?): Localizable {
    val text = messageBody?.takeUnlessEmpty()
    return when {
        text == null ->
            "-".toLocalizable()
        messageSenderUserId == currentUserId ->
            getSnippetWithNamePrefix(name = StringResLocalizable(R.string.chat_snippet_you), messageText = text)
        isGroupChat && senderName != null ->
            getSnippetWithNamePrefix(name = senderName, messageText = text)
        else ->
            text.toLocalizable()
    }
}

private fun getSnippetWithNamePrefix(name: Localizable, messageText: String) =
    StringResLocalizable(R.string.template_chat_message_snippet, name, messageText)
