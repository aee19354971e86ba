/*
 * Hosts InternalBrowserFragment for a single URI. IntentBuilder writes the URI as an intent extra,
 * and bindExtra reads it back.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.InternalBrowserFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.dimen

class InternalBrowserActivity : BaseFragmentActivity<InternalBrowserFragment>() {

    private val uri: Uri by bindExtra(EXTRA_URI)

    override fun buildFragment(): InternalBrowserFragment {
        return InternalBrowserFragment.Builder(uri).build()
    }

    fun showToolbarShadow(show: Boolean) {
        // Does nothing when appBar is null; otherwise it switches between the toolbar_elevation
        // dimension and a flat toolbar.
        appBar?.elevation = if (show) dimen(R.dimen.toolbar_elevation).toFloat() else 0f
    }

    class IntentBuilder(context: Context, uri: Uri) :
        ActivityIntentBuilder(context, InternalBrowserActivity::class.java) {

        init {
            intent.putExtra(EXTRA_URI, uri)
        }
    }

    companion object {

        val transitionIn: Int get() = R.anim.fade_in

        private const val EXTRA_URI = "ch.beekeeper.sdk.ui.activities.InternalBrowserActivity.uri"

        /**
         * Decides whether a URI may open here: it must be a web URL, and a URL whose derived MIME
         * type is application/pdf is rejected.
         */
        fun isSupported(uri: Uri): Boolean {
            return uri.isWebUrl && FileUtils.getMimeTypeFromUrl(uri) != "application/pdf"
        }
    }
}
