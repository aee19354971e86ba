/*
 * Shows the onboarding start screen and forwards its two button clicks, start video and skip
 * video, to a listener set by the host.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button

import ch.beekeeper.sdk.ui.R

import kotterknife.bindView

class OnboardingStartFragment : BaseFragment() {

    private val startVideoButton: Button by bindView(R.id.start_video_onboarding_video_button)
    private val skipVideoButton: Button by bindView(R.id.skip_video_onboarding_video_button)

    /**
     * Set by the host; while it is null, both buttons do nothing.
     */
    var listener: StartOnboardingListener? = null

    override val layoutResource = R.layout.onboarding_start_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startVideoButton.setOnClickListener {
            listener?.startVideo()
        }
        skipVideoButton.setOnClickListener {
            listener?.skipVideo()
        }
    }

    class Builder : FragmentBuilder<OnboardingStartFragment> {
        override fun build(): OnboardingStartFragment {
            return OnboardingStartFragment()
        }
    }

    /**
     * The host implements this to react to the user's choice on the start screen.
     */
    interface StartOnboardingListener {
        fun startVideo()
        fun skipVideo()
    }

}
