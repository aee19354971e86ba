/*
 * Three wrappers hold the users list, the loading flag and the filtering flag as separate
 * substates, which ChatCreationViewState combines into one view state.
 */
package ch.beekeeper.features.chat.ui.creation.viewstate

import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileListItem

sealed class PartialChatCreationViewState {

    data class Users(
        val data: List<ProfileListItem>,
    ) : PartialChatCreationViewState()

    data class Loading(
        val data: Boolean,
    ) : PartialChatCreationViewState()

    data class Filtering(
        val data: Boolean,
    ) : PartialChatCreationViewState()

}
