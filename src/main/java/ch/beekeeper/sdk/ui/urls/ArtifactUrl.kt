package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.ArtifactActivity

/**
 * Opens a file or folder of the tenant's documents; the artifact screen decides which from the
 * url.
 */
class ArtifactUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        ArtifactActivity.IntentBuilder(context, url).startActivity(context)
    }
}
