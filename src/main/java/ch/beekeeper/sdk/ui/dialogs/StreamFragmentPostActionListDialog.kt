/*
 * Adapts the post action list dialog to a fragment host by sending snackbars, activity launches
 * and blocking bindings to a fragment that is held only weakly. Every hook looks the fragment up
 * again on each call. Once the fragment has been collected or is no longer operational, the hook
 * does nothing and returns Unit or null.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.content.Intent

import androidx.annotation.StringRes

import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.isOperational
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking

import io.reactivex.Completable

import java.lang.ref.WeakReference

class StreamFragmentPostActionListDialog(
    baseFragment: BaseFragment,
    baseActivity: BaseActivity,
    postId: Int,
    loadingIndicator: LoadingIndicator
) : PostActionListDialog(baseActivity, postId, loadingIndicator) {

    /**
     * A weak reference, so the dialog does not keep the fragment reachable after it is gone.
     */
    private val fragmentReference = WeakReference(baseFragment)
    /**
     * Evaluated on each access and yields null when the reference is cleared or isOperational() is
     * false.
     */
    private val fragment: BaseFragment?
        get() = fragmentReference.get().takeIf { it.isOperational() }

    override fun onPostDeleted() {
    }

    override fun showSnackbar(@StringRes stringId: Int) {
        fragment?.showSnackbar(stringId)
    }

    /**
     * The elvis fallback returns Unit when no usable fragment exists, so the launch is dropped.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) = fragment?.run {
        intent.startActivity(this, requestCode)
    } ?: Unit

    /**
     * Yields null instead of the unbound Completable when the fragment is unavailable.
     */
    override fun Completable.bindBlocking(): Completable? = fragment?.let { bindBlocking(it) }


    /**
     * This variant uses request code 1, while the activity-hosted variant uses 2.
     */
    override val activityRequestMovePost: Int
        get() = 1
}
