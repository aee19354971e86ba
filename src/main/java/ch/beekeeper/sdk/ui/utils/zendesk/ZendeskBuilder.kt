package ch.beekeeper.sdk.ui.utils.zendesk

/*
 * Stand-in for the screen builder of the Zendesk support SDK (the outside support desk). It keeps
 * the values the app hands over; show() opens nothing, as there is no support desk in this app.
 * See ZendeskUtils.
 */

import android.content.Context
import ch.beekeeper.sdk.core.model.TenantConfig
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.utils.extensions.logDebug

class ZendeskBuilder {

    var user: User? = null
        private set

    var config: TenantConfig? = null
        private set

    var userId: String? = null
        private set

    fun user(user: User) = apply { this.user = user }

    fun config(config: TenantConfig) = apply { this.config = config }

    fun userId(userId: String?) = apply { this.userId = userId }

    /**
     * The real SDK opens its help center for [user]. The stand-in shows nothing.
     */
    fun show(context: Context) {
        logDebug("Support desk stand-in: help center for user $userId not shown")
    }
}
