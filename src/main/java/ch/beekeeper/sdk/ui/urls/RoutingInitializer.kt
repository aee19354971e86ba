/*
 * Registers the app's default URL routes once the application context is available. On create, a
 * UI component obtained from the context injects the router field, and the fixed route table is
 * then handed to that router. Injection has to come first, because registration reads the injected
 * router.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import javax.inject.Inject

// Load default routing handlers when the application context is made available
class RoutingInitializer : BaseInitializer {
    /**
     * Being lateinit, reading this before inject(this) has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var router: BeekeeperRouter

    override fun create(context: Context) {
        context
            .provideUIComponent()
            .inject(this)

        // Runs only after injection, so the router field is set by now.
        registerRoutes(router)
    }

    companion object {
        /**
         * Keys are typed Any because they mix literal path strings with each class's
         * PATH_EXPRESSIONS value. Each value is a constructor reference that builds a MatchedUrl
         * from a MatchResult. With mapOf, a repeated key keeps only its last entry.
         */
        private val ROUTES: Map<Any, (MatchResult) -> MatchedUrl> = mapOf(
            "/artifacts/*" to ::ArtifactUrl,
            AttachmentUrl.PATH_EXPRESSIONS to ::AttachmentUrl,
            CommentUrl.PATH_EXPRESSIONS to ::CommentUrl,
            CommentsUrl.PATH_EXPRESSIONS to ::CommentsUrl,
            ConversationUrl.PATH_EXPRESSIONS to ::ConversationUrl,
            ConversationDetailsUrl.PATH_EXPRESSIONS to ::ConversationDetailsUrl,
            ConversationsUrl.PATH_EXPRESSIONS to ::ConversationsUrl,
            DashboardUrl.PATH_EXPRESSIONS to ::DashboardUrl,
            DeletePostUrl.PATH_EXPRESSIONS to ::DeletePostUrl,
            EditPostUrl.PATH_EXPRESSIONS to ::EditPostUrl,
            "/fairplay" to ::FairplayUrl,
            "/api/2/files/*" to ::FileUrl,
            HomeUrl.PATH_EXPRESSIONS to ::HomeUrl,
            "/information" to ::InformationUrl,
            InternalExternalUrl.PATH_EXPRESSIONS to ::InternalExternalUrl,
            "/invite-user" to ::InviteUserUrl,
            MessageUrl.PATH_EXPRESSIONS to ::MessageUrl,
            "/more" to ::MoreUrl,
            MovePostUrl.PATH_EXPRESSIONS to ::MovePostUrl,
            NewConversationUrl.PATH_EXPRESSIONS to ::NewConversationUrl,
            "/notifications" to ::NotificationsUrl,
            PostUrl.PATH_EXPRESSIONS to ::PostUrl,
            "/privacy-policy" to ::PrivacyPolicyUrl,
            ProfileUrl.PATH_EXPRESSIONS to ::ProfileUrl,
            "/profiles" to ::ProfilesUrl,
            SearchUrl.PATH_EXPRESSIONS to ::SearchUrl,
            SettingsUrl.PATH_EXPRESSIONS to ::SettingsUrl,
            StreamUrl.PATH_EXPRESSIONS to ::StreamUrl,
            StreamsUrl.PATH_EXPRESSIONS to ::StreamsUrl,
            "/support" to ::SupportUrl,
            "/terms-of-service" to ::TermsOfServiceUrl,
            "/zendesk/<ticket_id>" to ::ZendeskUrl,
        )

        /**
         * Lives in the companion so any router can receive the same table without going through
         * create.
         */
        fun registerRoutes(router: BeekeeperRouter) {
            router.registerRoutes(ROUTES)
        }
    }
}
