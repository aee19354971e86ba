/*
 * Handles the conversation list URLs: the archive folder, creating a new conversation, group or
 * not, or else showing the list itself. Both execute overloads check the same cases in the same
 * order. They differ only in the fallback, which switches tab through the performer or, when no
 * performer is given, restarts the app with the URL.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.ConversationCreateActivity
import ch.beekeeper.sdk.ui.activities.ConversationsArchiveActivity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler
import org.apache.commons.lang3.BooleanUtils

open class ConversationsUrl(result: MatchResult) : MatchedInternalUrl(result) {

    private val folder get() = url.getQueryParameter(QUERY_PARAM_FOLDER)

    val isArchive get() = folder == FOLDER_ARCHIVE

    /**
     * True only when the second path segment is "~new", "new" or "newGroup"; "/message/new" gives
     * true, "/conversations" gives false.
     */
    val shouldCreateConversation
        get() = when {
            url.pathSegments.getOrNull(1) == "~new" -> true
            url.pathSegments.getOrNull(1) == PATH_PARAM_NEW -> true
            url.pathSegments.getOrNull(1) == PATH_PARAM_NEW_GROUP -> true
            else -> false
        }

    /**
     * BooleanUtils.toBoolean accepts values such as "true", "yes" or "on", ignoring case, so
     * "/conversation/new?group=yes" creates a group, as does the "newGroup" segment alone.
     */
    val isGroupCreation
        get() = BooleanUtils.toBoolean(url.getQueryParameter(QUERY_PARAM_GROUP)) ||
                url.pathSegments.getOrNull(1) == PATH_PARAM_NEW_GROUP

    override fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) {
        // Archive wins over creation, so "/conversation/new?folder=archive" opens the archive.
        when {
            isArchive -> openArchive(context)
            shouldCreateConversation -> startCreatingNewConversation(context)
            else -> performer.switchTab<BaseFragment>("Conversations")
        }
    }

    override fun execute(context: Context) {
        when {
            isArchive -> openArchive(context)
            shouldCreateConversation -> startCreatingNewConversation(context)
            else -> ActivityStackUtil.restartAppWithUrl(context, url)
        }
    }

    private fun openArchive(context: Context) {
        ConversationsArchiveActivity.IntentBuilder(context).startActivity(context)
    }

    private fun startCreatingNewConversation(context: Context) {
        ConversationCreateActivity.IntentBuilder(context).group(isGroupCreation).startActivity(context)
    }

    companion object {

        private const val QUERY_PARAM_FOLDER = "folder"
        private const val FOLDER_ARCHIVE = "archive"
        private const val PATH_PARAM_NEW = "new"
        private const val PATH_PARAM_NEW_GROUP = "newGroup"
        private const val QUERY_PARAM_GROUP = "group"

        val PATH_EXPRESSIONS = setOf(
            "/conversations",
            "/conversations/~new",
            "/conversation/$PATH_PARAM_NEW",
            "/conversation/$PATH_PARAM_NEW_GROUP",
            "/message/$PATH_PARAM_NEW",
            "/message/$PATH_PARAM_NEW_GROUP",
            "/conversation",
            "/messages",
            "/message"
        )
    }
}
