/*
 * Backs editing a group chat's avatar. createGroupChatAvatarUpload starts the upload, avatarUpload
 * holds it, and two flags make checkForAvatarUploadError and checkForNewAvatar one-shot. Setting a
 * new value on avatarFileUploadId clears both flags. A failure is then reported and an uploaded
 * medium handed out at most once per upload id.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.model.local.FileUpload
import ch.beekeeper.sdk.ui.utils.extensions.integer

import io.reactivex.Single

internal class GroupConversationDetailsViewModel(application: Application) : BaseRealmViewModel(application), WithImageUpload {

    private var uploadErrorShown = false

    // Set once the uploaded avatar has been handed out by checkForNewAvatar
    private var avatarChangeApplied = false

    val avatarUpload = SingleItemWrapper<FileUpload>()

    val avatarFileUploadId = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            // Only a change of id resets the flags; setting the same id again keeps any earlier
            // report or hand-out in effect.
            if (value != this.value) {
                uploadErrorShown = false
                avatarChangeApplied = false
            }
            super.setValue(value)
        }
    }

    fun createGroupChatAvatarUpload(uri: Uri): Single<String> {
        return startImageUpload(uri, FileUsageType.CHAT_GROUP_IMAGE, context.integer(ch.beekeeper.sdk.ui.R.integer.avatar_compress_size_in_pixels))
    }

    fun isUploadInProgress(): Boolean {
        return avatarUpload.item?.isOngoing == true
    }

    fun checkForAvatarUploadError(): Boolean {
        // True once per failure; avatarUpload.data is set to null so the failed upload is dropped.
        return if (avatarUpload.item?.hasFailed == true && !uploadErrorShown) {
            avatarUpload.data = null
            uploadErrorShown = true
            true
        } else {
            false
        }
    }

    fun checkForNewAvatar(): Medium? {
        // Example: once the upload has a medium, the first call returns it and sets
        // avatarChangeApplied, and later calls return null until another id is set. While no
        // medium exists, the flag stays unchanged.
        return avatarUpload.item?.medium?.takeIf { !avatarChangeApplied }?.also {
            avatarChangeApplied = true
        }
    }
}
