/*
 * Routes an incoming intent to one action, depending on whether the user is logged in, and
 * delegates UI work to a Performer. When logged in, it handles composer, share, avatar, search and
 * generic link intents, and deliberately ignores login links and SSO token URLs. When logged out,
 * only a login link or an SSO token URL is acted on; the token is stored in a new system account
 * and the activity stack is reset. Whatever the route, a notification id extra then triggers a
 * dismiss broadcast.
 */
package ch.beekeeper.sdk.ui.utils.intent

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.core.authentication.SecureAuthentication
import ch.beekeeper.sdk.core.client.v2.dto.TokenBundle
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.extensions.appendInAppParameterIf
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.ui.authentication.AccountManagerHelper
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.IntentUtils
import ch.beekeeper.sdk.ui.utils.LinkHandler

/**
 * The context must be an Activity for the SSO path, which casts it.
 */
class IntentHandler(
    private val context: Context,
    private val performer: Performer
) {

    enum class ShareType {
        POST,
        CONVERSATION
    }

    interface Performer {
        fun <T : BaseFragment> switchTab(tabId: String): T?
        fun selectConversationAndSend(text: String)
        fun selectConversationAndSend(fileUris: List<Uri>)
        fun selectStreamAndCreatePostWith(text: String)
        fun selectStreamAndCreatePostWith(fileUris: List<Uri>)
        fun openZendesk(ticketId: String?)
        fun openProfileForAvatarChange(fileUri: Uri)
        fun setLoginUrl(url: String)
        fun openComposer(streamId: Int, postId: Int)
    }

    /**
     * The first matching branch wins, so the order decides the route. For example, a share intent
     * that also carries data is handled as a share, not as a link.
     */
    fun handleIntent(intent: Intent, loggedIn: Boolean, isAppEntry: Boolean) {
        if (loggedIn) {
            when {
                IntentUtils.isComposerIntent(intent) -> handleComposerIntent(intent)
                IntentUtils.isShareIntent(intent) -> handleShareIntent(intent)
                IntentUtils.isChangeAvatarIntent(intent) -> handleChangeAvatarIntent(intent)
                IntentUtils.isSearchIntent(intent) -> handleSearchIntent(intent)
                IntentUtils.isLoginLinkIntent(intent) || isStartingFromSSOTokenUrl(intent) -> Unit
                intent.data != null -> {
                    // The non-null assertion relies on the branch condition just above, which
                    // re-reads intent.data.
                    val uri = intent.data!!.appendInAppParameterIf(IntentUtils.shouldOpenInApp(intent))
                    LinkHandler.handle(context, uri, performer, isAppEntry)
                }
            }
        } else {
            when {
                IntentUtils.isLoginLinkIntent(intent) -> handleLoginLinkIntent(intent)
                // isStartingFromSSOTokenUrl returns false for null data, so data is present here.
                isStartingFromSSOTokenUrl(intent) -> handleSSOTokenUrl(intent.data!!)
            }
        }
        dismissNotificationIfNeeded(intent)
    }

    private fun handleSSOTokenUrl(url: Uri) {
        try {
            logDebug("Using SSO token from external SSO callback URL")

            val authentication = SecureAuthentication.extractAuthenticationFromUrl(url)

            // The account is added without a password, and its token is stored by the helper
            // afterwards. A failure at any step is logged and skips the remaining steps, including
            // the stack reset.
            val account = Account(authentication.domainName, BeekeeperAuthentication.getAccountType(context))
            AccountManager.get(context).addAccountExplicitly(account, null, null)

            AccountManagerHelper.updateAccount(
                context,
                authentication.domainName,
                TokenBundle(authentication.authenticationToken, authentication.publicId ?: "")
            )
            // If the context is not an Activity, the cast throws and the exception is logged by
            // the catch below.
            ActivityStackUtil.resetActivityStack(context as Activity)
        } catch (throwable: Throwable) {
            Logging.exception(javaClass.name, throwable)
        }
    }

    private fun isStartingFromSSOTokenUrl(intent: Intent): Boolean {
        val data = intent.data ?: return false
        return SecureAuthentication.isBpkrSecureLoginToken(context, data)
    }

    private fun handleComposerIntent(intent: Intent) {
        // A value of 0 means no stream id was supplied, and then nothing opens. The post id also
        // defaults to 0.
        val streamId = intent.getIntExtra("ch.beekeeper.app.stream_id", 0)
        if (streamId != 0) {
            val postId = intent.getIntExtra("ch.beekeeper.app.post_id", 0)
            performer.openComposer(streamId, postId)
        }
    }

    private fun handleShareIntent(intent: Intent) {
        when {
            IntentUtils.isShareToPostIntent(intent) -> handleShareIntent(intent, ShareType.POST)
            IntentUtils.isShareToConversationIntent(intent) -> handleShareIntent(intent, ShareType.CONVERSATION)
        }
    }

    private fun handleShareIntent(intent: Intent, shareType: ShareType) {
        // Text is used only when the type is exactly "text/plain" and the extra exists. A null
        // string returns without any action; every other share is treated as a stream of URIs.
        if ("text/plain" == intent.type && intent.hasExtra(Intent.EXTRA_TEXT)) {
            val text = intent.getStringExtra(Intent.EXTRA_TEXT) ?: return
            when (shareType) {
                ShareType.POST -> performer.selectStreamAndCreatePostWith(text)
                ShareType.CONVERSATION -> performer.selectConversationAndSend(text)
            }
        } else {
            val uris: List<Uri> = when (intent.action) {
                Intent.ACTION_SEND -> {
                    // A single ACTION_SEND stream becomes a one-element list, or an empty list
                    // when the extra is missing. Other actions read a URI list.
                    val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                    listOfNotNull(uri)
                }
                else -> intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
            }
            when (shareType) {
                ShareType.POST -> performer.selectStreamAndCreatePostWith(uris)
                ShareType.CONVERSATION -> performer.selectConversationAndSend(uris)
            }
        }
    }

    private fun handleChangeAvatarIntent(intent: Intent) {
        performer.openProfileForAvatarChange(intent.data!!)
    }

    private fun handleSearchIntent(intent: Intent) {
        // The result is a relative URI; for example, the query "hello world" gives
        // search?query=hello%20world, and a missing query gives an empty value.
        val uri = Uri.Builder()
            .path("search")
            .appendQueryParameter("query", intent.getStringExtra(SearchManager.QUERY).orEmpty())
            .build()
        LinkHandler.handle(context, uri)
    }

    private fun handleLoginLinkIntent(intent: Intent) {
        performer.setLoginUrl(intent.data!!.toString())
    }

    private fun dismissNotificationIfNeeded(intent: Intent) {
        // A value of 0 means the intent did not come from a notification, so nothing is dismissed.
        val notificationId =
            intent.getIntExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.notificationId", 0)
        if (notificationId != 0) {
            val dismissIntent = PushNotificationDismissReceiver.getDismissIntent(context, notificationId)
            context.sendBroadcast(dismissIntent)
        }
    }
}
