package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

/**
 * Opens a support ticket; the home screen shows it through Zendesk.
 */
class ZendeskUrl(result: MatchResult) : MatchedInternalUrl(result) {

    val ticketId get() = result.getMatchedString(PARAM_TICKET_ID)

    override fun isValid() = ticketId.isNotEmpty()

    override fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) {
        performer.openZendesk(ticketId)
    }

    /**
     * Without a performer, the home screen is restarted with this url and opens the ticket.
     */
    override fun execute(context: Context) {
        ActivityStackUtil.restartAppWithUrl(context, url)
    }

    companion object {
        private const val PARAM_TICKET_ID = "ticket_id"
    }
}
