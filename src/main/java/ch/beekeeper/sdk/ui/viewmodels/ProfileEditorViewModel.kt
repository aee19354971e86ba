/*
 * Tracks one avatar image upload while a profile is edited. createProfileAvatarUpload starts the
 * upload through WithImageUpload, with a size limit read from resources. avatarUpload holds the
 * resulting FileUpload, and the in-progress, change-allowed and changed flags are all derived from
 * it. An error flag is reset whenever avatarFileUploadId gets a different id, so
 * checkForAvatarUploadError reports a failure only once until another id is set.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.model.local.FileUpload
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.integer

import io.reactivex.Single

class ProfileEditorViewModel(application: Application) : BaseRealmViewModel(application),
    WithImageUpload {

    val avatarUpload = SingleItemWrapper<FileUpload?>(null)
    val avatarFileUploadId = object : MutableLiveData<String?>() {
        override fun setValue(value: String?) {
            // Re-setting the same id keeps the flag, so a failure already reported is not reported
            // again.
            if (value != this.value) uploadErrorShown = false
            super.setValue(value)
        }
    }

    private var uploadErrorShown = false
    var toolbarContentVisibleBefore = true

    fun createProfileAvatarUpload(uri: Uri) =
        startImageUpload(
            uri, FileUsageType.AVATAR,
            context.integer(R.integer.avatar_compress_size_in_pixels)
        )

    val isUploadInProgress get() = avatarUpload.item?.isOngoing == true

    val isAvatarChangeAllowed get() = !isUploadInProgress && toolbarContentVisibleBefore

    val newAvatarUrl get() = avatarUpload.item?.medium?.url

    /**
     * This is false while there is no item or the item has no medium URL yet.
     */
    val didAvatarChange get() = newAvatarUrl != null

    /**
     * @return true if there was an error to be shown
     */
    fun checkForAvatarUploadError(): Boolean {
        return avatarUpload.item?.let {
            if (it.hasFailed && !uploadErrorShown) {
                // Clearing the failed item also makes isUploadInProgress false and newAvatarUrl
                // null.
                avatarUpload.setData(null)
                uploadErrorShown = true
                return true
            }
            false
        } ?: false
    }
}
