/*
 * Shows one chat's messages in a reversed RecyclerView above a message bar, acting as a thin view
 * over ChatViewModel. The chat id arrives as a string argument set by Builder, is parsed lazily
 * and is given to the view model once in onCreate. Each new view rebuilds the list, reports a
 * reload, and forwards adapter input, message bar input, paging and visible-range changes to the
 * view model. It then renders every emitted view state and handles scroll and text events; start
 * and stop are passed on to the view model.
 */
package ch.beekeeper.features.chat.ui.chat

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.adapters.ChatMessageAdapter
import ch.beekeeper.features.chat.ui.chat.events.ChatEvent
import ch.beekeeper.features.chat.ui.chat.utils.ListRangeViewedScrollListener
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToStartOnNewItem
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.getFirstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import io.reactivex.functions.Consumer
import kotterknife.bindView

class ChatFragment : BaseFragment() {

    private val chatIdString: String by bindArgument(ARG_CHAT_ID)
    /**
     * Parsed on first access, which comes in onCreate, once the arguments bundle written by
     * Builder is attached.
     */
    private val chatId: ChatId by lazy { ChatId.fromString(chatIdString) }

    private val list by bindView<RecyclerView>(R.id.items_list)
    private val messageBar by bindView<MessageBarView>(R.id.message_bar)

    private val viewModel: ChatViewModel by bindViewModelOf(ChatViewModel::class.java)

    private lateinit var adapter: ChatMessageAdapter
    private lateinit var layoutManager: OverScrollLayoutManager

    override val layoutResource: Int = R.layout.chat_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, not onViewCreated, so recreating only the view calls onViewReloaded
        // instead of initializing again.
        viewModel.initialize(chatId)
    }

    /**
     * Order matters: initViews must assign the lateinit adapter and layoutManager before the
     * listeners and observers read them, or the access throws
     * UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        viewModel.onViewReloaded()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        layoutManager = OverScrollLayoutManager(requireContext())
        // The reversed order applies to every helper below, since each receives this same
        // layoutManager and reads positions through it.
        layoutManager.reverseLayout = true
        list.layoutManager = layoutManager
        adapter = ChatMessageAdapter(colors, glide)
        list.bindScrollToStartOnNewItem(viewLifecycleOwner, layoutManager, adapter)
        list.adapter = adapter
        viewDestroyer.own(messageBar)
    }

    private fun bindUserInputListeners() {
        adapter.userEvents.observe(
            viewLifecycleOwner,
            Consumer { event ->
                when (event) {
                    is ChatMessageAdapter.UserEvent.MessageLongPressed -> {
                        viewModel.onMessageLongPressed(event.messageId)
                    }
                    is ChatMessageAdapter.UserEvent.MessageEllipsisButtonClicked -> {
                        viewModel.onMessageEllipsisButtonClicked(event.messageId)
                    }
                    is ChatMessageAdapter.UserEvent.MessageAvatarClicked -> {
                        viewModel.onMessageAvatarClicked(event.messageId)
                    }
                }
            }
        )

        // The send action carries no text, so the view model must keep the latest text from
        // MessageTextChanged to know what to send.
        messageBar.userEvents.observe(
            viewLifecycleOwner,
            Consumer { event ->
                when (event) {
                    is MessageBarView.UserEvent.SendButtonClicked -> {
                        viewModel.onSendButtonClicked()
                    }
                    is MessageBarView.UserEvent.MessageTextChanged -> {
                        viewModel.onMessageTextChanged(event.text)
                    }
                    is MessageBarView.UserEvent.SelectPhotoButtonClicked -> {
                        viewModel.onSelectPhotoButtonClicked()
                    }
                }
            }
        )

        // Paging is handled by this extension with a threshold of 10 items, counted in the
        // reversed layout's positions.
        list.bindEndlessScrolling(
            lifecycleOwner = viewLifecycleOwner,
            layoutManager = layoutManager,
            viewModel = viewModel,
            itemThreshold = SCROLL_ITEM_THRESHOLD,
        )

        // Reports the first and last adapter positions in view as the list scrolls, for example 0
        // and 9, so the view model knows which messages were seen.
        ListRangeViewedScrollListener.bind(
            lifecycleOwner = viewLifecycleOwner,
            list = list,
            layoutManager = layoutManager,
            adapter = adapter,
            onEvent = Consumer {
                viewModel.onVisibleMessageRangeChanged(
                    firstPosition = it.firstPosition,
                    lastPosition = it.lastPosition,
                )
            }
        )
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(
            viewLifecycleOwner,
            Consumer {
                // A null title or subtitle becomes an empty string, which clears the old text
                // instead of leaving it in place.
                setTitle(it.toolbar.title?.localize(requireContext()) ?: "")
                setSubtitle(it.toolbar.subtitle?.localize(requireContext()) ?: "")
                (activity as ChatActivity).setAvatar(it.toolbar.avatar)
                // Each emission replaces the adapter's whole message list.
                adapter.items = it.messages.data
                messageBar.setSendButtonState(it.sendButton.data)
                updateDialogState(it.contextMenuDialog.config, viewModel)
            }
        )

        // Bound to the view lifecycle, so each view creation holds exactly one event observer.
        viewModel.events.observe(
            viewLifecycleOwner,
            Consumer { handleEvent(it) }
        )
    }

    fun onToolbarClicked() {
        viewModel.onToolbarClicked()
    }

    override fun handleEvent(event: BaseActivityEvent) {
        // Only the two chat events are handled here; every other event falls through to the base
        // handling.
        when (event) {
            is ChatEvent.ScrollToBottom -> scrollToBottom()
            is ChatEvent.SetMessageBarText -> messageBar.setMessageText(event.text)
            else -> super.handleEvent(event)
        }
    }

    // The list uses a reversed layout, so its top holds the newest messages.
    private fun scrollToBottom() {
        // With no visible item (null), nothing scrolls. Otherwise the scroll is smooth only below
        // position 8: first visible 5 scrolls smoothly, while 20 jumps directly.
        layoutManager.getFirstVisiblePosition()?.let {
            list.scrollToTop(it < SMOOTH_SCROLL_THRESHOLD)
        }
    }

    override fun showSnackbar(message: CharSequence) {
        SnackbarUtil.show(list, message)
    }

    fun updateOfflineIndicator(visible: Boolean) {
        // view is null before the view exists or after it is destroyed, and then this call does
        // nothing.
        view?.findViewById<View>(R.id.offline_indicator)
            ?.setVisible(visible)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    /**
     * Stores the id as text under ARG_CHAT_ID, so it round-trips through toString and
     * ChatId.fromString in chatId.
     */
    class Builder(chatId: ChatId) : FragmentBuilder<ChatFragment> {

        private val arguments = Bundle()

        init {
            arguments.putString(ARG_CHAT_ID, chatId.toString())
        }

        override fun build(): ChatFragment = ChatFragment().apply {
            // this@Builder is needed because, inside apply, arguments refers to the fragment's own
            // property.
            this.arguments = this@Builder.arguments
        }
    }

    companion object {
        private const val ARG_CHAT_ID = "chat_id"

        private const val SCROLL_ITEM_THRESHOLD = 10
        private const val SMOOTH_SCROLL_THRESHOLD = 8
    }
}
