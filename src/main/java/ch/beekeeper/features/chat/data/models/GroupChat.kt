/*
 * Describes a group chat by its id, title and avatar string; avatarUrl converts the avatar to a
 * URI on every read.
 */
package ch.beekeeper.features.chat.data.models

import ch.beekeeper.sdk.core.utils.extensions.toUri

data class GroupChat(
    val id: String,
    val title: String = "",
    val avatar: String? = null
) {
    val avatarUrl get() = avatar?.toUri()
}
