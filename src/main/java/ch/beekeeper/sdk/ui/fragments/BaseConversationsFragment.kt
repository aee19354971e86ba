/*
 * Feeds conversations into the generic list screen: one adapter, one controller, and the inbox as
 * the item source. The create methods return these shared instances, so the list base class never
 * builds its own.
 */
package ch.beekeeper.sdk.ui.fragments

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.model.Conversation
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ConversationAdapter
import ch.beekeeper.sdk.ui.controllers.ConversationController

abstract class BaseConversationsFragment : BaseListFragment<Conversation>() {

    /**
     * Both are built lazily on first use and need an attached context at that moment.
     */
    protected val adapter by lazy { ConversationAdapter(context!!, glide) }
    protected val conversationController by lazy { ConversationController(context!!) }

    override val loadingErrorStringResource: Int
        get() = R.string.error_failed_to_load_conversations

    override fun createAdapter(): ConversationAdapter {
        return adapter
    }

    override fun createController(): ConversationController {
        return conversationController
    }

    override fun createItems(): ListData<Conversation> {
        return conversationController.getConversationsInInbox()
    }

}
