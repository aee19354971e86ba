/*
 * Builder puts the conversation and message ids into the arguments. MessageInfoController then
 * supplies the message and its read and unread receipts. A ConcatAdapter shows the read list, with
 * the message bubble as its header, above the unread list. For voice playback, bubble taps go to
 * MessageInfoViewModel, its events drive AudioFileManager, and the manager's events go back to the
 * view model, after which the bubble is redrawn. The lazy members use context!!, so they throw if
 * first touched while the fragment is detached.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.model.Message
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.MessageInfoAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.controllers.MessageInfoController
import ch.beekeeper.sdk.ui.customviews.MessageBubbleView
import ch.beekeeper.sdk.ui.customviews.SentMessageBubbleView
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingView
import ch.beekeeper.sdk.ui.dto.VoiceRecordingPlaybackState
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.audio.AudioFileManager
import ch.beekeeper.sdk.ui.utils.audio.PlaybackState
import ch.beekeeper.sdk.ui.utils.audio.events.AudioLoadFailedEvent
import ch.beekeeper.sdk.ui.utils.audio.events.AudioLoadedEvent
import ch.beekeeper.sdk.ui.utils.audio.events.PlaybackCompleteEvent
import ch.beekeeper.sdk.ui.utils.audio.events.PlaybackProgressChangedEvent
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil.attach
import ch.beekeeper.sdk.ui.viewmodels.MessageInfoViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithVoiceRecordings.ConversationViewModelEvent
import ch.beekeeper.sdk.ui.viewmodels.WithVoiceRecordings.VoiceRecordingChangedEvent
import ch.beekeeper.sdk.ui.viewmodels.WithVoiceRecordings.VoiceRecordingPlayStateChangedEvent
import ch.beekeeper.sdk.ui.viewmodels.WithVoiceRecordings.VoiceRecordingSeekToEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import kotterknife.bindView

/**
 * Message info of a sent message: the message itself on top, then the receipts of the users who
 * read it (with the read icon and time) followed by those who have not read it yet. Voice
 * recordings of the message can be played here too.
 */
class MessageInfoFragment : BaseFragment() {

    private val conversationId: Int by bindArgument(ARG_CONVERSATION_ID)
    private val messageId: Int by bindArgument(ARG_MESSAGE_ID)

    /**
     * Created on first use and registered with destroyer. It needs both argument ids, so the
     * fragment must have been created through Builder.
     */
    private val messageInfoController: MessageInfoController by lazy {
        destroyer.own(MessageInfoController(context!!, conversationId, messageId))
    }
    private val messageData: SingleItemData<Message> by lazy { messageInfoController.getMessage() }

    /**
     * There are two adapters of the same type, one for readers and one for non-readers, so
     * ConcatAdapter can place them one after the other.
     */
    private val readReceiptsAdapter: MessageInfoAdapter by lazy { MessageInfoAdapter(context!!, glide) }
    private val unreadReceiptsAdapter: MessageInfoAdapter by lazy { MessageInfoAdapter(context!!, glide) }

    private val audioFileManager: AudioFileManager by lazy { destroyer.own(AudioFileManager(context!!)) }
    private val viewModel: MessageInfoViewModel by bindViewModelOf(MessageInfoViewModel::class.java)

    /**
     * Play and seek taps on the voice recordings of the message bubble.
     */
    private val messageEvents = PublishSubject.create<Any>()

    private val receiptList: RecyclerView by bindView(R.id.message_receipt_list)
    /**
     * Set only while a view exists. When it is null, updateMessageView and
     * updateVoiceRecordingState do nothing.
     */
    private var messageView: SentMessageBubbleView? = null

    override val layoutResource: Int
        get() = R.layout.message_info_receipt_page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Receipt data is bound once per fragment and not once per view, so the adapters keep
        // their items when the view is recreated.
        readReceiptsAdapter.setItems(messageInfoController.getMessageReceiptsRead())
        unreadReceiptsAdapter.setItems(messageInfoController.getMessageReceiptsUnread())
        restarter.own(readReceiptsAdapter)
        restarter.own(unreadReceiptsAdapter)

        restarter.own(DataLoader(context!!, this::loadReceipts))
        // Redraws the bubble whenever the message changes. Before onViewCreated, messageView is
        // null, so early emissions are dropped and onViewCreated draws the bubble instead.
        restarter.own(messageData.attach { updateMessageView() })

        // Runs once per fragment, so the audio subscriptions are not repeated when the view is
        // recreated.
        initAudio()
    }

    /**
     * Only the first attempt (retryCount 0) reports an error, so retries stay silent.
     */
    private fun loadReceipts(retryCount: Int) = messageInfoController.updateReceipts()
        .doOnError {
            if (retryCount == 0) {
                errorHandler.handle(it, R.string.error_failed_to_load_message_info)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.btn_show_message_info)

        // A new bubble is made for each view and wired to messageEvents, so its play and seek taps
        // reach handleMessageEvent.
        messageView = SentMessageBubbleView(context!!).apply {
            glide = this@MessageInfoFragment.glide
            setEventsObserver(messageEvents)
            bubbleOrigin = MessageBubbleView.BUBBLE_ORIGIN_RIGHT
            contextMenuButton.visibility = View.GONE
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Handed to the read adapter, which comes first in the ConcatAdapter, so the bubble
        // appears above both lists.
        readReceiptsAdapter.headerView = messageView

        receiptList.layoutManager = NPALinearLayoutManager(context!!)
        receiptList.adapter = ConcatAdapter(readReceiptsAdapter, unreadReceiptsAdapter)

        // Subscribed again in each onViewCreated, so it is owned by viewRestarter and not by the
        // fragment-wide owners.
        viewRestarter.own(messageEvents.attach(::handleMessageEvent))

        // Draws once now, because messageData may have emitted while no bubble existed.
        updateMessageView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are dropped here so the adapter, which outlives the view, does not keep
        // the old bubble.
        readReceiptsAdapter.headerView = null
        messageView = null
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the fragment leaves the foreground.
        viewModel.pausePlayback()
    }

    private fun updateMessageView() {
        // Copied into a local so the smart cast holds across the calls below. Without a view there
        // is nothing to draw.
        val messageView = messageView ?: return
        val message = messageData.item?.takeIf { it.isValid } ?: return

        messageView.setMessageText(message.text.orEmpty(), message.mentions)
        messageView.setPhotos(message.photos)
        messageView.setFiles(message.files)
        messageView.setLinks(message.links)
        messageView.setVoiceRecordings(message.voiceRecordings, message.uuid)
        messageView.timeText = DateUtils.getFormattedTime(context!!, message.created)
        messageView.setMessageReceiptBadgeVisible(true)
        messageView.setMessageReceiptState(message.receiptState)
        // The voice recordings were just replaced, so their playback state is applied again from
        // the view model.
        updateVoiceRecordingState()
    }

    private fun handleMessageEvent(event: Any) {
        if (event is VoiceRecordingView.VoiceRecordingPlayEvent) {
            // Play toggles through the view model. The player itself only changes in
            // handleVoiceRecordingEvent, in response to the view model's events.
            viewModel.togglePlayState(event.url, event.messageUUID)
        } else if (event is VoiceRecordingView.VoiceRecordingSeekEvent) {
            viewModel.seekTo(event.url, event.percentage, event.messageUUID)
        }
    }

    /**
     * handleVoiceRecordingEvent runs in doOnNext, before observeOn, so it runs on whatever thread
     * the view model emits on. If it throws, the error goes to logException and this subscription
     * ends.
     */
    private fun initAudio() {
        // The player follows the view model's events first; the bubble then shows the new state.
        viewModel.events
            .doOnNext(::handleVoiceRecordingEvent)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateVoiceRecordingState() }, { logException(it) })
            .ownedBy(destroyer)

        // Reports from the player go back to the view model on the main thread.
        audioFileManager.events.observeOn(AndroidSchedulers.mainThread()).subscribe({
            when (it) {
                is AudioLoadedEvent -> viewModel.onVoiceRecordingLoaded()
                is AudioLoadFailedEvent -> {
                    // A failed load is shown to the user and then reported to the view model.
                    showSnackbar(R.string.error_failed_to_load_voice_recording)
                    viewModel.onVoiceRecordingLoadFailed()
                }
                is PlaybackProgressChangedEvent -> viewModel.onPlaybackProgressChanged(it.percentage)
                is PlaybackCompleteEvent -> viewModel.onPlaybackComplete()
            }
        }, { logException(it) }).ownedBy(destroyer)
    }

    private fun handleVoiceRecordingEvent(event: ConversationViewModelEvent) {
        when (event) {
            is VoiceRecordingChangedEvent -> event.url?.let { url ->
                audioFileManager.load(url)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, {
                        logException(it)
                        showSnackbar(R.string.error_failed_to_load_voice_recording)
                        viewModel.onVoiceRecordingLoadFailed()
                    })
                    .ownedBy(destroyer)
            }
            is VoiceRecordingPlayStateChangedEvent -> {
                // The player follows the view model's current state and not the event's contents,
                // so it matches whatever state the view model last settled on.
                if (viewModel.currentVoiceRecordingState == PlaybackState.PLAYING) {
                    audioFileManager.play()
                } else {
                    audioFileManager.pause()
                }
            }
            is VoiceRecordingSeekToEvent -> {
                audioFileManager.seekTo(event.percentage)
                // A seek always resumes playback, even from a paused state.
                audioFileManager.play()
            }
        }
    }

    /**
     * Combines the view model's url, state and percentage with the player's own position into one
     * snapshot for the bubble. Does nothing when there is no bubble.
     */
    private fun updateVoiceRecordingState() {
        messageView?.setVoiceRecordingState(VoiceRecordingPlaybackState(
            viewModel.currentVoiceRecordingUrl,
            viewModel.currentVoiceRecordingState,
            audioFileManager.currentPosition,
            viewModel.currentVoiceRecordingPlaybackPercentage
        ))
    }

    /**
     * Puts the ids into the fragment's arguments, which Android restores when it recreates the
     * fragment.
     */
    class Builder(
        conversationId: Int,
        messageId: Int,
        isGroupConversation: Boolean
    ) : FragmentBuilder<MessageInfoFragment> {
        private val arguments = Bundle()

        init {
            arguments.putInt(ARG_CONVERSATION_ID, conversationId)
            arguments.putInt(ARG_MESSAGE_ID, messageId)
            arguments.putBoolean(ARG_IS_GROUP_CONVERSATION, isGroupConversation)
        }

        /**
         * Every build hands the new fragment this Builder's own Bundle, so building twice gives
         * both fragments the same Bundle object.
         */
        override fun build() = MessageInfoFragment().apply {
            this.arguments = this@Builder.arguments
        }
    }

    companion object {
        private const val ARG_CONVERSATION_ID = "ch.beekeeper.sdk.ui.fragments.MessageInfoFragment.conversation_id"
        private const val ARG_MESSAGE_ID = "ch.beekeeper.sdk.ui.fragments.MessageInfoFragment.message_id"
        private const val ARG_IS_GROUP_CONVERSATION = "ch.beekeeper.sdk.ui.fragments.MessageInfoFragment.is_group_conversation"
    }
}
