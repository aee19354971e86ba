/*
 * Shows the details of one stream. The fragment reads a stream id from its arguments and passes it
 * to the view model in onCreate. Once the view exists, it tints the placeholder image, sends
 * clicks to the view model, and observes the view model's state and events. Each state updates the
 * progress bar and, when stream data is present, also the name, description, cover image,
 * highlighted labels and notification button. The Builder stores the id under the key that
 * bindArgument reads back.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.PostLabelAdapter
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.FlowLayout
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels.StreamDetailsViewModel
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate.StreamDetailsViewState
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import io.reactivex.functions.Consumer

import kotterknife.bindView

class StreamDetailsFragment : BaseFragment() {

    /**
     * Resolved on first access, which is onCreate, through a ViewModelProvider scoped to this
     * fragment and built with viewModelFactory.
     */
    private val viewModel: StreamDetailsViewModel by LazyWithTarget<Fragment, StreamDetailsViewModel> { _, _ ->
        ViewModelProvider(this, viewModelFactory).get(StreamDetailsViewModel::class.java)
    }

    private val streamImage: AvatarView by bindView(R.id.stream_image)
    private val streamName: TextView by bindView(R.id.stream_name)
    private val streamDescription: TextView by bindView(R.id.stream_description)
    private val streamDescriptionContainer: View by bindView(R.id.stream_description_container)

    private val notificationsButton: IconButton by bindView(R.id.btn_stream_notification_settings)

    private val highlightedLabelsContainer: View by bindView(R.id.stream_highlighted_labels_container)
    private val highlightedLabelsView: FlowLayout by bindView(R.id.stream_highlighted_labels)

    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)

    /**
     * Assigned in initViews, which must run before subscribeObservers because the state consumer
     * calls this adapter.
     */
    private lateinit var labelAdapter: PostLabelAdapter

    // The stream image placeholder is a layer list: background at index 0, icon at index 1
    private val defaultStreamImageBackground: Drawable get() = (streamImage.drawable as LayerDrawable).getDrawable(0)
    /**
     * Both layers are read from the drawable the image view holds on each access; a drawable that
     * is not a LayerDrawable fails this cast.
     */
    private val defaultStreamImage: Drawable get() = (streamImage.drawable as LayerDrawable).getDrawable(1)

    /**
     * Looked up from colors only on first access, which happens in initViews.
     */
    private val streamIconBackgroundColor: Int by lazy { colors.linkLowOpacity }
    private val streamIconColor: Int by lazy { colors.link }

    private val horizontalLabelSpacing by lazy { dimen(R.dimen.label_spacing_horizontal) }
    private val verticalLabelSpacing by lazy { dimen(R.dimen.label_spacing_vertical) }

    private val streamId: Int by bindArgument(ARG_STREAM_ID)

    override val layoutResource: Int = R.layout.stream_details_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the view model already has the id when the observers
        // subscribe in onViewCreated.
        viewModel.initialize(streamId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindUserInputListeners()
        // Comes last so the views, adapter and click listeners are ready before the first state
        // arrives.
        subscribeObservers()
    }

    private fun initViews() {
        // Tints both layers of the drawable the image view holds at this moment, before
        // setAvatarUrl replaces it with a cover image.
        defaultStreamImageBackground.setTint(streamIconBackgroundColor)
        defaultStreamImage.setTint(streamIconColor)
        labelAdapter = PostLabelAdapter(requireContext())
        highlightedLabelsView.adapter = labelAdapter
        highlightedLabelsView.paddingHorizontal = horizontalLabelSpacing
        highlightedLabelsView.paddingVertical = verticalLabelSpacing
    }

    private fun bindUserInputListeners() {
        notificationsButton.setOnClickListener { viewModel.onNotificationsButtonClicked() }
        streamImage.setOnClickListener { viewModel.onStreamImageClicked() }
    }

    private fun subscribeObservers() {
        // Tied to viewLifecycleOwner, so the subscription ends when the view is destroyed, even if
        // the fragment itself lives on.
        viewModel.viewState.observe(viewLifecycleOwner, Consumer<StreamDetailsViewState> { state ->
            progressBar.isInProgress = state.loading.data
            // When the state has no stream data, only the progress bar changes and the fields keep
            // their previous values.
            state.stream.data?.let { stream ->
                streamName.text = stream.name
                // A null description hides its container, and the text view is set to null as
                // well.
                streamDescriptionContainer.setVisible(stream.description != null)
                streamDescription.text = stream.description
                streamImage.setAvatarUrl(stream.coverImage, glide)
                // Sets the id on the adapter before setLabels, so the adapter has it when the
                // labels are handed over.
                labelAdapter.streamId = streamId
                labelAdapter.setLabels(stream.highlightedLabels)
                // An empty label list hides the whole label area rather than showing an empty row.
                highlightedLabelsContainer.setVisible(stream.highlightedLabels.isNotEmpty())
                setNotificationButtonState(stream.subscribed)
            }
        })
        viewModel.events.observe(viewLifecycleOwner, Consumer { handleEvent(it) })
    }

    private fun setNotificationButtonState(subscribed: Boolean) {
        // A subscribed stream shows the mute text with the bell-off icon; an unsubscribed one
        // shows the unmute text with the plain bell.
        notificationsButton.setMainText(if (subscribed) R.string.btn_mute_notifications else R.string.btn_unmute_notifications)
        notificationsButton.setIcon(if (subscribed) R.drawable.ic_bell_off_filled else R.drawable.ic_bell_filled)
    }

    class Builder(streamId: Int) : FragmentBuilder<StreamDetailsFragment> {

        private val arguments: Bundle = Bundle()

        init {
            arguments.putInt(ARG_STREAM_ID, streamId)
        }

        /**
         * Each call creates a new fragment but assigns it this builder's single Bundle instance.
         */
        override fun build(): StreamDetailsFragment = StreamDetailsFragment().apply { this.arguments = this@Builder.arguments }

    }

    companion object {
        /**
         * Builder writes the id under this key and bindArgument reads it back under the same key.
         */
        private const val ARG_STREAM_ID = "ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsFragment.stream_id"
    }

}
