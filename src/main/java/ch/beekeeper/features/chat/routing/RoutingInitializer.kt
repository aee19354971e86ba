/*
 * Registers the chat feature's URL routes with the shared BeekeeperRouter at startup. create first
 * injects the router from the chat component and then passes the static ROUTES table to it.
 * registerRoutes reads only the companion table, so it can also be called directly with any
 * router.
 */
package ch.beekeeper.features.chat.routing

import android.content.Context
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.routing.routes.ChatDetailsUrl
import ch.beekeeper.features.chat.routing.routes.ChatUrl
import ch.beekeeper.features.chat.routing.routes.ChatsUrl
import ch.beekeeper.features.chat.routing.routes.GroupChatCreationUrl
import ch.beekeeper.features.chat.routing.routes.MessageInfoUrl
import ch.beekeeper.features.chat.routing.routes.OneOnOneChatCreationUrl
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter
import ch.beekeeper.sdk.ui.urls.MatchResult
import ch.beekeeper.sdk.ui.urls.MatchedUrl
import javax.inject.Inject

class RoutingInitializer : BaseInitializer {

    @Inject
    lateinit var router: BeekeeperRouter

    override fun create(context: Context) {
        // Injection must come before registerRoutes(router): the lateinit router is unset until
        // then, and reading it earlier throws.
        context
            .provideChatComponent()
            .inject(this)

        registerRoutes(router)
    }

    companion object {

        /**
         * A key is either one path pattern or a set of patterns (ChatUrl, MessageInfoUrl), hence
         * Any; each value is the constructor that wraps the MatchResult.
         */
        private val ROUTES: Map<Any, (MatchResult) -> MatchedUrl> = mapOf(
            OneOnOneChatCreationUrl.PATH_EXPRESSION to ::OneOnOneChatCreationUrl,
            GroupChatCreationUrl.PATH_EXPRESSION to ::GroupChatCreationUrl,
            ChatUrl.PATH_EXPRESSIONS to ::ChatUrl,
            ChatDetailsUrl.PATH_EXPRESSION to ::ChatDetailsUrl,
            ChatsUrl.PATH_EXPRESSION to ::ChatsUrl,
            MessageInfoUrl.PATH_EXPRESSIONS to ::MessageInfoUrl,
        )

        fun registerRoutes(router: BeekeeperRouter) {
            router.registerRoutes(ROUTES)
        }
    }
}
