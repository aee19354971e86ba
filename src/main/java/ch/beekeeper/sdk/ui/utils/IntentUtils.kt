/*
 * Classifies intents by reading their action, MIME type, data URI, component class name or an
 * extra, matched against constants held here. createComposerIntent writes the action and the two
 * extras that isComposerIntent and the EXTRA_ keys read back. The PackageManager helpers resolve
 * which activities can take an intent, either to test that at least one exists or to grant each of
 * them access to a URI.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.ui.activities.HomeActivity

object IntentUtils {

    private const val SHARE_TO_POST_COMPONENT =
        "ch.beekeeper.app.MainActivity.CreatePost"

    private const val SHARE_TO_CONVERSATION_COMPONENT =
        "ch.beekeeper.app.MainActivity.SendToConversation"

    private const val ACTION_COMPOSER = "ch.beekeeper.action.composer"

    const val EXTRA_STREAM_ID = "ch.beekeeper.app.stream_id"
    const val EXTRA_POST_ID = "ch.beekeeper.app.post_id"

    fun isComposerIntent(intent: Intent): Boolean {
        return intent.action == ACTION_COMPOSER
    }

    fun isShareIntent(intent: Intent): Boolean {
        val type = intent.type ?: return false
        val action = intent.action

        // The share-to-conversation component accepts any MIME type for SEND or SEND_MULTIPLE,
        // unlike the rules below; the type must still be non-null.
        if (isShareToConversationIntent(intent)) {
            return action == Intent.ACTION_SEND || action == Intent.ACTION_SEND_MULTIPLE
        }

        return when (action) {
            Intent.ACTION_SEND -> type.startsWith("image/") || type.startsWith("video/") || type == "text/plain"
            Intent.ACTION_SEND_MULTIPLE -> type.startsWith("image/") || type.startsWith("video/")
            else -> false
        }
    }

    fun isChangeAvatarIntent(intent: Intent): Boolean {
        val type = intent.type ?: return false
        val action = intent.action ?: return false

        return action == Intent.ACTION_ATTACH_DATA && type.startsWith("image/") && intent.data != null
    }

    fun isShareToPostIntent(intent: Intent): Boolean {
        return intent.component?.className == SHARE_TO_POST_COMPONENT
    }

    fun isShareToConversationIntent(intent: Intent): Boolean {
        return intent.component?.className == SHARE_TO_CONVERSATION_COMPONENT
    }

    fun isLoginLinkIntent(intent: Intent): Boolean {
        val data: Uri = intent.data ?: return false

        return BeekeeperUrls.isBeekeeperUri(data) &&
                (BeekeeperUrls.isQuickLoginUri(data) || BeekeeperUrls.isLoginUrlPartOfLoginFlow(data))
    }

    fun isSearchIntent(intent: Intent): Boolean {
        return intent.action == "com.google.android.gms.actions.SEARCH_ACTION"
    }

    fun createComposerIntent(context: Context, streamId: Int, postId: Int): Intent {
        return Intent(context, HomeActivity::class.java).apply {
            action = ACTION_COMPOSER

            putExtra(EXTRA_STREAM_ID, streamId)
            putExtra(EXTRA_POST_ID, postId)

            // With CLEAR_TOP, an existing HomeActivity in the task has the activities above it
            // finished and receives this intent.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    fun canIntentBeHandled(context: Context, intent: Intent) : Boolean {
        return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
    }

    /**
     * Every package that resolves the intent gets both read and write access to the URI; if
     * nothing resolves, no grant happens.
     */
    fun grantPermissionForUri(
        context: Context,
        uri: Uri,
        intent: Intent
    ) {
        val resInfoList = context.packageManager.queryIntentActivities(intent, 0)
        for (resInfo in resInfoList) {
            val packageName = resInfo.activityInfo.packageName
            context.grantUriPermission(
                packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
    }

    /**
     * An intent without this extra returns false.
     */
    fun shouldOpenInApp(intent: Intent): Boolean {
        return intent.getBooleanExtra(
            "ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.OpenInApp",
            false
        )
    }

}
