package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri
import android.util.Base64
import ch.beekeeper.sdk.core.utils.extensions.copyQueryParametersFrom
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.activities.AttachmentActivity
import java.nio.charset.Charset

/**
 * Routes an attachment link whose second path segment carries the target url, usually
 * base64-encoded.
 */
class AttachmentUrl(result: MatchResult) : MatchedInternalUrl(result) {

    val attachmentUrl: Uri? = run {
        val base64AttachmentUrl = url.pathSegments.getOrNull(1)

        // The segment may be standard base64, URL-safe base64 or not encoded at all,
        // so try each decoding in turn

        val attachmentUrl = try {
            // Base64.DEFAULT rejects '-' and '_' with IllegalArgumentException, so URL-safe input
            // falls through to the next decoder.
            Base64.decode(base64AttachmentUrl, Base64.DEFAULT)?.let {
                String(it, Charset.defaultCharset())
            }
        } catch (e: IllegalArgumentException) {
            try {
                Base64.decode(base64AttachmentUrl, Base64.URL_SAFE)?.let {
                    String(it, Charset.defaultCharset())
                }
            } catch (e: IllegalArgumentException) {
                // Not encoded, use the segment as it is
                base64AttachmentUrl
            }
        }
        // Decoded bytes are read with the platform charset before parsing.
        attachmentUrl?.toUri()
    }

    /**
     * Valid only when the segment yielded a url.
     */
    override fun isValid() = attachmentUrl != null

    override fun execute(context: Context) {
        // The attachmentUrl already comes with params, the params of the matched url
        // are added on top of them
        val uri = attachmentUrl!!.copyQueryParametersFrom(url)

        AttachmentActivity.IntentBuilder(context, uri).startActivity(context)
    }

    companion object {
        const val QUERY_PARAM_MIME_TYPE = "mime-type"
        const val QUERY_PARAM_FILE_NAME = "file-name"

        val PATH_EXPRESSIONS = setOf(
            "/attachment/*",
            "/attachments/*"
        )
    }
}
