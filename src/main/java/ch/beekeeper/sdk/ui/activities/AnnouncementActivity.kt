package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.extensions.isExternalUrl
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import kotterknife.bindView

class AnnouncementActivity : BaseActivity() {
    companion object {
        private const val DISMISS_ACTION = "beekeeper://announcement-dismiss"
        private const val EXTRA_URL = "ch.beekeeper.sdk.ui.activities.AnnouncementActivity.url"
        private const val UPGRADE_ACTION = "beekeeper://upgrade"
    }

    private val webView by bindView<WebView>(R.id.web_view)

    private val url by bindExtra<String>(EXTRA_URL)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.announcement_activity)

        when {
            // Finishing inside onCreate makes Android skip onStart, so loadUrl never reads the
            // missing url extra.
            !extras.containsKey(EXTRA_URL) -> finish()
            else -> setupWebView()
        }
    }

    private fun setupWebView() {
        // Owned by the base class destroyer, so the web view is released in onDestroy.
        destroyer.own(webView)

        // Registered with the restarter, which the base class starts in onStart and stops in
        // onStop.
        restarter.own(RestarterUtil.attach(webView.loadingStates) {
            if (it) showLoading() else hideLoading()
        })

        restarter.own(RestarterUtil.attach(webView.urlEvents) {
            if (it is WebView.UrlEvent.Failed) showErrorDialog()
        })

        // Each branch returns true once the link has been handled here; only in-app web URLs
        // return false.
        webView.interceptor = { uri ->
            when {
                uri.toString() == UPGRADE_ACTION -> {
                    // RESULT_OK lets the caller tell an upgrade request apart from a plain
                    // dismissal, which keeps the default RESULT_CANCELED.
                    setResult(android.app.Activity.RESULT_OK)
                    finish()
                    true
                }

                uri.toString() == DISMISS_ACTION -> {
                    finish()
                    true
                }

                uri.isWebUrl && !uri.isExternalUrl -> false

                else -> {
                    // Any other link, such as an external web URL or another scheme, goes to
                    // LinkHandler while the announcement stays open.
                    context.let { LinkHandler.handle(it, uri) }
                    true
                }
            }
        }
    }

    private fun showErrorDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.error_connection_generic)
            .setPositiveButton(R.string.btn_retry) { _, _ -> loadUrl() }
            .setNegativeButton(R.string.btn_cancel) { _, _ -> finish() }
            .showIfPossible()
    }

    override fun onStart() {
        super.onStart()
        loadUrl()
    }

    private fun loadUrl() {
        // Headers are rebuilt on every load, including retries from the error dialog.
        val headers = HttpHeaderBuilder(context).build()
        webView.loadUrl(url, headers.toMutableMap())
    }

    class IntentBuilder(context: Context, url: String) :
        ActivityIntentBuilder(context, AnnouncementActivity::class.java) {
        init {
            intent.putExtra(EXTRA_URL, url)
        }
    }
}
