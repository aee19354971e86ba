package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.activities.StreamActivity
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler
import javax.inject.Inject

/**
 * Opens a stream, optionally filtered by a label (`?label=`) or with the post composer
 * (`/streams/<id>/posts/~new`).
 */
class StreamUrl(result: MatchResult) : MatchedInternalUrl(result) {

    @Inject
    lateinit var realmFactory: RealmFactory

    val streamId get() = result.getMatchedInt(PARAM_STREAM_ID)

    val filterLabel: String? get() = url.getQueryParameter(QUERY_PARAM_LABEL)

    val openPostComposer get() = url.lastPathSegment == UrlRepository.PATH_ELEMENT_NEW

    /**
     * When the app is entered through the link and the stream is already known, it is shown in the
     * Streams tab; otherwise (or with a label filter or the composer) on its own screen.
     */
    override fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) {
        if (isAppEntry && filterLabel.isNullOrEmpty() && !openPostComposer && isStreamKnown(context)) {
            performer.switchTab<StreamsTabFragment>(STREAMS_TAB_ID)?.navigateToStreamWhenReady(streamId)
        } else {
            execute(context)
        }
    }

    override fun execute(context: Context) {
        StreamActivity.IntentBuilder(context, streamId)
            .let { builder -> filterLabel?.let { builder.filterLabel(it) } ?: builder }
            .openPostComposer(openPostComposer)
            .startActivity(context)
    }

    /**
     * Whether the stream is in the local database, i.e. among the streams loaded for the user.
     */
    private fun isStreamKnown(context: Context): Boolean {
        context.provideUIComponent().inject(this)
        return try {
            realmFactory.createInstance().use { realm ->
                Repository.getStreamById(realm, streamId) != null
            }
        } catch (e: RealmFactory.RealmUnavailableException) {
            logException(e)
            false
        }
    }

    companion object {
        private const val PARAM_STREAM_ID = "stream_id"
        private const val QUERY_PARAM_LABEL = "label"
        private const val STREAMS_TAB_ID = "StreamsTab"

        val PATH_EXPRESSIONS = setOf(
            "/streams/<$PARAM_STREAM_ID:[0-9]+>",
            "/stream/<$PARAM_STREAM_ID:[0-9]+>",
            "/streams/<$PARAM_STREAM_ID:[0-9]+>/posts/${UrlRepository.PATH_ELEMENT_NEW}"
        )
    }
}
