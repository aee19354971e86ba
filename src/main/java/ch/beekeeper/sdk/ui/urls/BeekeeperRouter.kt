/*
 * Turns a URL into a MatchedUrl: internal URLs are moved onto the tenant domain and matched
 * against the registered path expressions, QR scanner URIs become a QrScannerUrl, and anything
 * else gives null. A matching route's callback builds its result from urlToMatch and stores it in
 * matchedUrl, and routeInternalUrl sets and clears both fields around each match.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.extensions.toAbsolute
import ch.beekeeper.sdk.core.utils.extensions.toRelative
import ch.beekeeper.sdk.ui.dagger.UIScope
import com.bukalapak.urlrouter.Router
import com.bukalapak.urlrouter.RouterMap
import javax.inject.Inject

@UIScope
class BeekeeperRouter @Inject constructor(
    private val credentials: BeekeeperCredentials
) {

    private var matchedUrl: MatchedUrl? = null
    private val router = Router()
    private var urlToMatch: Uri = Uri.EMPTY

    /**
     * The callback reads urlToMatch when it fires, not when it is registered, so each handler sees
     * the URL of the current routing call.
     */
    fun registerRoute(pathExpression: String, handler: (MatchResult) -> MatchedUrl) {
        router.map(
            RouterMap.builder()
                .addExpression("*")
                .addExpression("/")
                .addPath(pathExpression) { rawMatchedUrl ->
                    matchedUrl = handler(MatchResult(urlToMatch, rawMatchedUrl))
                }
        )
    }

    /**
     * Keys must be a String or a Collection of Strings; anything else throws
     * IllegalArgumentException, and keys handled before it stay registered.
     */
    fun registerRoutes(routes: Map<Any, (MatchResult) -> MatchedUrl>) {
        routes.forEach { (key, value) ->
            when (key) {
                is String -> registerRoute(key, value)
                is Collection<*> -> {
                    key.forEach {
                        when (it) {
                            is String -> registerRoute(it, value)
                            else -> throw IllegalArgumentException()
                        }
                    }
                }
                else -> throw IllegalArgumentException()
            }
        }
    }

    fun route(context: Context, url: Uri): MatchedUrl? {
        return when {
            // Checked first, so an internal URL that is also a QR scanner URI is routed as
            // internal.
            isInternalUrl(context, url) -> {
                routeInternalUrl(context, url)
            }
            BeekeeperUrls.isQRScannerUri(url) -> {
                QrScannerUrl(url)
            }
            else -> {
                null
            }
        }
    }

    private fun isInternalUrl(context: Context, url: Uri) = url.isRelative ||
            BeekeeperUrls.isDeepLinkingUri(url, context.packageName) ||
            BeekeeperUrls.isCurrentTenantUri(url, credentials, true)

    private fun routeInternalUrl(context: Context, url: Uri): MatchedUrl {
        return try {
            val absoluteTenantUrl = toAbsoluteTenantUrl(url)
            urlToMatch = absoluteTenantUrl

            // A matching route sets matchedUrl, otherwise the fallback web url is used
            matchedUrl = null
            // matchedUrl is read right after this returns, so only a callback fired during this
            // call counts as a match.
            router.route(context, absoluteTenantUrl.toRelativeString())

            matchedUrl ?: FallbackWebUrl(absoluteTenantUrl)
        } finally {
            urlToMatch = Uri.EMPTY
            matchedUrl = null
        }
    }

    private fun toAbsoluteTenantUrl(url: Uri): Uri {
        return url.toRelative().toAbsolute(credentials.domainName)
    }

    private fun Uri.toRelativeString(): String {
        val urlString = this.toRelative().toString()
        // Leading slashes collapse to one: a string "posts/5" or "//posts/5" becomes "/posts/5".
        return "/${urlString.trimStart('/')}"
    }
}
