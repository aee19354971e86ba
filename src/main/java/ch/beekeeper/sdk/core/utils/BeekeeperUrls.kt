/*
 * Sorts incoming URIs into custom-scheme links (login, QR scanner, action, deep link, external
 * app) and web links to known or current-tenant hosts, and builds base, login and API URLs. The
 * http/https choice comes from requiresHttps: hosts ending in the dev suffix may use http, and all
 * other hosts need https. getUrlSchemeForDomainName, isValidScheme and forceHttpsIfNeeded all rely
 * on that rule. The object holds only constants and no state, so its methods can be called in any
 * order.
 */
package ch.beekeeper.sdk.core.utils

import android.net.Uri
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.extensions.hasNoPort
import ch.beekeeper.sdk.core.utils.extensions.isHttps
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl

object BeekeeperUrls {

    private const val API_ROOT_PATH = "/api/2/"
    private const val BEEKEEPER_URL_SCHEME = "beekeeper"
    private const val EXTERNAL_APP_SCHEME = "app"
    private const val LOGIN_PATH = "/login"
    private const val RESET_PASSWORD_PATH = "/reset-password"
    private const val AUTHENTICATION_URL_HOST = "login"
    private const val QR_SCANNER_URL_HOST = "qr-scanner"
    private const val QR_LOGIN_PATH = "quick-login"
    private const val ACTION_HOST = "action"
    private const val DEEP_LINK_URL_HOST = "deep-link"

    private const val DEV_TENANT_DOMAIN_SUFFIX = ".bkpr.link"

    private const val DUMMY_DOMAIN = "beekeeper.beekeeper.io"
    private const val SELF_SERVICE_DOMAIN = "start.beekeeper.io"

    /**
     * Matched by host suffix, so any subdomain passes isBeekeeperUri; a bare host without the
     * leading dot does not.
     */
    private val SAFE_DOMAIN_SUFFIXES: HashSet<String> = hashSetOf(
        ".beekeeper.io",
        ".beekeeper.rocks",
        DEV_TENANT_DOMAIN_SUFFIX
    )

    val apiBaseUrl: Uri
        get() = Uri.Builder()
            .scheme("https")
            .authority(DUMMY_DOMAIN)
            .path(API_ROOT_PATH)
            .build()

    fun isAuthenticationUri(uri: Uri) =
        uri.scheme == BEEKEEPER_URL_SCHEME && uri.host == AUTHENTICATION_URL_HOST && uri.pathSegments.size >= 2

    fun isQRScannerUri(uri: Uri) =
        uri.scheme == BEEKEEPER_URL_SCHEME && uri.host == QR_SCANNER_URL_HOST

    fun isLoginUrlPartOfLoginFlow(uri: Uri): Boolean {
        return isBeekeeperUri(uri) &&
            (uri.path == LOGIN_PATH || uri.path == RESET_PASSWORD_PATH)
    }

    /**
     * Checks the path only, not scheme or host, so any URI with path /quick-login/<x> matches.
     */
    fun isQuickLoginUri(uri: Uri) =
        uri.pathSegments.size == 2 && uri.pathSegments[0] == QR_LOGIN_PATH

    fun isActionUri(uri: Uri) =
        uri.scheme == BEEKEEPER_URL_SCHEME && uri.host == ACTION_HOST

    /**
     * getOrNull keeps an action URI with no path from throwing and makes it not match.
     */
    fun isClearRealmUri(uri: Uri) = isActionUri(uri) && uri.pathSegments.getOrNull(0) == "clearRealm"

    fun isExternalAppUri(uri: Uri) = uri.scheme == EXTERNAL_APP_SCHEME

    fun isCurrentTenantUri(uri: Uri, credentials: BeekeeperCredentials, allowInsecure: Boolean = false): Boolean {
        // The host must equal the domain name or FQDN, ignoring case. Because && binds tighter
        // than ||, allowInsecure only loosens the scheme test to any web URL. An explicit port
        // rejects the URI.
        return (uri.host.equals(credentials.domainName, ignoreCase = true) || uri.host.equals(credentials.tenantFQDN, ignoreCase = true)) &&
            (allowInsecure && uri.isWebUrl || isValidScheme(uri)) &&
            uri.hasNoPort()
    }

    private fun isValidScheme(uri: Uri): Boolean {
        return when {
            !uri.isWebUrl -> false
            !uri.isHttps && uri.host.orEmpty().requiresHttps -> false
            else -> true
        }
    }

    fun isBeekeeperUri(uri: Uri): Boolean {
        return SAFE_DOMAIN_SUFFIXES.any { uri.host?.endsWith(it) == true } &&
            uri.isWebUrl &&
            uri.hasNoPort()
    }

    fun isDeepLinkingUri(uri: Uri?, packageName: String): Boolean {
        // A null URI, scheme or host returns false instead of throwing.
        uri ?: return false
        val scheme = uri.scheme ?: return false
        val host = uri.host ?: return false

        // The scheme may be the beekeeper scheme or the app's package name, ignoring case.
        return (scheme.equals(BEEKEEPER_URL_SCHEME, ignoreCase = true) || scheme.equals(packageName, ignoreCase = true)) &&
            host.equals(DEEP_LINK_URL_HOST, ignoreCase = true) &&
            uri.hasNoPort()
    }

    fun getBaseUrl(domainName: String): Uri {
        return Uri.Builder()
            .scheme(getUrlSchemeForDomainName(domainName))
            .authority(domainName)
            .build()
    }

    fun getLoginUrl(domainName: String) : Uri {
        // An empty domain falls back to the self-service domain.
        val domain = domainName.ifEmpty { SELF_SERVICE_DOMAIN }
        return Uri.Builder()
            .scheme(getUrlSchemeForDomainName(domain))
            .authority(domain)
            .path(LOGIN_PATH)
            .build()
    }

    fun getUrlSchemeForDomainName(domainName: String): String {
        return when {
            domainName.requiresHttps -> "https"

            else -> "http"
        }
    }

    fun forceHttpsIfNeeded(uri: Uri): Uri {
        // Only known Beekeeper web hosts are upgraded; other http URIs are returned unchanged.
        if (!uri.isHttps && isBeekeeperUri(uri) && uri.host.orEmpty().requiresHttps) {
            return uri.buildUpon().scheme("https").build()
        }
        return uri
    }

    fun toAbsoluteUrl(uri: Uri, domainName: String): Uri {
        if (uri.isAbsolute) return uri
        val baseUrl = getBaseUrl(domainName)
        return uri.buildUpon()
            .authority(baseUrl.authority)
            .scheme(baseUrl.scheme)
            .build()
    }

    private val String.requiresHttps get() = !this.endsWith(DEV_TENANT_DOMAIN_SUFFIX)
}
