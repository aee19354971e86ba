package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.ui.R

/**
 * The texts and target of one tour balloon. [index] is 1-based, so the first of five markers
 * reads "1 of 5"; the last step's next button closes the tour and says so.
 */
class OnboardingTourViewModel(context: Context, val marker: OnboardingMarker, index: Int, total: Int) {

    val targetUrl: Uri = marker.url

    val analyticsKey: String = marker.type.analyticsKey

    val stepText: String = context.getString(R.string.label_onboarding_tour_step, index, total)

    val titleText: String = context.getString(marker.type.titleRes)

    val descriptionText: String = context.getString(marker.type.descriptionRes)

    val skipButtonText: String = context.getString(R.string.btn_skip_onboarding_tour)

    val nextButtonText: String =
        context.getString(if (index >= total) R.string.btn_got_it else R.string.btn_next_onboarding_step)
}
