/*
 * Asks the user to confirm a set of file URIs before they are sent, showing an optional subtitle
 * and avatar in the toolbar. IntentBuilder packs the URIs and the optional texts into intent
 * extras. The activity reads them back lazily: onCreate applies subtitle and avatar, and
 * buildFragment hands the URI list to FileConfirmationFragment. The file list is the only extra
 * that has to be present.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.net.Uri
import android.os.Bundle
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar
import ch.beekeeper.sdk.ui.fragments.FileConfirmationFragment
import ch.beekeeper.sdk.ui.utils.extensions.RequiredArgumentMissingException
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra

class FileConfirmationActivity : BaseFragmentActivity<FileConfirmationFragment>() {

    companion object {
        const val EXTRA_SUBTITLE = "ch.beekeeper.sdk.ui.activities.FileConfirmationActivity.subtitle"
        const val EXTRA_AVATAR_URL = "ch.beekeeper.sdk.ui.activities.FileConfirmationActivity.avatarUrl"
        const val EXTRA_FILES = "ch.beekeeper.sdk.ui.activities.FileConfirmationActivity.files"
    }

    /**
     * Optional extras resolve to null when absent, so each use below has to handle null.
     */
    private val subtitle by bindOptionalExtra<String>(EXTRA_SUBTITLE)
    private val avatarUrl by bindOptionalExtra<String>(EXTRA_AVATAR_URL)
    private val files by bindOptionalExtra<ArrayList<Uri>>(EXTRA_FILES)

    override val layoutResource = R.layout.file_confirmation_activity
    override val hasCrossHomeIcon = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null or empty subtitle leaves the toolbar subtitle unset.
        subtitle?.also {
            it.takeUnlessEmpty()?.also {
                setSubtitle(it)
            }
        }

        (toolbar as? AvatarToolbar)?.apply {
            // The avatar is set only when the toolbar is an AvatarToolbar, and a null URL is
            // passed through as is.
            setAvatarUrl(avatarUrl, glide)
        }
    }

    /**
     * Throws when the files extra is missing or holds no URIs, so no fragment is built and the
     * activity finishes.
     */
    override fun buildFragment(): FileConfirmationFragment {
        // For example, two URIs give a fragment with both, while an empty list falls through to
        // the exception.
        return files?.takeUnless(List<Uri>::isEmpty)?.let { uris ->
            FileConfirmationFragment.Builder(uris).build()
        } ?: throw RequiredArgumentMissingException(javaClass.name, EXTRA_FILES)
    }

    class IntentBuilder(context: Context, files: List<Uri>) :
        ActivityIntentBuilder(context, FileConfirmationActivity::class.java) {

        init {
            // The list is copied into an ArrayList because the parcelable-list extra needs that
            // type.
            intent.putParcelableArrayListExtra(EXTRA_FILES, ArrayList(files))
        }

        /**
         * Returns the same builder, so the calls can be chained; a null subtitle is written as a
         * null extra.
         */
        fun subtitle(subtitle: String?) = apply {
            intent.putExtra(EXTRA_SUBTITLE, subtitle)
        }

        fun avatarUrl(url: String?) = apply {
            intent.putExtra(EXTRA_AVATAR_URL, url)
        }
    }
}
