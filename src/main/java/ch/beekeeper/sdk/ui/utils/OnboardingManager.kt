/*
 * Runs a one-time guided tour that shows a tooltip balloon above each registered view in turn.
 * Callers register markers with addMarker and then call startOnboarding. That method exits when
 * the preference says the tour was already shown; otherwise it sets the flag and shows the first
 * marker. showNextMarker pops markers from the front of the list, so the tour follows registration
 * order. display builds a balloon whose Next button advances and whose Skip button ends the tour,
 * while currentIndex and totalMarkers feed the step numbers given to OnboardingTourViewModel.
 */
package ch.beekeeper.sdk.ui.utils

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.trackOnboardingMarkerDiscarded
import ch.beekeeper.sdk.core.analytics.domains.trackOnboardingMarkerOpened
import ch.beekeeper.sdk.core.analytics.domains.trackOnboardingMarkerSkipped
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import com.skydoves.balloon.ArrowConstraints
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import javax.inject.Inject

class OnboardingManager(private val activity: Activity) {

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Queue of markers still to show; showNextMarker removes from the front.
     */
    private val viewMarkers = ArrayList<OnboardingMarker>()

    /**
     * Snapshot of the marker count taken in startOnboarding, so markers added afterwards are shown
     * but not counted in the step total.
     */
    private var totalMarkers = 0
    private var currentIndex = 0
    /**
     * The balloon on screen, dismissed before the next one is shown or when the tour ends.
     */
    private var currentBalloon: Balloon? = null
    val context: Activity = activity

    /**
     * Fills the three injected fields, so they are usable once construction finishes.
     */
    init {
        context.provideUIComponent().inject(this)
    }

    fun addMarker(marker: OnboardingMarkerType, view: View?, url: Uri) {
        // Null views are dropped, so they neither appear nor count toward the total.
        view?.let { viewMarkers.add(OnboardingMarker(marker, view, url)) }
    }

    fun startOnboarding() {
        if (appPreferences.onboardingTourShown) return
        currentIndex = 0
        totalMarkers = viewMarkers.size

        // The flag is set before any balloon is shown, so the tour is not offered again even if it
        // is skipped or interrupted.
        appPreferences.onboardingTourShown = true
        showNextMarker()
    }

    private fun showNextMarker() {
        // Incremented before display, so the first marker is step 1; e.g. with three markers the
        // steps are 1, 2 and 3 of 3.
        currentIndex++

        currentBalloon?.dismiss()
        if (viewMarkers.isNotEmpty()) {
            val marker = viewMarkers.removeAt(0)
            display(OnboardingTourViewModel(context, marker, currentIndex, totalMarkers))
        } else {
            // When no markers remain, the last balloon is dismissed; with no markers registered
            // the tour shows nothing.
            dismissOnboarding()
        }
    }

    private fun display(viewModel: OnboardingTourViewModel) {
        // The marker's target URL is handed to LinkHandler before its balloon is built.
        LinkHandler.handle(context, viewModel.targetUrl)

        val builder = Balloon.Builder(context).apply {
            setLayout(R.layout.onboarding_tour_dialog)
            setArrowSize(20)
            setArrowColor(colors.link)
            setArrowDrawable(activity.resources.getDrawable(R.drawable.ic_popup_arrow))
            setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR)
            setArrowAlignAnchorPadding(10)
            setArrowAlignAnchorPaddingRatio(1f)
            setWidth(350)
            setCornerRadius(5f)
            setBalloonAnimation(BalloonAnimation.FADE)
            // The balloon is not focusable and is not closed by outside touches, so only the Skip
            // and Next buttons end or advance the tour.
            setFocusable(false)
            setDismissWhenTouchOutside(false)
        }

        currentBalloon = builder.build()
        val tooltipView = currentBalloon!!.getContentView()
        bindViewModel(tooltipView, viewModel)

        tooltipView.findViewById<Button>(R.id.onboarding_tour_skip_button).setOnClickListener {
            dismissOnboarding()
            analytics.trackOnboardingMarkerSkipped(viewModel.analyticsKey)
        }
        // Next advances first, then records the step with trackOnboardingMarkerDiscarded.
        tooltipView.findViewById<Button>(R.id.onboarding_tour_next_button).setOnClickListener {
            showNextMarker()
            analytics.trackOnboardingMarkerDiscarded(viewModel.analyticsKey)
        }

        // The balloon is anchored above the marker's target view, and the opened event is tracked
        // only after it is shown.
        currentBalloon!!.showAlignTop(viewModel.marker.targetView)
        analytics.trackOnboardingMarkerOpened(viewModel.analyticsKey)
    }

    private fun bindViewModel(tooltipView: View, viewModel: OnboardingTourViewModel) {
        val onboardingTourSteps = tooltipView.findViewById<TextView>(R.id.onboarding_tour_steps)
        val onboardingTourTitle = tooltipView.findViewById<TextView>(R.id.onboarding_tour_title)
        val onboardingTourDescription = tooltipView.findViewById<TextView>(R.id.onboarding_tour_description)
        val onboardingTourSkipButton = tooltipView.findViewById<Button>(R.id.onboarding_tour_skip_button)
        val onboardingTourNextButton = tooltipView.findViewById<Button>(R.id.onboarding_tour_next_button)

        onboardingTourSteps.setTextColor(colors.linkContrast)
        onboardingTourSteps.alpha = 0.65f
        onboardingTourTitle.setTextColor(colors.linkContrast)
        onboardingTourDescription.setTextColor(colors.linkContrast)

        tooltipView.setBackgroundColor(colors.link)
        onboardingTourSkipButton.setBackgroundColor(colors.link)
        onboardingTourSkipButton.setTextColor(colors.linkContrast)
        onboardingTourNextButton.setTextColor(colors.linkContrast)
        (onboardingTourNextButton.background as GradientDrawable).setColor(colors.link)

        onboardingTourSteps.text = viewModel.stepText
        onboardingTourTitle.text = viewModel.titleText
        onboardingTourDescription.text = viewModel.descriptionText
        onboardingTourSkipButton.text = viewModel.skipButtonText
        onboardingTourNextButton.text = viewModel.nextButtonText
    }

    private fun dismissOnboarding() {
        // Only hides the current balloon; markers left in viewMarkers are not cleared.
        currentBalloon?.dismiss()
    }
}
