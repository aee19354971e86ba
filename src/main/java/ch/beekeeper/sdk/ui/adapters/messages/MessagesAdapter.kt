/*
 * Feeds a chat conversation into a RecyclerView and binds each row to a view holder for sent,
 * received or event messages. Positions first cover the pending (not yet saved) messages and then
 * the saved visible messages from the MessageController. Each bind passes a message together with
 * its older and newer neighbour, and these decide date separators, grouping margins, avatars and
 * sender labels. The Restarter listens to both collections only between start() and stop().
 * Context-menu actions such as translate, copy, retry, cancel and delete call the controller, and
 * their subscriptions are owned by destroyer until destroy().
 */
package ch.beekeeper.sdk.ui.adapters.messages

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.trackChatMessageToTaskClicked
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.data.ListDataWrapper
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.model.Conversation
import ch.beekeeper.sdk.core.model.FileAttachment
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.model.Message
import ch.beekeeper.sdk.core.model.MessageReceiptState
import ch.beekeeper.sdk.core.model.MessageWrapper
import ch.beekeeper.sdk.core.model.chatmarkers.ChatMarker
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.MessageInfoActivity
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.ClearableViewHolder
import ch.beekeeper.sdk.ui.adapters.HeaderFooterAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.controllers.ConversationController
import ch.beekeeper.sdk.ui.controllers.MessageController
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.ChatMarkerView
import ch.beekeeper.sdk.ui.customviews.MessageBubbleView
import ch.beekeeper.sdk.ui.customviews.ReceivedMessageBubbleView
import ch.beekeeper.sdk.ui.customviews.SentMessageBubbleView
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.dto.VoiceRecordingPlaybackState
import ch.beekeeper.sdk.ui.utils.ClipboardUtils
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.emoji.EmojiUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.handleChangeSet
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.realm.OrderedCollectionChangeSet
import javax.inject.Inject
import kotlin.math.abs
import kotterknife.bindView
import ly.iterative.itly.ChatMessageContextMenuOpened
import me.sargunvohra.lib.ktunits.minutes
import org.apache.commons.lang3.time.DateUtils

/**
 * Item positions here are what getPositionForIndex is given; header and footer handling comes from
 * HeaderFooterAdapter.
 */
class MessagesAdapter(
    private val context: Context,
    private val glide: RequestManager,
    private val conversationData: SingleItemData<Conversation>,
    internal val messageController: MessageController,
    internal val conversationController: ConversationController
) : HeaderFooterAdapter<MessageWrapper>(), Restartable, Destroyable {

    /**
     * These are injected in init through provideUIComponent, so they can only be read after
     * construction has finished.
     */
    @Inject lateinit var preferences: UserPreferences
    @Inject lateinit var colors: BeekeeperColors
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var analytics: Analytics

    /**
     * Passed to handleChangeSet on every change to the saved messages.
     */
    var isScrolledToBottom = false
    /**
     * The setter stores the value and rebinds every row only when the value changes and the marker
     * is not frozen. While frozen, assignments are dropped, not deferred.
     */
    var unreadMarker: ChatMarker? = null
        set(value) {
            if (field != value && !unreadMarkerFrozen) {
                field = value
                notifyDataSetChanged()
            }
        }
    /**
     * While true, the unreadMarker setter ignores new values, so the marker stays on the message
     * it was on.
     */
    var unreadMarkerFrozen = false

    /**
     * Owns the translation, retry, cancel and delete subscriptions created by the view holders, so
     * destroy() disposes all of them together.
     */
    @JvmField val destroyer = Destroyer()
    /**
     * Received bubbles read this to decide whether to show the sender name and its label.
     */
    var isShowSenderNames by NotifyAdapterOnChange1(false, this)
    /**
     * Only forwarded to MessageInfoActivity when message info is opened.
     */
    var isGroupConversation by NotifyAdapterOnChange2(false, this)
    /**
     * When true, every row except the newest (position 0) is drawn at ALPHA_DIMMED.
     */
    var highlightLastMessage by NotifyAdapterOnChange3(false, this)
    /**
     * Controls the receipt badge on sent bubbles and, for saved messages, whether message info can
     * be opened.
     */
    var isMessageReceiptsEnabled by NotifyAdapterOnChange4(false, this)
    private val restarter = Restarter()
    /**
     * Stable ids are turned on in init, and getItemAt builds a new MessageWrapper on each call, so
     * ids come from this generator and not from wrapper identity.
     */
    private val messageIdGenerator = MessageWrapperIdGenerator()
    override val usesFineGrainedInsertionNotify = true
    /**
     * Every bubble view receives this subject as its events observer, and events exposes it only
     * as an Observable.
     */
    private val eventsSubject = PublishSubject.create<Any>()

    val events: Observable<Any>
        get() = eventsSubject

    /**
     * Assigning any value rebinds every row, so each bubble gets the new playback state through
     * setVoiceRecordingState.
     */
    var voiceRecordingState: VoiceRecordingPlaybackState = VoiceRecordingPlaybackState()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Saved messages sit after the pending ones in position order. Only this list gets
     * fine-grained change notifications through onDataChanged.
     */
    private val messages = ListDataWrapper(messageController.getVisibleMessages())
    private val pendingMessages = messageController.getPendingMessages()
    /**
     * Built from the saved messages only, so photos still being uploaded in pending messages are
     * not part of it.
     */
    private val photoProvider: MessagesPhotoProvider

    /**
     * Injection has to come first because the rest of the adapter reads the injected fields. The
     * listeners attached here only fire after start().
     */
    init {
        context.provideUIComponent().inject(this)
        restarter.own(RestarterUtil.attach(messages, ::onDataChanged))
        // Any change to the pending messages rebinds the whole list, and their count also shifts
        // the position of every saved message.
        restarter.own(RestarterUtil.attach(pendingMessages) { notifyDataSetChanged() })
        photoProvider = MessagesPhotoProvider(messages)
        setHasStableIds(true)
    }

    /**
     * Turns the collection's change set into adapter notifications, mapping each saved index to
     * its adapter position.
     */
    private fun onDataChanged(changeSet: OrderedCollectionChangeSet?) {
        handleChangeSet(changeSet, isScrolledToBottom, ::getPositionForSavedMessageIndex)
    }

    /**
     * Saved indexes are shifted past the pending block. Example: with 2 pending messages, saved
     * index 3 becomes item index 5, which is then passed to getPositionForIndex.
     */
    private fun getPositionForSavedMessageIndex(index: Int) = getPositionForIndex(index + pendingMessages.count)

    override fun start() {
        restarter.start()
    }

    override fun stop() {
        restarter.stop()
    }

    /**
     * The view type comes from getItemItemViewType; any other value throws.
     */
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        SENT_MESSAGE_VIEW_ID -> SentMessageViewHolder(parent)
        RECEIVED_MESSAGE_VIEW_ID -> ReceivedMessageViewHolder(parent)
        EVENT_MESSAGE_VIEW_ID -> EventMessageViewHolder(parent)
        else -> throw IllegalStateException("Unknown viewType $viewType")
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItemAt(position)
        // Positions run from newest to oldest, so the older message sits at the following position
        val previousMessage = if (position + 1 < getCount()) getItemAt(position + 1) else null
        // The newer neighbour is at position - 1, so position 0 gets null, and that is what
        // isLastMessage checks.
        val nextMessage = if (position - 1 >= 0) getItemAt(position - 1) else null
        (holder as MessageViewHolder).setMessage(message, previousMessage, nextMessage)
    }

    /**
     * The checks run in order: events first, then pending messages count as sent, and then a saved
     * message counts as sent when its userId equals the current user's. Every other message is
     * received.
     */
    override fun getItemItemViewType(position: Int): Int {
        val message = getItemAt(position)
        return when {
            message.isEvent -> EVENT_MESSAGE_VIEW_ID
            message.isPendingMessage -> SENT_MESSAGE_VIEW_ID
            preferences.userId == message.message?.userId -> SENT_MESSAGE_VIEW_ID
            else -> RECEIVED_MESSAGE_VIEW_ID
        }
    }

    /**
     * The item count is pending plus saved messages. Example: 2 pending and 10 saved give 12
     * items.
     */
    public override fun getCount(): Int {
        return pendingMessages.count + messages.count
    }

    /**
     * Example: with 2 pending messages, position 1 wraps pendingMessages[1] and position 3 wraps
     * messages[1]. A new wrapper is built on every call.
     */
    override fun getItemAt(position: Int): MessageWrapper {
        val offset = pendingMessages.count
        return if (position < offset) {
            MessageWrapper(pendingMessages[position])
        } else MessageWrapper(messages[position - offset])
    }

    /**
     * The id generator gives each wrapper its stable id, so RecyclerView can match rows across
     * rebinds even though the wrappers are new.
     */
    override fun getItemIdAt(position: Int): Long {
        return messageIdGenerator.getId(getItemAt(position))
    }

    /**
     * A linear scan over every position that returns the first one whose saved message has this
     * id. It returns null when nothing matches, and items without a message never match.
     */
    fun getPositionOfMessage(messageId: Int): Int? {
        return (0 until getCount()).firstOrNull { position ->
            val item = getItem(position)
            item?.message?.id == messageId
        }
    }

    override fun destroy() {
        destroyer.destroy()
    }

    /**
     * Base holder for every row type. setMessage stores the row's wrapper and its neighbours and
     * then refreshes the unread marker before updateViews, so subclasses can rely on all three
     * being set.
     */
    internal abstract inner class MessageViewHolder(layout: Int, parent: ViewGroup) : BaseViewHolder(layout, parent) {

        val adapter get() = this@MessagesAdapter

        internal lateinit var messageWrapper: MessageWrapper
        protected var nextMessageWrapper: MessageWrapper? = null
        protected var previousMessageWrapper: MessageWrapper? = null

        protected val timeSeparatorView: TextView by bindView(R.id.beekeeper_time_separator)
        protected val unreadMarkerView: ChatMarkerView by bindView(R.id.unread_chat_marker)

        /**
         * The newest item has no newer neighbour, so this is true only at position 0.
         */
        protected fun isLastMessage(): Boolean {
            return nextMessageWrapper == null
        }

        fun setMessage(messageWrapper: MessageWrapper, previousMessageWrapper: MessageWrapper?, nextMessageWrapper: MessageWrapper?) {
            this.messageWrapper = messageWrapper
            this.previousMessageWrapper = previousMessageWrapper
            this.nextMessageWrapper = nextMessageWrapper
            updateUnreadMarker()
            updateViews()
        }

        /**
         * The marker view gets the adapter's marker only on the row whose message id matches the
         * marker's messageId. Every other row gets null, which also clears a marker left by a
         * recycled row.
         */
        private fun updateUnreadMarker() {
            unreadMarkerView.marker = unreadMarker.takeIf {
                unreadMarker != null && messageWrapper.message?.id == unreadMarker?.messageId
            }
        }

        /**
         * The separator appears above the oldest message and wherever the calendar day changes
         * from the older neighbour. Example: a message at 00:05 after one sent at 23:50 the day
         * before shows a date. Both created values must be non-null here.
         */
        protected fun showDate(messageWrapper: MessageWrapper, previousMessageWrapper: MessageWrapper?) {
            val showDate = previousMessageWrapper == null || !DateUtils.isSameDay(messageWrapper.created!!, previousMessageWrapper.created!!)
            if (showDate) {
                timeSeparatorView.text = ch.beekeeper.sdk.ui.utils.DateUtils.getFormattedDate(context, messageWrapper.created!!)
            }
            timeSeparatorView.setVisible(showDate)
        }

        abstract fun updateViews()
    }

    /**
     * Base holder for sent and received bubbles. It handles the shared bubble content, translation
     * state, grouping margins and the context-menu checks.
     */
    internal abstract inner class MessageBubbleViewHolder(
        layout: Int,
        parent: ViewGroup
    ) : MessageViewHolder(layout, parent), ClearableViewHolder {

        /**
         * Reset on every updateViews from whether the message already has a translation, and
         * changed by showTranslation and the translation menu actions.
         */
        internal var translationStatus = TranslationStatus.ORIGINAL
        protected val messageView by bindView<MessageBubbleView>(R.id.beekeeper_message_bubble_view)

        /**
         * Holds the most recent translation request. destroyer also owns it.
         */
        internal var translationDisposable: Disposable? = null

        /**
         * The init below reads this while the superclass is still being constructed.
         */
        protected abstract val bubbleType: Int

        /**
         * The bubble view is wired once per holder, so the click listeners work on whichever
         * message is bound later through this holder.
         */
        init {
            messageView.setEventsObserver(eventsSubject)
            messageView.glide = glide

            messageView.bubbleOrigin = bubbleType
            messageView.setOnLongClickListener(LongPressClickListener(this))
            messageView.contextMenuButton.setOnClickListener(ContextMenuClickListener(this))
        }

        /**
         * Requires a saved message. The original text is set first, and updateTranslationViews may
         * then replace it with the stored translation.
         */
        override fun updateViews() {

            val message = messageWrapper.message!!

            messageView.setMessageText(messageWrapper.text, messageWrapper.mentions)
            messageView.setPhotos(message.photos, photoProvider)
            messageView.setFiles(message.files)
            messageView.setLinks(message.links)
            messageView.setVoiceRecordings(message.voiceRecordings, message.uuid)
            messageView.setVoiceRecordingState(voiceRecordingState)
            messageView.timeText = ch.beekeeper.sdk.ui.utils.DateUtils.getFormattedTime(context, message.created)
            messageView.contextMenuButton.setVisible(hasContextMenuItems())

            // A translation that has already been fetched is shown at once, so a rebind does not
            // fall back to the original text.
            translationStatus = if (message.translation != null) {
                TranslationStatus.TRANSLATION
            } else {
                TranslationStatus.ORIGINAL
            }
            updateTranslationViews()

            showDate(messageWrapper, previousMessageWrapper)

            // Margins come from both neighbours, so a change to one message can change the spacing
            // of the rows next to it.
            connectWithPreviousMessage(
                isSameGroup = areMessagesInSameGroup(previousMessageWrapper, messageWrapper),
                hasTimeGap = isThereATimeGap(previousMessageWrapper, messageWrapper)
            )
            connectWithNextMessage(
                isSameGroup = areMessagesInSameGroup(messageWrapper, nextMessageWrapper),
                hasTimeGap = isThereATimeGap(messageWrapper, nextMessageWrapper)
            )
        }

        /**
         * Sets the top margin from how this message relates to its older neighbour: same group
         * with a time gap, same group, or a separate group. Each case maps to its own dimension
         * resource.
         */
        protected open fun connectWithPreviousMessage(isSameGroup: Boolean, hasTimeGap: Boolean) {
            val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
            val messageMargin = when {
                isSameGroup && hasTimeGap -> R.dimen.message_vertical_time_gap_margin
                isSameGroup -> R.dimen.message_vertical_same_group_margin
                else -> R.dimen.message_vertical_margin
            }
            layoutParams.topMargin = context.resources.getDimensionPixelOffset(messageMargin)
            itemView.layoutParams = layoutParams
        }

        /**
         * The same choice of margin as the top one, applied to the bottom margin with the newer
         * neighbour.
         */
        protected open fun connectWithNextMessage(isSameGroup: Boolean, hasTimeGap: Boolean) {
            val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
            val messageMargin = when {
                isSameGroup && hasTimeGap -> R.dimen.message_vertical_time_gap_margin
                isSameGroup -> R.dimen.message_vertical_same_group_margin
                else -> R.dimen.message_vertical_margin
            }
            layoutParams.bottomMargin = context.resources.getDimensionPixelOffset(messageMargin)
            itemView.layoutParams = layoutParams
        }

        abstract fun hasContextMenuItems(): Boolean
        abstract fun showContextMenu()

        /**
         * A non-null argument replaces the stored status first, and the stored status then decides
         * what is shown. LOADING keeps whatever text is already in the bubble and only shows the
         * spinner and an in-progress label.
         */
        internal fun updateTranslationViews(translationStatus: TranslationStatus? = null) {
            translationStatus?.let { this.translationStatus = it }

            when (this.translationStatus) {
                TranslationStatus.ORIGINAL -> {
                    messageView.translationLoadingSpinner.setVisible(false)
                    messageView.translationSeparator.setVisible(false)
                    messageView.translationInfo.setVisible(false)
                    messageView.setMessageText(messageWrapper.text, messageWrapper.mentions)
                }

                TranslationStatus.LOADING -> {
                    messageView.translationLoadingSpinner.setVisible(true)
                    messageView.translationSeparator.setVisible(false)
                    messageView.translationInfo.setVisible(true)
                    messageView.translationInfo.setText(R.string.label_translation_in_progress)
                    messageView.translationInfo.setTypeface(null, Typeface.BOLD_ITALIC)
                }

                TranslationStatus.TRANSLATION -> {
                    val translationText = messageWrapper.translation?.text.orEmpty()
                    messageView.setMessageText(translationText, messageWrapper.mentions)
                    messageView.translationLoadingSpinner.setVisible(false)
                    messageView.translationSeparator.setVisible(true)
                    messageView.translationInfo.setVisible(true)
                    messageView.translationInfo.setTypeface(null, Typeface.BOLD)
                    messageView.translationInfo.setText(R.string.label_translated)
                }
            }
        }

        /**
         * Offers "translate" while the original is shown, and "show original" while a translation
         * is loading or shown.
         */
        protected fun addTranslationMenuEntry(builder: MenuDialogBuilder): MenuDialogBuilder {
            return when (translationStatus) {
                TranslationStatus.ORIGINAL -> builder.addEntry(R.string.btn_translate_message, action = ShowTranslationMenuAction(this))
                TranslationStatus.TRANSLATION, TranslationStatus.LOADING -> builder.addEntry(R.string.btn_show_original, action = HideTranslationAction(this))
            }
        }

        /**
         * Lets the recycled bubble reset its content before it is used for another message.
         */
        override fun clear() {
            messageView.reset()
        }

        /**
         * A translation that is already stored is shown without a request. Otherwise, for a valid
         * wrapper, the bubble shows LOADING and the controller is asked for the translation, with
         * the result and any error handled on the main thread. If the wrapper has no translation
         * and is not valid, nothing happens.
         */
        fun showTranslation() {
            when {
                messageWrapper.translation != null -> {
                    updateTranslationViews(TranslationStatus.TRANSLATION)
                }

                messageWrapper.isValid -> {
                    updateTranslationViews(TranslationStatus.LOADING)
                    messageController.getMessageTranslation(
                        messageId = messageWrapper.message!!.id,
                        conversationId = messageWrapper.message!!.conversationId
                    ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        ShowTranslationAction(this),
                        TranslationErrorConsumer(this)
                    ).also { translationDisposable = it }.ownedBy(destroyer)
                }
            }
        }

        /**
         * The bubble goes back to the original text first. A precondition-required service error
         * opens the consent dialog, and any other error shows a generic alert.
         */
        internal fun handleTranslationError(error: Throwable) {
            updateTranslationViews(TranslationStatus.ORIGINAL)

            if (error is BeekeeperServiceException && error.isPreconditionRequiredError) {
                showTranslationConsentDialog()
            } else {
                AlertDialog.Builder(context)
                    .setTitle(R.string.error_title_message_translation)
                    .setMessage(R.string.error_body_message_translation)
                    .setPositiveButton(R.string.btn_ok, TranslationErrorDismissListener)
                    .showIfPossible()
            }
        }

        /**
         * A touch outside the dialog does not close it, so the user has to pick cancel or OK.
         */
        private fun showTranslationConsentDialog() {
            AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title_translation_consent)
                .setView(R.layout.message_translation_consent_dialog_body)
                .setNegativeButton(R.string.btn_cancel, TranslationConsentDismissListener)
                .setPositiveButton(R.string.btn_ok, TranslationConsentClickListener(this))
                .create()
                .apply {
                    setOnShowListener(TranslationConsentShowListener)
                }
                .apply { setCanceledOnTouchOutside(false) }
                .showIfPossible()
        }

        /**
         * Tracking needs a valid wrapper, but the menu opens in either case. onContextMenuClick
         * below does the same with the ellipsis open method.
         */
        fun onLongPress() {
            if (messageWrapper.isValid) {
                messageController.trackOpenContextMenu(
                    message = messageWrapper,
                    isMessageSender = itemViewType == SENT_MESSAGE_VIEW_ID,
                    openMethod = ChatMessageContextMenuOpened.OpenMethod.LONG_PRESS
                )
            }
            showContextMenu()
        }

        fun onContextMenuClick() {
            if (messageWrapper.isValid) {
                messageController.trackOpenContextMenu(
                    message = messageWrapper,
                    isMessageSender = itemViewType == SENT_MESSAGE_VIEW_ID,
                    openMethod = ChatMessageContextMenuOpened.OpenMethod.ELLIPSIS
                )
            }
            showContextMenu()
        }

        /**
         * Two messages are in the same group only when both have a created time, fall on the same
         * day, are not events and come from the same user, and the newer one does not carry the
         * unread marker. Example: two texts from one user on the same day join unless the unread
         * marker sits on the second one.
         */
        protected fun areMessagesInSameGroup(firstMessage: MessageWrapper?, secondMessage: MessageWrapper?): Boolean {
            return when {
                firstMessage?.created == null || secondMessage?.created == null -> false
                !DateUtils.isSameDay(firstMessage.created!!, secondMessage.created!!) -> false
                firstMessage.isEvent || secondMessage.isEvent -> false
                !isSameUser(firstMessage, secondMessage) -> false
                unreadMarker != null && secondMessage.message?.id == unreadMarker?.messageId -> false
                else -> true
            }
        }

        private fun isSameUser(firstMessage: MessageWrapper, secondMessage: MessageWrapper): Boolean {
            return getUserId(firstMessage) == getUserId(secondMessage)
        }

        /**
         * A wrapper without a userId counts as the current user's, so it groups with the user's
         * own saved messages.
         */
        private fun getUserId(message: MessageWrapper) = message.userId ?: preferences.userId

        protected fun canCopy(): Boolean {
            return messageWrapper.text.isNotEmpty()
        }

        /**
         * Needs non-empty text, inline translations enabled for the conversation, and text that is
         * not emoji only.
         */
        protected fun canTranslate(): Boolean {
            return messageWrapper.text.isNotEmpty() &&
                isInlineTranslationsEnabled() &&
                !containsEmojisOnly()
        }

        /**
         * Pending messages are excluded, and the text must be non-empty with the create-task
         * feature enabled.
         */
        protected fun canCreateTaskFromMessage(): Boolean {
            return !messageWrapper.isPendingMessage &&
                messageWrapper.text.isNotEmpty() &&
                isCreateTaskFromMessageEnabled()
        }

        protected fun containsEmojisOnly(): Boolean {
            return EmojiUtils.isEmojiOnlyText(messageWrapper.text, context)
        }

        /**
         * Validity is checked when the action runs, because the wrapper may no longer be valid by
         * then.
         */
        internal fun copyMessageText() {
            if (messageWrapper.isValid) {
                ClipboardUtils.copyToClipboard(context, messageWrapper.text)
            }
        }

        /**
         * Does nothing until the conversation is loaded. The task URL carries the message text and
         * a link back to this message, which requires a non-null wrapper id.
         */
        internal fun openTaskEditor() {
            val conversation = conversationData.item
            if (messageWrapper.isValid && conversation != null) {
                analytics.trackChatMessageToTaskClicked(messageWrapper, conversation)

                LinkHandler.handle(context, UrlRepository.newTaskUrl(
                    messageWrapper.text,
                    UrlRepository.legacyChatMessageUrl(conversation.id, messageWrapper.id!!)
                ))
            }
        }
    }

    /**
     * Event rows show only the date separator and the event text, which may contain links.
     */
    private inner class EventMessageViewHolder(parent: ViewGroup) : MessageViewHolder(R.layout.message_event, parent) {

        private val textView: TextView by bindView(R.id.beekeeper_message_event_text)

        override fun updateViews() {
            // Dimmed when highlightLastMessage is on, unless this is the newest row.
            textView.alpha = getAlpha(highlightLastMessage && !isLastMessage())

            showDate(messageWrapper, previousMessageWrapper)

            textView.text = messageWrapper.text
            // Makes links in the event text respond to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setLinkTextColor(colors.link)
        }
    }

    /**
     * Received bubbles add an avatar and a sender label, and both depend on grouping with the
     * neighbours.
     */
    internal inner class ReceivedMessageViewHolder(parent: ViewGroup) :
        MessageBubbleViewHolder(R.layout.message_other, parent) {

        private val avatarView by bindView<AvatarView>(R.id.beekeeper_message_avatar)
        private val avatarContainerView by bindView<View>(R.id.message_avatar_container)

        override val bubbleType = MessageBubbleView.BUBBLE_ORIGIN_LEFT

        init {

            // Set again because the superclass init runs before this class's bubbleType field is
            // initialized, so the value read there is not this one yet.
            messageView.bubbleOrigin = bubbleType

            avatarView.setOnClickListener(OpenProfileClickListener(this))
        }

        /**
         * The shared bubble content is bound first, and then the dimming, sender name and avatar
         * for this row.
         */
        override fun updateViews() {
            super.updateViews()

            val message = messageWrapper.message!!

            messageView.alpha = getAlpha(highlightLastMessage && !isLastMessage())
            avatarView.alpha = getAlpha(highlightLastMessage && !isLastMessage())

            (messageView as ReceivedMessageBubbleView).setSenderText(if (isShowSenderNames) message.name else null)
            avatarView.setAvatarUrl(message.avatar, glide)
        }

        /**
         * INVISIBLE keeps the avatar's space, so bubbles in a group stay aligned while only the
         * newest message of the group shows the avatar.
         */
        override fun connectWithNextMessage(isSameGroup: Boolean, hasTimeGap: Boolean) {
            super.connectWithNextMessage(isSameGroup, hasTimeGap)

            avatarContainerView.visibility = if (isSameGroup) View.INVISIBLE else View.VISIBLE
        }

        /**
         * The sender label shows only on the oldest message of a group, and only when sender names
         * are on.
         */
        override fun connectWithPreviousMessage(isSameGroup: Boolean, hasTimeGap: Boolean) {
            super.connectWithPreviousMessage(isSameGroup, hasTimeGap)

            (messageView as ReceivedMessageBubbleView).setSenderTextVisible(isShowSenderNames && !isSameGroup)
        }

        /**
         * Each entry is added only when its check passes, and showIfHasEntries handles a menu that
         * has none.
         */
        override fun showContextMenu() {
            MenuDialogBuilder(context)
                .let { if (canCopy()) it.addEntry(R.string.btn_copy_message, action = CopyMessageTextAction(this)) else it }
                .let { if (canTranslate()) addTranslationMenuEntry(it) else it }
                .let { if (canCreateTaskFromMessage()) it.addEntry(R.string.btn_create_task_from_message, action = OpenTaskEditorAction(this)) else it }
                .showIfHasEntries()
        }

        /**
         * Emoji-only messages get no menu button, even when copy or task creation would be
         * allowed.
         */
        override fun hasContextMenuItems(): Boolean {
            return (canCopy() || canTranslate() || canCreateTaskFromMessage()) && !containsEmojisOnly()
        }
    }

    /**
     * Sent bubbles show receipt state and, for pending messages, local previews of the attachment
     * being uploaded.
     */
    private inner class SentMessageViewHolder(parent: ViewGroup) : MessageBubbleViewHolder(R.layout.message_own, parent) {

        /**
         * A getter rather than a stored field, so the value is already right when the superclass
         * init reads it.
         */
        override val bubbleType: Int get() = MessageBubbleView.BUBBLE_ORIGIN_RIGHT
        private val progressBarView: ProgressBar by bindView(R.id.beekeeper_message_upload_progress)

        /**
         * Tracking happens before the info screen opens.
         */
        fun showMessageInfo(message: Message) {
            messageController.trackOpenMessageInfo(message)

            MessageInfoActivity.IntentBuilder(context, message.conversationId, message.id)
                .isGroupConversation(this@MessagesAdapter.isGroupConversation)
                .startActivity(context)
        }

        /**
         * Resend retries the pending message and delete cancels it.
         */
        private fun showRetryDialog(pendingMessageUuid: String) {
            AlertDialog.Builder(context)
                .setTitle(R.string.title_resend_message)
                .setMessage(R.string.message_resend_message)
                .setPositiveButton(R.string.btn_message_resend) { _, _ ->
                    retrySending(pendingMessageUuid)
                }
                .setNegativeButton(R.string.btn_message_delete) { _, _ ->
                    cancelSending(pendingMessageUuid)
                }
                .showIfPossible()
        }

        /**
         * Nothing is done on success beyond the completion action. Errors go to the error handler,
         * and destroyer owns the subscription.
         */
        fun retrySending(pendingMessageUuid: String) {
            messageController.retrySending(pendingMessageUuid)
                .subscribe(
                    RetrySendingCompletedAction,
                    SentErrorHandlerReference(errorHandler)
                ).ownedBy(destroyer)
        }

        /**
         * Removes the pending message through the controller. Errors go to the error handler and
         * destroyer owns the subscription.
         */
        fun cancelSending(pendingMessageUuid: String) {
            messageController.deletePendingMessage(pendingMessageUuid)
                .subscribe(
                    CancelSendingCompletedAction,
                    SentErrorHandlerReference(errorHandler)
                ).ownedBy(destroyer)
        }

        /**
         * Pending messages are always dimmed. Saved ones are dimmed only through
         * highlightLastMessage.
         */
        override fun updateViews() {
            messageView.alpha = getAlpha(!messageWrapper.isSavedMessage || (highlightLastMessage && !isLastMessage()))

            val sentMessageBubble = messageView as SentMessageBubbleView
            sentMessageBubble.setMessageReceiptBadgeVisible(isMessageReceiptsEnabled)

            // Saved messages use the shared bubble binding, plus the stored receipt state and a
            // hidden upload progress bar.
            if (messageWrapper.isSavedMessage) {
                super.updateViews()
                progressBarView.setVisible(false)

                val message = messageWrapper.message!!

                sentMessageBubble.setMessageReceiptState(message.receiptState)
            } else {
                // Pending messages have no saved Message, so this branch repeats the shared
                // binding by hand, using the local file for previews.
                val pendingMessage = messageWrapper.pendingMessage!!
                messageView.setMessageText(messageWrapper.text, messageWrapper.mentions)
                val localFile = pendingMessage.localFile

                // Pending messages cannot be translated, so the bubble is forced back to the
                // original view.
                updateTranslationViews(TranslationStatus.ORIGINAL)

                // Images get a 200 by 400 placeholder size. The progress bar is shown unless the
                // upload is waiting on the user.
                if (localFile != null && pendingMessage.fileUsageType?.isImage == true) {
                    messageView.setPhotos(listOf(Medium(
                            localFile.toString(),
                            FileUsageType.ATTACHMENT_IMAGE,
                            UPLOADING_IMAGE_PLACEHOLDER_WIDTH,
                            UPLOADING_IMAGE_PLACEHOLDER_HEIGHT
                    )))
                    messageView.setVoiceRecordings(emptyList())
                    messageView.setFiles(emptyList())
                    progressBarView.setVisible(!pendingMessage.isUserInteractionRequired)
                } else if (localFile != null && pendingMessage.fileUsageType?.isVoiceRecording == true) {
                    messageView.setVoiceRecordings(listOf(Medium(
                        "",
                        FileUsageType.VOICE_RECORDING,
                        0,
                        0,
                        pendingMessage.fileMediaDuration
                    )))
                    messageView.setPhotos(emptyList())
                    messageView.setFiles(emptyList())
                    progressBarView.setVisible(false)
                } else if (localFile != null) {
                    messageView.setPhotos(emptyList())
                    messageView.setFiles(listOf(FileAttachment(
                        localFile.toString(),
                        pendingMessage.fileName ?: "file",
                        pendingMessage.fileSize,
                        isUploading = true
                    )))
                    messageView.setVoiceRecordings(emptyList())
                    progressBarView.setVisible(false)
                } else {
                    messageView.setPhotos(emptyList())
                    messageView.setFiles(emptyList())
                    messageView.setVoiceRecordings(emptyList())
                    progressBarView.setVisible(false)
                }
                // No send time exists until the message is saved.
                messageView.timeText = "-"

                messageView.contextMenuButton.setVisible(hasContextMenuItems())

                // A message that needs user interaction is shown as FAILED, and every other
                // pending message as SENDING.
                sentMessageBubble.setMessageReceiptState(
                    if (pendingMessage.isUserInteractionRequired) {
                        MessageReceiptState.FAILED
                    } else {
                        MessageReceiptState.SENDING
                    }
                )

                showDate(messageWrapper, previousMessageWrapper)

                connectWithPreviousMessage(
                    isSameGroup = areMessagesInSameGroup(previousMessageWrapper, messageWrapper),
                    hasTimeGap = isThereATimeGap(previousMessageWrapper, messageWrapper)
                )
                connectWithNextMessage(
                    isSameGroup = areMessagesInSameGroup(messageWrapper, nextMessageWrapper),
                    hasTimeGap = isThereATimeGap(messageWrapper, nextMessageWrapper)
                )
            }
        }

        /**
         * Entries are added in this order, each only when its check passes. Pending messages get a
         * cancel entry, and saved ones get delete when deletion is enabled.
         */
        override fun showContextMenu() {
            MenuDialogBuilder(context)
                .let { if (canCopy()) it.addEntry(R.string.btn_copy_message) { copyMessageText() } else it }
                .let { if (canTranslate()) addTranslationMenuEntry(it) else it }
                .let { if (canShowMessageInfo() && messageWrapper.message?.currentReceiptState != null) it.addEntry(R.string.btn_show_message_info) { showMessageInfo(messageWrapper.message!!) } else it }
                .let { if (canCreateTaskFromMessage()) it.addEntry(R.string.btn_create_task_from_message) { openTaskEditor() } else it }
                .let { if (messageWrapper.pendingMessage?.isUserInteractionRequired == true) it.addEntry(R.string.btn_message_resend) { retrySending(messageWrapper.pendingMessage!!.uuid) } else it }
                .let { if (isPendingMessage()) it.addEntry(R.string.btn_message_delete) { cancelSending(messageWrapper.pendingMessage!!.uuid) } else it }
                .let { if (canDelete()) it.addEntry(R.string.btn_message_delete) { showDeletionConfirmationDialog(messageWrapper) } else it }
                .showIfHasEntries()
        }

        fun showContextMenu(anchor: View) {
            showContextMenu(
                anchor,
                copyAction = {
                    if (messageWrapper.isValid) {
                        copyMessageText()
                    }
                },
                showInfoAction = {
                    if (messageWrapper.isValid) {
                        showMessageInfo(messageWrapper.message!!)
                    }
                },
                writeCommentAction = { openTaskEditor() },
                retrySendingAction = {
                    if (messageWrapper.pendingMessage?.isValid == true) {
                        retrySending(messageWrapper.pendingMessage!!.uuid)
                    }
                },
                cancelSendingAction = {
                    // Unsent messages are cancelled, sent ones are deleted if allowed
                    if (messageWrapper.pendingMessage?.isValid == true) {
                        cancelSending(messageWrapper.pendingMessage!!.uuid)
                    } else if (canDelete()) {
                        showDeletionConfirmationDialog(messageWrapper)
                    } else {
                        errorHandler.handle(
                            ErrorHandler.Builder()
                                .message(R.string.error_message_already_sent_cannot_be_deleted)
                        )
                    }
                },
                permanentDeleteAction = { showDeletionConfirmationDialog(messageWrapper) }
            )
        }

        fun showContextMenu(anchor: View,
                            copyAction: () -> Unit,
                            showInfoAction: (() -> Unit)?,
                            writeCommentAction: () -> Unit,
                            retrySendingAction: () -> Unit,
                            cancelSendingAction: () -> Unit,
                            permanentDeleteAction: () -> Unit
        ) { }

        /**
         * The menu button shows for copy, translate, pending messages, deletion or message info,
         * and is hidden for emoji-only messages.
         */
        override fun hasContextMenuItems() =
            (canCopy() || canTranslate() || isPendingMessage() || canDelete() || canShowMessageInfo()) &&
                !containsEmojisOnly()

        /**
         * Message info needs a saved message and message receipts enabled.
         */
        private fun canShowMessageInfo(): Boolean {
            return messageWrapper.isSavedMessage && isMessageReceiptsEnabled
        }

        private fun isPendingMessage(): Boolean {
            return messageWrapper.isPendingMessage
        }

        /**
         * Only saved messages in conversations with message deletion enabled can be deleted.
         */
        fun canDelete(): Boolean {
            return messageWrapper.isSavedMessage && isMessageDeletionEnabled()
        }

        /**
         * The wrapper's validity is checked again when the user confirms, because the dialog can
         * stay open while the data changes. Tracking happens before the delete request, success is
         * ignored and errors go to the error handler.
         */
        fun showDeletionConfirmationDialog(messageWrapper: MessageWrapper) {
            val onConfirm = DialogInterface.OnClickListener { _, _ ->
                if (!messageWrapper.isValid) {
                    return@OnClickListener
                }
                messageController.trackMessageDeleted(messageWrapper)
                messageController.deleteMessage(messageWrapper.id!!)
                    .subscribe(
                        {},
                        errorHandler::handle
                    )
                    .ownedBy(destroyer)
            }
            AlertDialog.Builder(context)
                .setMessage(R.string.warning_delete_chat_message)
                .setPositiveButton(R.string.btn_delete, onConfirm)
                .setNegativeButton(R.string.btn_cancel, null)
                .showIfPossible()
        }
    }

    /**
     * Each feature check is false while the conversation has not loaded or the feature is missing.
     */
    fun isInlineTranslationsEnabled(): Boolean {
        return conversationData.item?.features?.inlineTranslations?.isEnabled == true
    }

    fun isCreateTaskFromMessageEnabled(): Boolean {
        return conversationData.item?.features?.createTaskFeature?.isEnabled == true
    }

    fun isMessageDeletionEnabled(): Boolean {
        return conversationData.item?.features?.deleteMessageFeature?.isEnabled == true
    }

    companion object {

        /**
         * View type ids used by getItemItemViewType and getItemViewHolder.
         */
        private const val SENT_MESSAGE_VIEW_ID = 0
        private const val RECEIVED_MESSAGE_VIEW_ID = 1
        private const val EVENT_MESSAGE_VIEW_ID = 2

        /**
         * Size given to the placeholder for an image that is still uploading.
         */
        private const val UPLOADING_IMAGE_PLACEHOLDER_WIDTH = 200
        private const val UPLOADING_IMAGE_PLACEHOLDER_HEIGHT = 400

        /**
         * Gaps longer than this between messages in one group get the wider time-gap margin.
         */
        private val TIME_GAP_BETWEEN_MESSAGES = 5.minutes

        private const val ALPHA_DIMMED = 0.5f
        private const val ALPHA_NORMAL = 1.0f

        private fun getAlpha(dimmed: Boolean) = if (dimmed) ALPHA_DIMMED else ALPHA_NORMAL

        /**
         * Returns false when either message or its created time is null. Otherwise it compares the
         * absolute difference with five minutes. Example: 10:00 and 10:06 differ by 6 minutes,
         * which is a gap, while exactly 5 minutes is not.
         */
        private fun isThereATimeGap(firstMessage: MessageWrapper?, secondMessage: MessageWrapper?): Boolean {
            val firstTime = firstMessage?.created?.time ?: return false
            val secondTime = secondMessage?.created?.time ?: return false
            return abs(firstTime - secondTime) > TIME_GAP_BETWEEN_MESSAGES.toMilliseconds
        }

        /**
         * Per-holder translation display state, switched by showTranslation,
         * handleTranslationError and the menu actions.
         */
        internal enum class TranslationStatus {
            ORIGINAL,
            LOADING,
            TRANSLATION
        }
    }
}
