/*
 * Combines eleven partial states of the chat details screen into one immutable snapshot, and
 * derives from them the labels and icons the screen shows. Each derived value is a getter, so it
 * is recomputed on every read from the current description, mute and archive data. A copy that
 * swaps in a new partial state therefore never carries a stale label or icon.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewstate

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.utils.TimestampFormatType
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.utils.localization.TimestampLocalizable

data class ChatDetailsViewState(
    val pageLoading: PartialChatDetailsViewState.PageLoading,
    val actionLoading: PartialChatDetailsViewState.ActionLoading,
    val membersLoading: PartialChatDetailsViewState.MembersLoading,
    val permissions: PartialChatDetailsViewState.Permissions,
    val title: PartialChatDetailsViewState.Title,
    val description: PartialChatDetailsViewState.Description,
    val avatar: PartialChatDetailsViewState.Avatar,
    val muted: PartialChatDetailsViewState.Muted,
    val archived: PartialChatDetailsViewState.Archived,
    val dialog: PartialChatDetailsViewState.Dialog,
    val members: PartialChatDetailsViewState.Members,
) {
    /**
     * A null description and an empty one both count as absent and offer the add label; any text
     * offers the update label.
     */
    val updateDescriptionButtonLabel: StringResLocalizable
        get() = StringResLocalizable(
            stringRes = if (description.data.isNullOrEmpty()) {
                R.string.btn_add_chat_description
            } else {
                R.string.btn_update_chat_description
            }
        )

    /**
     * A non-null mute value means the chat is muted, so the button offers to unmute; null offers
     * to mute.
     */
    val notificationSettingsLabel: StringResLocalizable
        get() = StringResLocalizable(
            stringRes = if (muted.data != null) {
                R.string.btn_unmute_notifications
            } else {
                R.string.btn_mute_notifications
            }
        )

    /**
     * Null when not muted; otherwise the mute value is shown as a short timestamp that always
     * includes the time.
     */
    val notificationSettingsSubtext: StringResLocalizable?
        get() = muted.data?.let { mutedUntil ->
            StringResLocalizable(
                R.string.label_muted_until_x,
                TimestampLocalizable(
                    date = mutedUntil,
                    format = TimestampFormatType.SHORT_ALWAYS_SHOW_TIME
                )
            )
        }

    /**
     * Uses the same null check as the label, so the icon and the label always change together.
     */
    val notificationSettingsIcon: Int
        get() = if (muted.data != null) {
            R.drawable.ic_bell_filled
        } else {
            R.drawable.ic_bell_off_filled
        }

    /**
     * The label and the icon below both read the same archived flag, so they always match.
     */
    val archiveButtonLabel: StringResLocalizable
        get() = StringResLocalizable(
            stringRes = if (archived.data) R.string.btn_unarchive_chat else R.string.btn_archive_chat
        )

    val archiveButtonIcon: Int
        get() = if (archived.data) R.drawable.ic_unarchive else R.drawable.ic_archive
}
