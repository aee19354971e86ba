/*
 * Opens a single URI in the WebViewFragment base, with the page title carried inside the URI as
 * the bkpr_title query parameter. That parameter is read as the first title and removed from the
 * loaded address. The address is also made absolute against the credentials' domain and passed
 * through BeekeeperUrls.forceHttpsIfNeeded. The first onStart loads the page once, title,
 * toolbar-shadow and close bridge events are handled here, and other events go to the base class.
 */
package ch.beekeeper.sdk.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.extensions.toAbsolute
import ch.beekeeper.sdk.core.utils.extensions.withoutQueryParameter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.webviews.BridgeEvent
import kotterknife.bindView

class InternalBrowserFragment : WebViewFragment() {

    /**
     * Keeps later onStart calls, such as a return from the background, from loading initialUri
     * again. It is set early when the fragment is recreated from saved state.
     */
    private var initialized = false

    private val initialUriArg by bindArgument<Uri>(ARG_URI)

    /**
     * For example, "/feed?bkpr_title=News" becomes the domain's absolute URL for /feed, without
     * the title parameter.
     */
    override val initialUri by lazy {
        initialUriArg
            .toAbsolute(credentials.domainName)
            .withoutQueryParameter("bkpr_title")
            .run(BeekeeperUrls::forceHttpsIfNeeded)
    }

    /**
     * With no title parameter the title is empty.
     */
    private val initialTitle by lazy { initialUriArg.getQueryParameter("bkpr_title") ?: "" }

    @LayoutRes
    override val layoutResource: Int = R.layout.internal_browser_fragment

    private val progressBar by bindView<ThemedSmoothProgressBar>(R.id.progress_bar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(initialTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            initialized = true
        }

        progressBar.attachLoadingIndicator(loadingIndicator)
    }

    override fun onStart() {
        super.onStart()

        if (!initialized) {
            initialized = true
            loadUrl(initialUri)
        }
    }

    override fun handleBridgeEvent(event: BridgeEvent) {
        when (event) {
            is BridgeEvent.TitleChangeEvent -> setTitle(event.title)
            is BridgeEvent.ShowToolbarShadowEvent -> showToolbarShadow(event.show)
            is BridgeEvent.CloseEvent -> closePage()
            else -> super.handleBridgeEvent(event)
        }
    }

    private fun showToolbarShadow(show: Boolean) {
        (activity as? InternalBrowserActivity)?.showToolbarShadow(show)
    }

    private fun closePage() {
        // A null activity makes the comparison false, so nothing happens. finish is also skipped
        // while the activity is already finishing.
        if (activity?.isFinishing == false) {
            finish()
        }
    }

    /**
     * Each title call appends one more bkpr_title. Calling title("A") then title("B") shows "A",
     * because getQueryParameter returns the first value.
     */
    class Builder(private var uri: Uri) : FragmentBuilder<InternalBrowserFragment> {

        fun title(title: String) = apply {
            uri = uri.buildUpon()
                .appendQueryParameter("bkpr_title", title)
                .build()
        }

        /**
         * @returns a new instance of [InternalBrowserFragment]
         */
        override fun build() =
            InternalBrowserFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_URI, uri)
                }
            }
    }

    companion object {
        private const val ARG_URI = "uri"
    }
}
