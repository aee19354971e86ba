/*
 * Each subclass wraps one slice of the group chat creation screen state in a single field named
 * data, so an update can carry just the piece that changed. Because the class is sealed, a Kotlin
 * when over these updates can be checked for exhaustiveness.
 */
package ch.beekeeper.features.chat.ui.groupcreation.viewstate

import android.net.Uri
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileBadge
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileListItem

sealed class PartialGroupChatCreationViewState {
    data class VisibleUsers(val data: List<ProfileListItem>) : PartialGroupChatCreationViewState()
    data class SelectedUsers(val data: List<ProfileBadge>) : PartialGroupChatCreationViewState()
    data class Loading(val data: Boolean) : PartialGroupChatCreationViewState()
    data class BlockingLoading(val data: Boolean) : PartialGroupChatCreationViewState()
    data class Filtering(val data: Boolean) : PartialGroupChatCreationViewState()
    data class Step(val data: CreationStep) : PartialGroupChatCreationViewState()
    /**
     * The Uri is nullable, so this update can also carry the case where no avatar Uri is set.
     */
    data class GroupChatAvatar(val data: Uri?) : PartialGroupChatCreationViewState()
    data class AvatarUploadLoading(val data: Boolean) : PartialGroupChatCreationViewState()
}
