/*
 * Groups the onboarding actions around one context: building a marker tour over the bottom
 * navigation tabs, creating the start and bot dialogs, opening the bot's one-on-one chat, clearing
 * the shown flags and choosing a video by language. The injected preferences and analytics are
 * filled in during construction, so every method can be called as soon as the instance exists.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.trackOnboardingTourRestart
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.customviews.BottomNavigationBar
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

class OnboardingUtils(private val context: Context) {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var analytics: Analytics

    init {
        // Injection has to happen here, before any method runs, because reading the lateinit
        // fields earlier throws UninitializedPropertyAccessException.
        provideUIComponent(context).inject(this)
    }

    fun showOnboardingTour(activity: Activity, navigationBar: BottomNavigationBar) {
        // Each tab is looked up by the string given to getNavigationTab and paired with a marker
        // type and its URL; all five markers are registered before startOnboarding is called.
        OnboardingManager(activity).apply {
            addMarker(OnboardingMarkerType.HOME, navigationBar.getNavigationTab("Home Screen"), UrlRepository.homeUrl())
            addMarker(OnboardingMarkerType.STREAMS, navigationBar.getNavigationTab("StreamsTab"), UrlRepository.streamsUrl())
            addMarker(OnboardingMarkerType.CHATS, navigationBar.getNavigationTab("Conversations"), UrlRepository.legacyChatsUrl())
            addMarker(OnboardingMarkerType.NOTIFICATIONS, navigationBar.getNavigationTab("Notifications"), UrlRepository.notificationsUrl())
            addMarker(OnboardingMarkerType.MORE, navigationBar.getNavigationTab("More Tab"), UrlRepository.moreUrl())

            startOnboarding()
        }
    }

    fun createOnboardingVideoDialog(activity: Activity): AlertDialog {
        // Inflating with a null parent means the root view gets no layout params from a parent;
        // the dialog supplies the container through setView.
        val onboardingVideoDialog = activity.layoutInflater.inflate(R.layout.onboarding_start_fragment, null)

        // The builder uses this helper's context rather than the activity argument;
        // setCancelable(false) stops back presses and outside taps from closing it, so the caller
        // must dismiss it.
        return AlertDialog.Builder(context)
                .setView(onboardingVideoDialog)
                .setCancelable(false)
                .create()
    }

    fun createOnboardingBotDialog(activity: Activity): AlertDialog {
        val onboardingBotDialog = activity.layoutInflater.inflate(R.layout.onboarding_dialog, null)

        return AlertDialog.Builder(context)
                .setView(onboardingBotDialog)
                .setCancelable(false)
                .create()
    }

    fun navigateToOnboardingBot() {
        LinkHandler.handle(context, UrlRepository.legacyOneOnOneChatUrl(ONBOARDING_BOT_USERNAME))
    }

    fun resetOnboarding() {
        // Clearing both flags lets the video and the tour be shown again.
        appPreferences.onboardingVideoShown = false
        appPreferences.onboardingTourShown = false
    }

    fun trackOnboardingRestart() {
        analytics.trackOnboardingTourRestart()
    }

    /**
     * Computed once, on first access, from the device language at that moment; a later language
     * change leaves the stored URL as it was.
     */
    val videoUrl: String by lazy {
        localizedFileResourceUrl(LanguageUtils.getDeviceLanguage(context))
    }

    companion object {
        const val ONBOARDING_BOT_USERNAME = "bot_buzzbot"

        private const val ONBOARDING_DE = "https://assets.example/mobile-onboarding/MOV_V2_DE.mp4"
        private const val ONBOARDING_EN = "https://assets.example/mobile-onboarding/MOV_V2_EN.mp4"
        private const val ONBOARDING_ES = "https://assets.example/mobile-onboarding/MOV_V2_ES.mp4"

        /**
         * Matching is exact string equality: "de" and "es" get their own files, while any other
         * value, for example "fr" or "DE", falls back to the English file.
         */
        fun localizedFileResourceUrl(deviceLanguage: String): String =
                when(deviceLanguage) {
                    "de" -> ONBOARDING_DE
                    "es" -> ONBOARDING_ES
                    else -> ONBOARDING_EN
                }
    }
}
