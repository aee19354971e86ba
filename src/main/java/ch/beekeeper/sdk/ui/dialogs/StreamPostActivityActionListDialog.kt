/*
 * Implements the post action hooks against the dialog's own activity instead of a fragment, and
 * finishes that activity when the post is deleted. When activity is null, every hook does nothing:
 * launches fall back to Unit and bindBlocking returns null.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.content.Intent

import androidx.annotation.StringRes

import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking

import io.reactivex.Completable

class StreamPostActivityActionListDialog(
    baseActivity: BaseActivity,
    postId: Int,
    loadingIndicator: LoadingIndicator
) : PostActionListDialog(baseActivity, postId, loadingIndicator) {

    override fun onPostDeleted() {
        activity?.finish()
    }

    override fun showSnackbar(@StringRes stringId: Int) {
        activity?.showSnackbar(stringId)
    }

    /**
     * The elvis fallback yields Unit when activity is null, so no launch happens.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) = activity?.run {
        intent.startActivity(this, requestCode)
    } ?: Unit

    override fun Completable.bindBlocking(): Completable? = activity?.let { bindBlocking(it) }


    /**
     * Set to 2 so it differs from the fragment variant's request code of 1.
     */
    override val activityRequestMovePost: Int
        get() = 2
}
