/*
 * Models single-field changes to a chat details screen state as a sealed set of immutable
 * variants, each wrapping one value such as a loading flag, the title, members or permissions, so
 * a `when` over the type can cover every variant without an else branch.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewstate

import android.net.Uri
import ch.beekeeper.features.chat.ui.chatdetails.models.ChatMember
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import java.util.Date

sealed class PartialChatDetailsViewState {

    data class PageLoading(val data: Boolean) : PartialChatDetailsViewState()
    data class ActionLoading(val data: Boolean) : PartialChatDetailsViewState()
    data class MembersLoading(val data: Boolean) : PartialChatDetailsViewState()
    /**
     * Each flag defaults to false, so `Permissions()` with no arguments grants none of the five
     * actions.
     */
    data class Permissions(
        val canUpdateTitle: Boolean = false,
        val canUpdateDescription: Boolean = false,
        val canUpdateAvatar: Boolean = false,
        val canAddMembers: Boolean = false,
        val canLeave: Boolean = false
    ) : PartialChatDetailsViewState()

    data class Title(val data: String) : PartialChatDetailsViewState()
    /**
     * From here on, several payloads are nullable, so handlers must accept null as a valid value.
     */
    data class Description(val data: String?) : PartialChatDetailsViewState()
    data class Avatar(val data: Uri?) : PartialChatDetailsViewState()
    data class Muted(val data: Date?) : PartialChatDetailsViewState()
    data class Archived(val data: Boolean) : PartialChatDetailsViewState()
    data class Dialog(val config: DialogConfig?) : PartialChatDetailsViewState()
    data class Members(val data: List<ChatMember>) : PartialChatDetailsViewState()
}
