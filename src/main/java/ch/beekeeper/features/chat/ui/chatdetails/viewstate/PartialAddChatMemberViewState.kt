/*
 * Partial updates for the add-member screen, each carrying either the user list or a loading or
 * filtering flag.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewstate

import ch.beekeeper.features.chat.ui.chatdetails.models.AddMemberProfileItem

sealed class PartialAddChatMemberViewState {
    data class Users(val data: List<AddMemberProfileItem>) : PartialAddChatMemberViewState()
    data class Loading(val data: Boolean) : PartialAddChatMemberViewState()
    data class Filtering(val data: Boolean) : PartialAddChatMemberViewState()
}
