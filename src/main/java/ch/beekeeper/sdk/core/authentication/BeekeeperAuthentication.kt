package ch.beekeeper.sdk.core.authentication

import android.content.Context
import android.net.Uri

import ch.beekeeper.sdk.core.utils.BeekeeperUrls

object BeekeeperAuthentication {

    private const val ACCOUNT_TYPE_SUFFIX = ".BeekeeperAccountType"

    private const val SEGMENT_DOMAIN_NAME = 0
    private const val SEGMENT_TOKEN = 1
    private const val SEGMENT_PUBLIC_ID = 2

    /**
     * Reads the credentials from the URI the web login navigates to when it is done:
     * `beekeeper://login/<domain name>/<token>[/<token public id>]`. Any other URI gives an
     * invalid Authentication with an empty domain and token.
     */
    fun extractAuthentication(uri: Uri): Authentication {
        if (!BeekeeperUrls.isAuthenticationUri(uri)) {
            return Authentication(domainName = "", authenticationToken = "")
        }
        val segments = uri.pathSegments
        return Authentication(
            domainName = segments[SEGMENT_DOMAIN_NAME],
            authenticationToken = segments[SEGMENT_TOKEN],
            publicId = segments.getOrNull(SEGMENT_PUBLIC_ID)?.takeUnless { it.isEmpty() }
        )
    }

    /**
     * The AccountManager account type of this app. Each app (package) has its own, so custom apps
     * and the self-service app keep separate accounts.
     */
    fun getAccountType(context: Context): String = context.packageName + ACCOUNT_TYPE_SUFFIX
}
