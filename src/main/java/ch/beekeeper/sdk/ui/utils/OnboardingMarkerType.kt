package ch.beekeeper.sdk.ui.utils

import androidx.annotation.StringRes
import ch.beekeeper.sdk.ui.R

/**
 * The stops of the onboarding tour, one per bottom navigation tab. Each carries the key its tour
 * events are tracked under and the texts of its balloon.
 */
enum class OnboardingMarkerType(
    val analyticsKey: String,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int
) {
    HOME("home", R.string.title_home, R.string.description_onboarding_tour_home),
    STREAMS("streams", R.string.title_streams, R.string.description_onboarding_tour_streams),
    CHATS("chats", R.string.title_private_messages, R.string.description_onboarding_tour_chats),
    NOTIFICATIONS("notifications", R.string.title_notifications, R.string.description_onboarding_tour_notifications),
    MORE("more", R.string.title_more_tab, R.string.description_onboarding_tour_more)
}
