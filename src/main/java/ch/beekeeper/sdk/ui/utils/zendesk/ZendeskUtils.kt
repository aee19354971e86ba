package ch.beekeeper.sdk.ui.utils.zendesk

/*
 * Stand-in for the Zendesk support SDK (the outside support desk: help center, ticket requests and
 * their conversations). That service is not part of this app and is not rebuilt here. This object
 * only keeps the calls the app makes into it; nothing reaches a support desk. Support without
 * Zendesk goes through the e-mail fallback of SupportActivity.
 */

import android.content.Context
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import io.reactivex.Completable

object ZendeskUtils {

    /**
     * True once [initZendesk] ran (called at app start).
     */
    var isInitialized: Boolean = false
        private set

    fun initZendesk(context: Context) {
        isInitialized = true
        logDebug("Support desk stand-in initialized for ${context.packageName}")
    }

    /**
     * The real SDK identifies the user at the support desk of the tenant [domain]. The stand-in
     * has nothing to register with and completes at once.
     */
    fun registerUser(user: User, domain: String): Completable =
        Completable.fromAction {
            logDebug("Support desk stand-in: user ${user.id} not registered at $domain")
        }

    /**
     * The real SDK opens the conversation of support ticket [ticketId]. The stand-in shows nothing.
     */
    fun showTicket(context: Context, user: User, ticketId: String) {
        logDebug("Support desk stand-in: ticket $ticketId of user ${user.id} not shown")
    }
}
