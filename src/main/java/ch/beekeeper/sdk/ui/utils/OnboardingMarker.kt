package ch.beekeeper.sdk.ui.utils

import android.net.Uri
import android.view.View

/**
 * One step of the onboarding tour: the balloon points at [targetView] while [url] is opened
 * behind it.
 */
class OnboardingMarker(val type: OnboardingMarkerType, val targetView: View, val url: Uri)
