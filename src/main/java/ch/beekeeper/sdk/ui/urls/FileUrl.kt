package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.AttachmentActivity

/**
 * A file of the tenant's API: downloaded and opened like an attachment.
 */
class FileUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        AttachmentActivity.IntentBuilder(context, url).startActivity(context)
    }
}
