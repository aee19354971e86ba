/*
 * Shows one message and its read receipts. onCreate hands the two argument ids to
 * MessageInfoViewModel once. Each onViewCreated builds fresh adapters and tabs, then attaches the
 * input listeners, then subscribes to view state and events. Every view state redraws the message
 * bubble, both receipt lists, the illustration, the empty markers and the tab visibility. Those
 * redraws rely on the adapter and tab fields that initViews assigns.
 */
package ch.beekeeper.features.chat.ui.messageinfo

import android.os.Bundle
import android.view.View
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.messageinfo.adapters.MessageReceiptAdapter
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.MessageInfoViewState
import ch.beekeeper.features.chat.ui.messageinfo.views.MessageInfoReceiptPage
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.customviews.MessageBubbleView
import ch.beekeeper.sdk.ui.customviews.SentMessageBubbleView
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.google.android.material.tabs.TabLayout
import kotterknife.bindView

/**
 * Shows one sent message and, on two tabs, who has read it and who has not. The message and chat
 * are identified by the ids passed through Builder; all user actions go to MessageInfoViewModel.
 */
class MessageInfoFragment : BaseFragment() {

    private val messageId: String by bindArgument(ARG_MESSAGE_ID)
    private val chatIdString: String by bindArgument(ARG_CHAT_ID)
    /**
     * Parsed on first access, which is the initialize call in onCreate, once the arguments are
     * set.
     */
    private val chatId: ChatId by lazy { ChatId.fromString(chatIdString) }

    override val layoutResource = R.layout.message_info_fragment

    private val messageContainer by bindView<View>(R.id.message_container)
    private val messageBubble by bindView<SentMessageBubbleView>(R.id.message_bubble_view)
    private val tabs by bindView<TabLayout>(R.id.message_info_tabs)
    private val readReceiptPage by bindView<MessageInfoReceiptPage>(R.id.read_receipt_page)
    private val unreadReceiptPage by bindView<MessageInfoReceiptPage>(R.id.unread_receipt_page)

    /**
     * Reassigned in initViews on every view creation, so each new view gets new adapters and tabs.
     * Reading these fields before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var readAdapter: MessageReceiptAdapter
    private lateinit var unreadAdapter: MessageReceiptAdapter
    private lateinit var readTab: TabLayout.Tab
    private lateinit var unreadTab: TabLayout.Tab

    private val viewModel by bindViewModelOf(MessageInfoViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not again when only the view is recreated.
        viewModel.initialize(messageId, chatId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews assigns the adapters and tabs that the listeners and observers use.
        initViews()
        bindUserInputListeners()
        // Subscribed after the tab listener, so a tab that updateTabs selects during a render also
        // switches the visible page through showPage.
        subscribeObservers()
    }

    private fun initViews() {
        setTitle(R.string.btn_show_message_info)

        messageBubble.glide = glide
        messageBubble.bubbleOrigin = MessageBubbleView.BUBBLE_ORIGIN_RIGHT
        messageBubble.contextMenuButton.setVisible(false)

        readAdapter = MessageReceiptAdapter(glide)
        unreadAdapter = MessageReceiptAdapter(glide)
        readReceiptPage.initializeList(readAdapter, NPALinearLayoutManager(requireContext()))
        unreadReceiptPage.initializeList(unreadAdapter, NPALinearLayoutManager(requireContext()))

        readTab = tabs.newTab().setText(R.string.title_message_info_read)
        unreadTab = tabs.newTab().setText(R.string.title_message_info_unread)
        tabs.addTab(readTab)
        tabs.addTab(unreadTab)
        // The listener is not attached yet when addTab auto-selects the first tab of an empty
        // TabLayout, so the matching page is shown here by hand. The readTab fallback covers a
        // position of -1.
        showPage(tabs.getTabAt(tabs.selectedTabPosition) ?: readTab)
    }

    private fun bindUserInputListeners() {
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showPage(tab)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        // Both adapters feed the same handler, and observing on viewLifecycleOwner ends these
        // subscriptions together with the view.
        readAdapter.userEvents.observe(viewLifecycleOwner) { onUserEvent(it) }
        unreadAdapter.userEvents.observe(viewLifecycleOwner) { onUserEvent(it) }
    }

    private fun onUserEvent(event: MessageReceiptAdapter.UserEvent) {
        // Exhaustive over the sealed UserEvent, which has one subclass.
        when (event) {
            is MessageReceiptAdapter.UserEvent.MessageReceiptClicked -> viewModel.onMessageReceiptClicked(event.userId)
        }
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState -> updateViews(viewState) }
        viewModel.events.observe(viewLifecycleOwner) { event -> handleEvent(event) }
    }

    private fun updateViews(viewState: MessageInfoViewState) {
        val message = viewState.message.data
        messageContainer.setVisible(message.visible)
        messageBubble.setMessageText(message.body.localize(requireContext()))
        messageBubble.timeText = DateUtils.getFormattedTime(requireContext(), message.time)
        message.receiptState?.let { messageBubble.setMessageReceiptState(it) }
        // With a null receiptState only the badge is hidden, and the bubble keeps the last receipt
        // state it was given.
        messageBubble.setMessageReceiptBadgeVisible(message.receiptState != null)

        val loading = viewState.loading.data
        showLoading(loading)

        val readReceipts = viewState.readMessageReceipts.data
        val unreadReceipts = viewState.unreadMessageReceipts.data
        readReceiptPage.updateData(readReceipts)
        unreadReceiptPage.updateData(unreadReceipts)

        val illustrationConfig = viewState.illustration.config
        // Null when the config has no button. One listener instance is shared by both pages.
        val illustrationListener = illustrationConfig.button?.let { button ->
            View.OnClickListener { viewModel.onIllustrationButtonClicked(button.action) }
        }
        readReceiptPage.updateIllustration(illustrationConfig, illustrationListener)
        unreadReceiptPage.updateIllustration(illustrationConfig, illustrationListener)

        // The empty markers stay hidden while loading or while the illustration takes their place.
        val emptyMarkersAllowed = !loading && illustrationConfig.imageId == null
        // For example, with loading false, no illustration image and zero read receipts, the read
        // page shows its no-reads marker.
        readReceiptPage.setEmptyMarkerState(
            emptyMarkersAllowed && readReceipts.isEmpty(),
            getString(R.string.label_message_info_no_reads)
        )
        unreadReceiptPage.setEmptyMarkerState(
            emptyMarkersAllowed && unreadReceipts.isEmpty(),
            getString(R.string.label_message_info_all_read)
        )

        updateTabs(viewState.hideEmptyTab.data, readReceipts.isEmpty(), unreadReceipts.isEmpty())
    }

    /**
     * With hideEmptyTab, a tab without receipts is hidden as long as the other tab has some; a
     * hidden tab that was selected hands the selection to the other one.
     */
    private fun updateTabs(hideEmptyTab: Boolean, readEmpty: Boolean, unreadEmpty: Boolean) {
        // Example: with hideEmptyTab on, zero read and 3 unread receipts, only the read tab is
        // hidden. With both lists empty, neither tab is hidden, so at least one tab stays visible.
        val hideReadTab = hideEmptyTab && readEmpty && !unreadEmpty
        val hideUnreadTab = hideEmptyTab && unreadEmpty && !readEmpty
        readTab.view.setVisible(!hideReadTab)
        unreadTab.view.setVisible(!hideUnreadTab)
        // At most one branch can match, because the two hide flags exclude each other, and with no
        // match the selection stays as it is.
        when {
            // select fires onTabSelected, and that switches the page through showPage.
            hideReadTab && readTab.isSelected -> unreadTab.select()
            hideUnreadTab && unreadTab.isSelected -> readTab.select()
        }
    }

    private fun showPage(tab: TabLayout.Tab) {
        // Compared by identity with the tabs that initViews created for the current view.
        readReceiptPage.setVisible(tab == readTab)
        unreadReceiptPage.setVisible(tab == unreadTab)
    }

    class Builder(messageId: String, chatId: ChatId) : FragmentBuilder<MessageInfoFragment> {

        /**
         * The chat id is stored as ChatId.toString() and parsed back with ChatId.fromString.
         */
        private val arguments = Bundle().apply {
            putString(ARG_MESSAGE_ID, messageId)
            putString(ARG_CHAT_ID, chatId.toString())
        }

        /**
         * The ids reach the fragment only through these arguments, read by bindArgument under the
         * same keys.
         */
        override fun build(): MessageInfoFragment = MessageInfoFragment().apply {
            this.arguments = this@Builder.arguments
        }
    }

    companion object {
        /**
         * Must match the keys the bindArgument delegates read.
         */
        private const val ARG_MESSAGE_ID = "message_id"
        private const val ARG_CHAT_ID = "chat_id"
    }
}
