/*
 * Merges one partial update into the full group chat creation state by replacing only the matching
 * field and leaving the others as they were.
 */
package ch.beekeeper.features.chat.ui.groupcreation.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object GroupChatCreationViewStateReducer :
    ViewStateReducer<GroupChatCreationViewState, PartialGroupChatCreationViewState> {
    /**
     * Each call takes the previous state and one partial, so a later partial of the same type
     * overwrites the earlier one.
     */
    override fun reduce(
        state: GroupChatCreationViewState,
        partialState: PartialGroupChatCreationViewState
    ): GroupChatCreationViewState {
        // This when has no else branch, so each new partial subtype needs its own branch here.
        // copy returns a new state and leaves the given one unchanged.
        return when (partialState) {
            is PartialGroupChatCreationViewState.VisibleUsers -> state.copy(visibleUsers = partialState)
            is PartialGroupChatCreationViewState.SelectedUsers -> state.copy(selectedUsers = partialState)
            is PartialGroupChatCreationViewState.Loading -> state.copy(loading = partialState)
            is PartialGroupChatCreationViewState.BlockingLoading -> state.copy(blockingLoading = partialState)
            is PartialGroupChatCreationViewState.Filtering -> state.copy(filtering = partialState)
            is PartialGroupChatCreationViewState.Step -> state.copy(step = partialState)
            is PartialGroupChatCreationViewState.GroupChatAvatar -> state.copy(groupChatAvatar = partialState)
            is PartialGroupChatCreationViewState.AvatarUploadLoading -> state.copy(avatarUploading = partialState)
        }
    }
}
