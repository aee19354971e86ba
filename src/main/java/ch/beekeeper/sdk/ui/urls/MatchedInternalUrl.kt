package ch.beekeeper.sdk.ui.urls

import android.net.Uri

/**
 * A tenant url matched by one of the registered routes.
 */
abstract class MatchedInternalUrl(val result: MatchResult) : MatchedUrl() {

    /**
     * The absolute tenant url, query included.
     */
    val url: Uri get() = result.url
}
