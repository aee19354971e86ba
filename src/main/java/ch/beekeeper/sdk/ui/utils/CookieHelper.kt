/*
 * Manages WebView cookies for a tenant's web origin. setCookiesForTenant builds the origin from
 * the domain name and its scheme, then writes one cookie for each entry from generateCookies.
 * persistCookies flushes the store on a background thread, and clearCookies removes every cookie.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.BeekeeperUrls

import org.jetbrains.anko.doAsync

object CookieHelper {

    fun setCookiesForTenant(context: Context, credentials: BeekeeperCredentials) {
        // Without both a domain name and a token, nothing is written and existing cookies stay as
        // they are.
        if (credentials.hasDomainName() && credentials.hasToken()) {
            val origin = Uri.Builder()
                .scheme(BeekeeperUrls.getUrlSchemeForDomainName(credentials.domainName))
                .authority(credentials.domainName)
                .build()
                .toString()

            val cookieManager = CookieManager.getInstance()
            // path=/ scopes each cookie to every page of the origin.
            generateCookies(context, credentials).forEach { (name, value) ->
                cookieManager.setCookie(origin, "$name=$value; path=/")
            }
        }
    }

    private fun generateCookies(context: Context, credentials: BeekeeperCredentials): Map<String, String> {
        return mapOf(
            "login" to credentials.token,
            "bkpr_mode" to "hybrid",
            "sdk-version" to "7.13.0b202",
            "sdk-platform" to "android",
            "sdk-bundle-id" to context.packageName
        )
    }

    fun persistCookies() {
        // doAsync runs the flush off the calling thread.
        doAsync {
            val cookieManager = CookieManager.getInstance()
            cookieManager.flush()
        }
    }

    fun clearCookies() {
        val cookieManager = CookieManager.getInstance()
        // A null callback means nothing reports when the removal completes.
        cookieManager.removeAllCookies(null)
    }
}
