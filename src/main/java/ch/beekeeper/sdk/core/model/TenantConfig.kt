/*
 * Tenant settings read from JSON, with snake_case keys mapped by @SerializedName and a default for
 * every constructor parameter. Nested classes group the feature flags, integrations, styling and
 * general tenant data. FeatureFlags keeps its raw flags private and answers through query methods,
 * a few of which combine several flags. The outer class adds derived values: the video size limit
 * chosen by admin status, a validity check on the tenant name and PubNub key, and whether the
 * general URL needs SSL.
 */
package ch.beekeeper.sdk.core.model

import com.google.gson.annotations.SerializedName

/**
 * The class representing a tenant configuration.
 */
class TenantConfig(

    @SerializedName("feature_flags")
    val featureFlags: FeatureFlags = FeatureFlags(),

    val integrations: Integrations = Integrations(),

    val styling: Styling = Styling(),

    val general: General = General(),

    @SerializedName("max_users_in_group_chat")
    val maxUsersInGroupChat: Int = 200,

    @SerializedName("max_media_on_post")
    val maxMediaOnPost: Int = 8,

    @SerializedName("max_video_size_for_admins")
    private val maxVideoSizeForAdmins: Long = 2147483648L,

    @SerializedName("max_video_size")
    private val maxVideoSize: Long = 262144000L,

    @SerializedName("max_voice_recording_length")
    val maxVoiceRecordingLength: Long = 900L,

    @SerializedName("max_file_size")
    val maxFileSize: Long = 10485760L
) {

    class FeatureFlags(private val chat_creation: Boolean = true,
                       private val chat_mark_read_unread: Boolean = false,
                       private val chat_mentions: Boolean = false,
                       private val chats_v2: Boolean = false,
                       private val company_privacy_policy: Boolean = false,
                       private val edit_email: Boolean = false,
                       private val edit_mobile: Boolean = false,
                       private val edit_name: Boolean = false,
                       private val edit_password: Boolean = false,
                       private val employee_badge: Boolean = false,
                       private val external_search: Boolean = true,
                       private val file_upload_in_chats: Boolean = true,
                       private val file_upload_on_mobile: Boolean = false,
                       private val free_trial: Boolean = false,
                       private val group_chat: Boolean = false,
                       private val home_screen: Boolean = false,
                       private val home_screen_branding_logo: Boolean = false,
                       private val inline_translations: Boolean = false,
                       private val invite_user_chat_creation: Boolean = false,
                       private val invite_user_more_tab: Boolean = false,
                       private val invite_user_user_directory: Boolean = false,
                       private val move_post_between_streams: Boolean = true,
                       private val onboarding_restart: Boolean = false,
                       private val onboarding_video_v2: Boolean = false,
                       private val photo_upload: Boolean = false,
                       private val photo_upload_in_chats: Boolean = true,
                       private val pin_code_authentication: Boolean = false,
                       private val PLO_onboarding_bot: Boolean = false,
                       private val PLO_onboarding_mobile: Boolean = false,
                       private val post_polls: Boolean = false,
                       private val prevent_screenshots_on_mobile: Boolean = false,
                       private val profile_call_button: Boolean = false,
                       private val profile_show_totals: Boolean = true,
                       private val share_buttons: Boolean = true,
                       private val show_like_details: Boolean = true,
                       private val sync_endpoint: Boolean = true,
                       private val video_upload: Boolean = false,
                       private val video_upload_admin: Boolean = false,
                       private val video_upload_on_mobile: Boolean = false,
                       private val voice_messaging: Boolean = false,
                       private val zendesk_on_mobile: Boolean = false) {
        fun shouldShowEmployeeBadge() = employee_badge
        fun shouldShowCallButtonOnProfile() = profile_call_button
        fun shouldShowProfileStats() = profile_show_totals
        fun shouldShowCompanyPrivacyPolicy() = company_privacy_policy
        fun allowsPhotoUpload() = photo_upload
        fun canEditName() = edit_name
        fun canEditEmail() = edit_email
        fun canEditPassword() = edit_password
        fun canEditMobile() = edit_mobile
        fun canPostPolls() = post_polls
        fun canCreateGroupChat() = group_chat
        // Mobile video upload must be on; then either the general flag allows everyone or the
        // admin flag allows admins only. With all defaults false the result is false; with
        // video_upload_on_mobile and video_upload_admin true but video_upload false, an admin gets
        // true and a non-admin false.
        fun canUploadVideos(isAdmin: Boolean) = video_upload_on_mobile && (video_upload || (video_upload_admin && isAdmin))
        fun canMarkChatsAsReadOrUnread() = chat_mark_read_unread
        fun canShareContent() = share_buttons
        fun canViewListOfLikes() = show_like_details
        fun canMakeVoiceRecordings() = voice_messaging
        fun isExternalSearchEnabled() = external_search
        // Needs both the chat flag and the mobile flag; with their defaults, true and false, the
        // result is false.
        fun isFileUploadInChatEnabled() = file_upload_in_chats && file_upload_on_mobile
        fun isChatCreationEnabled() = chat_creation
        fun isInlineTranslationEnabled() = inline_translations
        fun isMovePostBetweenStreamsEnabled() = move_post_between_streams
        fun isOnboardingBotEnabled() = PLO_onboarding_bot
        fun isOnboardingRestartEnabled() = onboarding_restart
        fun isOnboardingVideoEnabled() = onboarding_video_v2
        fun isOnboardingExperienceEnabled() = PLO_onboarding_mobile
        fun isPhotoUploadInChatEnabled() = photo_upload_in_chats
        fun isPinCodeAuthEnabled() = pin_code_authentication
        fun isZendeskEnabled() = zendesk_on_mobile
        fun shouldAllowMentionsInChats() = chat_mentions
        fun areScreenshotsDisallowed() = prevent_screenshots_on_mobile
        fun shouldShowHomeScreen() = home_screen
        fun shouldShowHomeScreenBrandLogo() = home_screen_branding_logo
        fun shouldShowInviteUserInMoreTab() = invite_user_more_tab
        fun shouldShowInviteUserInChatCreation() = invite_user_chat_creation
        fun shouldShowInviteUserInUserDirectory() = invite_user_user_directory
        fun shouldUseSyncEndpoint() = sync_endpoint
        fun isFreeTrial() = free_trial
        fun isChatsV2Enabled() = chats_v2
    }

    /**
     * Holds the PubNub settings read from the "pubnub" key; isValid depends on their subscribe
     * key.
     */
    class Integrations {
        @SerializedName("pubnub")
        val pubNub = PubNub()
    }

    /**
     * Brand colours are kept as hex strings and the logo as a plain string, each with its own
     * default, so a tenant that sends no styling still gets a full set of values.
     */
    class Styling(
        val color: String = "#3bacc0",

        @SerializedName("color_contrast")
        val colorContrast: String = "#ffffff",

        @SerializedName("color_background")
        val colorBackground: String = "#f0f0f0",

        @SerializedName("color_background_contrast")
        val colorBackgroundContrast: String = "#3f3f3f",

        @SerializedName("color_link")
        val colorLink: String = "#3bacc0",

        @SerializedName("color_link_contrast")
        val colorLinkContrast: String = "#ffffff",

        val logo: String = ""
    )

    class PubNub {
        @SerializedName("subscribe_key")
        val subscribeKey: String = ""
    }

    /**
     * fqdn has a private setter, so code outside this class can read it but not assign it.
     */
    class General {

        var fqdn: String? = null
            private set

        val name: String = ""

        val url: String = ""

        @SerializedName("support_email")
        val supportEmail: String = ""
    }

    /**
     * Picks the limit by role: with the defaults, isAdmin true gives 2147483648 and false gives
     * 262144000; both backing fields are private, so callers reach the limits only through this
     * method.
     */
    fun getMaxVideoUploadSize(isAdmin: Boolean) = if (isAdmin) maxVideoSizeForAdmins else maxVideoSize

    /**
     * A config counts as valid only when both the tenant name and the PubNub subscribe key are
     * non-empty; with the defaults, both empty, it is invalid.
     */
    fun isValid() = general.name.isNotEmpty() && integrations.pubNub.subscribeKey.isNotEmpty()

    val requiresSSL
        get() = general.url.startsWith("https")
}
