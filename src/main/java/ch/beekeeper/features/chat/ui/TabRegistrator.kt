/*
 * Adds the chat inbox tab to the home tab provider during initialization: create gets the chat
 * component from the context, injects the provider, then registers a tab whose condition checks
 * isChatsV2Enabled.
 */
package ch.beekeeper.features.chat.ui

import android.content.Context
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.ui.adapters.HomeTabProvider
import javax.inject.Inject

class TabRegistrator : BaseInitializer {

    @Inject
    lateinit var homeTabProvider: HomeTabProvider

    override fun create(context: Context) {
        val chatComponent = context.provideChatComponent()
        // Injection must come before registerTab, because homeTabProvider is lateinit and only set
        // here.
        chatComponent.inject(this)

        val tab = HomeTabProvider.Tab(
            priority = 59,
            id = "Inbox",
            label = R.string.title_private_messages,
            icon = R.drawable.ic_chats_tab,
            fragmentBuilder = ChatsTabFragment.Builder(),
            condition = { it.isChatsV2Enabled() },
        )

        homeTabProvider.registerTab(tab)
    }
}
