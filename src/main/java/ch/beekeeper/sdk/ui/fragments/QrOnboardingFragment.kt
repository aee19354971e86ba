/*
 * Shows a web page in an embedded WebView for one user, built from the domain's base URL, a fixed
 * path and the user id, and sent with an authorization header made from the stored token. The page
 * is loaded each time the fragment starts. Loading-state events toggle the fragment's loading
 * indicator. A failed URL event opens a dialog whose buttons either reload the page or finish the
 * fragment. Callers create the fragment through Builder, which stores the user id in the arguments
 * bundle that userId reads back.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import javax.inject.Inject

import kotterknife.bindView

class QrOnboardingFragment : BaseFragment() {

    companion object {
        private const val ARG_USER_ID = "user_id"
        private const val URL_PATH = "qr-onboarding"
    }

    @Inject
    lateinit var credentials: BeekeeperCredentials

    private val webView: WebView by bindView(R.id.web_view)

    private val userId: String by bindArgument(ARG_USER_ID)

    override val layoutResource: Int
        get() = R.layout.qr_onboarding_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        destroyer.own(webView)

        // The isAdded check stops loading callbacks that arrive after the fragment is detached
        // from touching its UI.
        viewRestarter.own(
            RestarterUtil.attach(webView.loadingStates) { loading ->
                if (isAdded) {
                    if (loading) showLoading() else hideLoading()
                }
            }
        )

        // Only failed URL events are handled; every other event kind is ignored.
        viewRestarter.own(
            RestarterUtil.attach(webView.urlEvents) { event ->
                when (event) {
                    is WebView.UrlEvent.Failed -> showError()
                    else -> {}
                }
            }
        )
    }

    private fun showError() {
        // Returns early when detached, because the dialog needs a context and context!! would
        // throw without one.
        if (!isAdded) return

        AlertDialog.Builder(context!!)
            .setMessage(R.string.error_failed_to_generate_qr_code)
            .setPositiveButton(R.string.btn_retry) { _, _ -> loadUrl() }
            .setNegativeButton(R.string.btn_cancel) { _, _ -> finish() }
            .showIfPossible()
    }

    /**
     * Loading in onStart rather than onViewCreated reloads the page each time the fragment becomes
     * visible again, including after a retry has already run.
     */
    override fun onStart() {
        super.onStart()

        loadUrl()
    }

    private fun loadUrl() {
        // For userId "42" the result is the base URL followed by /qr-onboarding/42; the constant
        // is appended as already encoded, while appendPath percent-encodes the id, so a slash in
        // it stays inside one segment.
        val url = BeekeeperUrls.getBaseUrl(credentials.domainName).buildUpon()
            .appendEncodedPath(URL_PATH)
            .appendPath(userId)
            .build()
            .toString()

        val headers = HttpHeaderBuilder(context!!)
            .authorization(credentials.token)
            .build()
        webView.loadUrl(url, headers.toMutableMap())
    }

    class Builder(userId: String) : FragmentBuilder<QrOnboardingFragment> {
        /**
         * The bundle is created once per Builder, so every fragment built from the same Builder is
         * given this same Bundle instance.
         */
        private val arguments: Bundle = Bundle().also {
            it.putString(ARG_USER_ID, userId)
        }

        override fun build(): QrOnboardingFragment {
            return QrOnboardingFragment()
                .apply {
                    this.arguments = this@Builder.arguments
                }
        }
    }
}
