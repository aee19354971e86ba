/*
 * Holds a chat member's display data. Unlike the localizable name, the name extension is a plain
 * String, and the avatar may be null.
 */
package ch.beekeeper.features.chat.ui.chatdetails.models

import android.net.Uri
import ch.beekeeper.sdk.ui.utils.localization.Localizable

data class ChatMember(
    val userId: String,
    val displayName: Localizable,
    val displayNameExtension: String,
    val avatar: Uri?,
    val adminBadge: Boolean,
    val isLast: Boolean,
)
