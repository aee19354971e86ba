/*
 * Handles the /chats inbox route, which has an optional folder query parameter. When an
 * IntentHandler performer runs it in place, it switches to the "Inbox" tab and, for
 * folder=archive, asks the chats tab to open the archive once ready. The context-only execute
 * restarts the app with the same URL instead.
 */
package ch.beekeeper.features.chat.routing.routes

import android.content.Context
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment
import ch.beekeeper.sdk.ui.urls.MatchResult
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.urls.MatchedInternalUrl
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

class ChatsUrl(
    result: MatchResult,
) : MatchedInternalUrl(result) {

    private val folder: String?
        get() = url.getQueryParameter(QUERY_PARAM_FOLDER)

    /**
     * Only the exact value "archive" counts; a missing parameter gives null and therefore false,
     * as does "Archive".
     */
    val isArchive: Boolean
        get() = folder == FOLDER_ARCHIVE

    override fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) {
        // If switchTab yields no fragment, the archive request is skipped.
        val chatsFragment = performer.switchTab<BaseFragment>("Inbox") as ChatsTabFragment?

        if (isArchive && chatsFragment != null) {
            chatsFragment.navigateToArchiveWhenReady()
        }
    }

    override fun execute(context: Context) {
        ActivityStackUtil.restartAppWithUrl(context, url)
    }

    companion object {

        const val PATH_EXPRESSION = "/chats"

        private const val QUERY_PARAM_FOLDER = "folder"
        private const val FOLDER_ARCHIVE = "archive"
    }
}
