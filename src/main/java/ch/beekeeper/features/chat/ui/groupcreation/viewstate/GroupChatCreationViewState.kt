/*
 * Holds the group chat creation screen state as one wrapper per aspect, each read through its data
 * value, and derives what the screen shows from those values. The derived flags depend on the
 * current step: user selection shows search and the profile list, while metadata input shows the
 * meta fields instead.
 */
package ch.beekeeper.features.chat.ui.groupcreation.viewstate

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileListItem
import ch.beekeeper.sdk.ui.utils.localization.PluralsResLocalizable

data class GroupChatCreationViewState(
    val visibleUsers: PartialGroupChatCreationViewState.VisibleUsers,
    val selectedUsers: PartialGroupChatCreationViewState.SelectedUsers,
    val loading: PartialGroupChatCreationViewState.Loading,
    val blockingLoading: PartialGroupChatCreationViewState.BlockingLoading,
    val filtering: PartialGroupChatCreationViewState.Filtering,
    val step: PartialGroupChatCreationViewState.Step,
    val groupChatAvatar: PartialGroupChatCreationViewState.GroupChatAvatar,
    val avatarUploading: PartialGroupChatCreationViewState.AvatarUploadLoading,
) {
    /**
     * The empty state shows only while filtering during user selection, after loading has finished
     * with no visible users.
     */
    val emptyStateVisible: Boolean
        get() = step.data == CreationStep.USER_SELECTION && filtering.data && !loading.data && visibleUsers.data.isEmpty()
    /**
     * The count includes the current user as well, so two selected users give a plural quantity of
     * 3.
     */
    val subtitle: PluralsResLocalizable
        get() = PluralsResLocalizable(R.plurals.subtitle_group_chat_creation_participants, selectedUsers.data.size + 1)
    val metaInputVisible: Boolean
        get() = step.data == CreationStep.META_DATA_INPUT
    val profiles: List<ProfileListItem>
        get() = if (step.data == CreationStep.USER_SELECTION) visibleUsers.data else emptyList()
    val confirmButtonEnabled: Boolean
        get() = selectedUsers.data.isNotEmpty() && !avatarUploading.data
    val searchVisible: Boolean
        get() = step.data == CreationStep.USER_SELECTION
}
