/*
 * Shows one of two states in a single layout: a looping loading animation or a failure screen with
 * a cancel button. The state comes from contentType and can be set before the view exists. In that
 * case the setter skips drawing and onResume draws it. A cancel tap only forwards to the listener.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import kotterknife.bindView

class LoadingContentFragment : BaseFragment() {

    class Builder : FragmentBuilder<LoadingContentFragment> {
        override fun build() = LoadingContentFragment()
    }

    interface LoadingContentListener {
        fun cancelLoading()
    }

    enum class ContentType {
        LOADING,
        FAILED
    }

    var listener: LoadingContentListener? = null

    private val loadingImageView: LottieAnimationView by bindView(R.id.loading_content_imageview)
    private val loadingTitle: TextView by bindView(R.id.loading_content_title)
    private val loadingDescription: TextView by bindView(R.id.loading_content_description)
    private val cancelButton: Button by bindView(R.id.loading_content_cancel_button)

    override val layoutResource = R.layout.loading_content_fragment


    /**
     * Redraws immediately only once the view exists, because loadContent touches bound views;
     * before that, onResume applies the stored value.
     */
    var contentType: ContentType = ContentType.LOADING
        set(value) {
            field = value
            if (isViewCreated()) {
                loadContent()
            }
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cancelButton.setOnClickListener {
            listener?.cancelLoading()
        }

    }

    override fun onResume() {
        super.onResume()
        loadContent()
    }


    /**
     * LOADING restarts the animation from the beginning forever and hides the cancel button;
     * FAILED replaces the animation with a static image and shows the button.
     */
    private fun loadContent() {

        when (contentType) {

            LoadingContentFragment.ContentType.LOADING -> {

                loadingImageView.setAnimation(R.raw.loading_bee)
                loadingImageView.repeatCount = LottieDrawable.INFINITE
                loadingImageView.repeatMode = LottieDrawable.RESTART
                loadingImageView.playAnimation()

                loadingTitle.text = context!!.getString(R.string.title_loading_content)
                loadingDescription.text = context!!.getString(R.string.description_loading_content)

                // INVISIBLE keeps the button's space in the layout, so the text does not shift
                // between the two states.
                setButtonsVisible(View.INVISIBLE)
            }

            ContentType.FAILED -> {

                loadingImageView.setImageResource(R.drawable.beekeeper_sadbee)

                loadingTitle.text = context!!.getString(R.string.error_title_loading_content)
                loadingDescription.text = context!!.getString(R.string.error_description_loading_content)

                setButtonsVisible(View.VISIBLE)
            }
        }

    }


    /**
     * Only the cancel button is changed here.
     */
    private fun setButtonsVisible(visibility: Int) {
        cancelButton.visibility = visibility
    }


}
