/*
 * Builds app-relative path Uris for profiles, posts, chats, legacy conversations, settings, search
 * and tasks, each from a fixed path string passed to toUri. A few builders then add optional query
 * parameters through Uri.Builder, which encodes their values.
 */
package ch.beekeeper.sdk.core.utils

import android.net.Uri

import ch.beekeeper.sdk.core.utils.extensions.toUri

object UrlRepository {

    /**
     * Path segments that mark creation of a new item; only ~new is used in this object.
     */
    const val PATH_ELEMENT_NEW = "~new"
    const val PATH_ELEMENT_EDIT = "~edit"
    const val PATH_ELEMENT_DELETE = "~delete"
    const val PATH_ELEMENT_MOVE = "~move"
    /**
     * Carries the company policy name in companyPrivacyPolicyUrl.
     */
    const val QUERY_PARAM_TITLE = "bkpr_title"

    /**
     * The value is written as the scope query parameter of searchUrl.
     */
    enum class SearchScope(val value: String) {
        POST("post"), CONVERSATION("conversation")
    }

    fun profilesUrl(): Uri {
        return "/profiles".toUri()
    }

    fun profileUrl(usernameOrId: String): Uri {
        return "/profiles/$usernameOrId".toUri()
    }

    fun streamsUrl(): Uri {
        return "/streams".toUri()
    }

    fun postUrl(postId: Int): Uri {
        return "/posts/$postId".toUri()
    }

    fun oneOnOneChatUrl(userId: String): Uri {
        return "/chats/user/$userId".toUri()
    }

    fun groupChatUrl(groupChatId: String): Uri {
        return "/chats/$groupChatId".toUri()
    }

    fun groupChatDetailsUrl(groupChatId: String): Uri {
        return "/chats/$groupChatId/info".toUri()
    }

    fun oneOnOneChatCreationUrl(): Uri {
        return "/chats/user/$PATH_ELEMENT_NEW".toUri()
    }

    fun groupChatCreationUrl(): Uri {
        return "/chats/$PATH_ELEMENT_NEW".toUri()
    }

    /**
     * Message info paths are keyed by the message stanza id, nested under the one-on-one chat's
     * user id.
     */
    fun oneOnOneChatMessageInfo(userId: String, messageStanzaId: String): Uri {
        return "/chats/user/$userId/messages/$messageStanzaId/info".toUri()
    }

    fun groupChatMessageInfo(groupChatId: String, messageStanzaId: String): Uri {
        return "/chats/$groupChatId/messages/$messageStanzaId/info".toUri()
    }

    fun notificationsUrl(): Uri {
        return "/notifications".toUri()
    }

    fun settingsUrl(): Uri {
        return "/settings".toUri()
    }

    fun notificationSettingsUrl(): Uri {
        return "/settings/notifications".toUri()
    }

    fun informationUrl(): Uri {
        return "/information".toUri()
    }

    fun fairplayRulesUrl(): Uri {
        return "/fairplay".toUri()
    }

    fun termsOfServiceUrl(): Uri {
        return "/terms-of-service".toUri()
    }

    fun privacyPolicyUrl(): Uri {
        return "/privacy-policy".toUri()
    }

    fun companyPrivacyPolicyUrl(companyPrivacyPolicyName: String): Uri {
        // The name is sent as the bkpr_title query value, so spaces and other special characters
        // in it are encoded.
        return "/company-privacy-policy".toUri().buildUpon()
            .appendQueryParameter(QUERY_PARAM_TITLE, companyPrivacyPolicyName)
            .build()
    }

    fun homeUrl(): Uri {
        return "/home".toUri()
    }

    fun moreUrl(): Uri {
        return "/more".toUri()
    }

    /**
     * With no scope the bare /search path is returned; CONVERSATION gives
     * /search?scope=conversation.
     */
    fun searchUrl(scope: SearchScope? = null): Uri {
        val uri = "/search".toUri()
        return if (scope != null) {
            uri.buildUpon().appendQueryParameter("scope", scope.value).build()
        } else {
            uri
        }
    }

    fun supportUrl(): Uri {
        return "/support".toUri()
    }

    fun newTaskUrl(title: String? = null, link: Uri? = null): Uri {
        var uri = "/tasks/$PATH_ELEMENT_NEW".toUri()
        // The builder is only used when at least one parameter is given; otherwise /tasks/~new is
        // returned unchanged.
        if (title != null || link != null) {
            val builder = uri.buildUpon()
            if (title != null) {
                builder.appendQueryParameter("title", title)
            }
            if (link != null) {
                // The link is passed as its full string form, encoded as a single query value.
                builder.appendQueryParameter("link", link.toString())
            }
            uri = builder.build()
        }
        return uri
    }

    fun inviteUserUrl(): Uri {
        return "/invite-user".toUri()
    }

    /**
     * Passing true gives /conversations?folder=archive.
     */
    fun legacyChatsUrl(archive: Boolean = false): Uri {
        val uri = "/conversations".toUri()
        return if (archive) {
            uri.buildUpon().appendQueryParameter("folder", "archive").build()
        } else {
            uri
        }
    }

    /**
     * Legacy conversation and message ids are Ints, whereas newer chat ids are Strings.
     */
    fun legacyChatUrl(conversationId: Int): Uri {
        return "/conversations/$conversationId".toUri()
    }

    fun legacyOneOnOneChatUrl(userId: String): Uri {
        return "/conversations/user/$userId".toUri()
    }

    fun legacyChatMessageUrl(conversationId: Int, messageId: Int): Uri {
        return "/conversations/$conversationId/messages/$messageId".toUri()
    }

    fun legacyChatDetailsUrl(conversationId: Int): Uri {
        return "/conversations/$conversationId/details".toUri()
    }

    fun legacyChatCreationUrl(): Uri {
        return "/conversations/$PATH_ELEMENT_NEW".toUri()
    }
}
