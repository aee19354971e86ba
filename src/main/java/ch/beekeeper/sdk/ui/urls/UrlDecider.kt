package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.utils.extensions.isExternalUrl
import ch.beekeeper.sdk.core.utils.extensions.isInAppUrl
import ch.beekeeper.sdk.core.utils.extensions.stripBkprInternalParams
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

/**
 * Decides whether a link is opened by a screen of the app, by the internal browser or by another
 * app. The app's own `bkpr-external` / `bkpr-in-app` flags are read here and removed from the link
 * that is opened.
 */
class UrlDecider(private val router: BeekeeperRouter) {

    class Decision(val choice: UrlHandlingChoice, val targetUri: Uri)

    fun makeDecision(context: Context, uri: Uri): Decision {
        val targetUri = uri.stripBkprInternalParams()

        // A link flagged as external always leaves the app, even a tenant link with a route.
        if (uri.isExternalUrl) {
            return Decision(UrlHandlingChoice.Externally, targetUri)
        }

        val matchedUrl = router.route(context, targetUri)
        return when {
            matchedUrl == null -> webDecision(targetUri, inApp = uri.isInAppUrl)
            // Tenant pages without a screen of their own need the session, so they stay in the app.
            matchedUrl is FallbackWebUrl -> webDecision(matchedUrl.url, inApp = true)
            matchedUrl.isValid() -> Decision(UrlHandlingChoice.Router(matchedUrl), targetUri)
            matchedUrl is MatchedInternalUrl -> webDecision(matchedUrl.url, inApp = true)
            else -> webDecision(targetUri, inApp = uri.isInAppUrl)
        }
    }

    /**
     * Pages the internal browser cannot show (no web url, PDF) go to another app.
     */
    private fun webDecision(uri: Uri, inApp: Boolean): Decision {
        return if (inApp && InternalBrowserActivity.isSupported(uri)) {
            Decision(UrlHandlingChoice.InApp, uri)
        } else {
            Decision(UrlHandlingChoice.Externally, uri)
        }
    }
}
