/*
 * Backs creating a group chat with an avatar. createGroupChatAvatarUpload starts an image upload
 * sized from a resource integer, avatarUpload holds the upload, and avatarFileUploadId gates error
 * reporting. A failed upload is reported at most once for each upload id set there.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.model.local.FileUpload
import ch.beekeeper.sdk.ui.utils.extensions.integer

import io.reactivex.Single

internal class GroupConversationCreateViewModel(application: Application) : BaseRealmViewModel(application), WithImageUpload {

    private var uploadErrorShown = false

    val avatarUpload = SingleItemWrapper<FileUpload>()

    /**
     * Setting a different id clears uploadErrorShown, so a failure of the new upload is reported
     * again; setting the same id keeps the flag.
     */
    val avatarFileUploadId = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            if (value != this.value) {
                uploadErrorShown = false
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
        // Only the first check after a failure returns true; it also sets avatarUpload.data to
        // null and sets the flag, so later checks return false until the id changes.
        return if (avatarUpload.item?.hasFailed == true && !uploadErrorShown) {
            avatarUpload.data = null
            uploadErrorShown = true
            true
        } else {
            false
        }
    }
}
