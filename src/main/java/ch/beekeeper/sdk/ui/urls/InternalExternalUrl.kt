package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.content.Intent
import android.net.Uri
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.utils.extensions.startActivity

/**
 * A tenant link that leads out of the tenant: `/external?url=<target>`. The target web page is
 * opened by another app (the web browser).
 */
class InternalExternalUrl(result: MatchResult) : MatchedInternalUrl(result) {

    val targetUrl: Uri? get() = url.getQueryParameter(QUERY_PARAM_URL)?.toUri()

    override fun isValid() = targetUrl?.isWebUrl == true

    override fun execute(context: Context) {
        Intent(Intent.ACTION_VIEW, targetUrl!!).startActivity(context)
    }

    companion object {
        private const val QUERY_PARAM_URL = "url"

        val PATH_EXPRESSIONS = setOf(
            "/external",
            "/external-link"
        )
    }
}
