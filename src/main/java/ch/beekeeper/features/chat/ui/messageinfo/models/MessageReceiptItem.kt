/*
 * One row of a message's receipt list: a user, their read or unread state and an optional time.
 */
package ch.beekeeper.features.chat.ui.messageinfo.models

import android.net.Uri
import java.util.Date

data class MessageReceiptItem(
    val userId: String,
    val userAvatarUrl: Uri?,
    val displayName: String,
    val displayNameExtension: String,
    val type: ReceiptType,
    val timestamp: Date?
) {
    enum class ReceiptType { READ, UNREAD }

    /**
     * Set once at construction from type, which cannot change afterwards.
     */
    val isRead = type == ReceiptType.READ
}
