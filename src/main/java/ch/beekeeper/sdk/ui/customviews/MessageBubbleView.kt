/*
 * An abstract chat message bubble that shows message text with mentions, lists of photo, file,
 * link and voice recording attachments, and a timestamp, while subclasses supply the layout
 * resource and the colors. Every attachment setter goes through applyAttachmentsToContainer, which
 * reuses child views, records which attachment types are present and stretches the bubble to the
 * parent's width while any are present. updateBubble reapplies colors, margins and background; it
 * runs in init, after setMessageText and when bubbleOrigin changes. Injection and setContentView
 * in init must come before any bound view is read.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout

import ch.beekeeper.sdk.core.model.ConversationMention
import ch.beekeeper.sdk.core.model.FileAttachment
import ch.beekeeper.sdk.core.model.Link
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dto.VoiceRecordingPlaybackState
import ch.beekeeper.sdk.ui.utils.AttachmentType
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.extensions.children
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setWidth
import ch.beekeeper.sdk.ui.utils.extensions.visible

import com.bumptech.glide.RequestManager

import io.reactivex.Observer
import io.realm.RealmObject

import javax.inject.Inject

import kotlin.properties.Delegates

import kotterknife.bindView

abstract class MessageBubbleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Only BUBBLE_ORIGIN_LEFT is compared in updateBubble, so any other value, including
         * BUBBLE_ORIGIN_RIGHT, selects the right-hand drawable.
         */
        const val BUBBLE_ORIGIN_LEFT = 1
        const val BUBBLE_ORIGIN_RIGHT = 2

        private const val MAX_BIG_EMOJI = 4
    }

    @Inject
    lateinit var colors: BeekeeperColors

    /**
     * Copied into each filled voice recording view by setVoiceRecordings, so changing it later
     * reaches those views only on the next setVoiceRecordings call.
     */
    private var eventsObserver: Observer<Any>? = null

    /**
     * Read only when applyAttachmentsToContainer has to create a new child view, so it must be
     * assigned before a setter receives more attachments than its container already holds, or the
     * lateinit access throws.
     */
    lateinit var glide: RequestManager

    internal val defaultBackgroundColor by lazy {
        color(R.color.background_low_emphasis)
    }

    private val viewMinWidth by lazy {
        dimen(R.dimen.message_text_min_width)
    }

    private val bubble: ConstraintLayout by bindView(R.id.beekeeper_message_bubble)
    private val photoListView: LinearLayout by bindView(R.id.beekeeper_message_photo_list)
    private val fileListView: LinearLayout by bindView(R.id.beekeeper_message_file_list)
    private val linkListView: LinearLayout by bindView(R.id.beekeeper_message_link_list)
    private val voiceRecordingListView: LinearLayout by bindView(R.id.beekeeper_message_voice_recording_list)
    private val timeTextView: TextView by bindView(R.id.message_time)
    internal val messageTextView: LinkifyTextView by bindView(R.id.beekeeper_message_text_content)

    val contextMenuButton: AppCompatImageButton by bindView(R.id.message_context_menu_button)

    internal val translationInfo: TextView by bindView(R.id.message_translation_info)
    internal val translationSeparator: TextView by bindView(R.id.interpunct_separator)
    internal val translationLoadingSpinner: ThemedProgressSpinner by bindView(R.id.translation_loading_spinner)

    /**
     * The observer skips updateBubble when the same origin is assigned again; the starting value
     * is left.
     */
    var bubbleOrigin: Int by Delegates.observable(BUBBLE_ORIGIN_LEFT) { _, oldValue, newValue ->
        if (oldValue != newValue) updateBubble()
    }

    /**
     * Holds each attachment type whose last list was non-empty; updateWidth reads only whether it
     * is empty.
     */
    private val attachmentTypesInUse = HashSet<AttachmentType>()

    /**
     * layoutResource and the color getters are called from here, before a subclass's own
     * initializers have run, so their overrides should not depend on subclass fields.
     */
    init {
        context.provideUIComponent().inject(this)

        setContentView(layoutResource)
        messageTextView.movementMethod = messageTextView.NoLongClickLinkMovementMethod()
        messageTextView.maxBigEmoji = MAX_BIG_EMOJI
        updateBubble()
    }

    fun getEventsObserver(): Observer<Any>? {
        return eventsObserver
    }

    fun setEventsObserver(eventsObserver: Observer<Any>?) {
        this.eventsObserver = eventsObserver
    }

    val messageText: CharSequence get() = messageTextView.text

    internal abstract val layoutResource: Int

    internal abstract fun getMentionColor(): Int

    /**
     * Attachment setters don't call updateBubble, so this margin reflects attachment visibility as
     * it was at the last updateBubble call.
     */
    private val timeTextViewTopMargin: Int get() {
        val attachmentListViews = arrayOf(linkListView, photoListView, fileListView, voiceRecordingListView)
        val anyAttachmentVisible = attachmentListViews.any { it.visible }
        return if (anyAttachmentVisible) {
            dimen(R.dimen.material_std_dim_8dp)
        } else {
            dimen(R.dimen.material_std_dim_2dp)
        }
    }

    /**
     * Photos sit 8dp below visible text, or 2dp from the top when the text is hidden because it
     * was empty.
     */
    private val photoViewTopMargin: Int get() {
        return if (messageTextView.visible) {
            dimen(R.dimen.material_std_dim_8dp)
        } else {
            dimen(R.dimen.material_std_dim_2dp)
        }
    }

    /**
     * Passing the listener to the text view and the bubble as well means a long press anywhere on
     * the message reaches the same handler.
     */
    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        super.setOnLongClickListener(listener)
        messageTextView.setOnLongClickListener(listener)
        bubble.setOnLongClickListener(listener)
    }

    fun setMessageText(
            text: CharSequence,
            mentions: List<ConversationMention> = emptyList()
    ) {
        // Visibility and text are set before updateBubble so that the photo margin and the
        // big-emoji check see the new text.
        messageTextView.visible = text.isNotEmpty()
        messageTextView.text = MentionUtils.applyConversationMentions(text, mentions, getMentionColor())
        updateBubble()
    }

    /**
     * Only views that receive a medium get the provider and the long-click forwarding; views left
     * over and reset are not touched.
     */
    fun setPhotos(media: List<Medium>, photoProvider: MediumView.PhotoProvider? = null) = applyAttachmentsToContainer(
            AttachmentType.PHOTO,
            photoListView,
            media,
            {
                with(it as MediumView) {
                    this.photoProvider = photoProvider
                    // Long clicks on a photo are handled like long clicks on the whole bubble
                    setOnLongClickListener { this@MessageBubbleView.performLongClick() }
                }
            }
    )

    fun setFiles(files: List<FileAttachment>) = applyAttachmentsToContainer(
            AttachmentType.FILE,
            fileListView,
            files
    )

    fun setLinks(links: List<Link>) = applyAttachmentsToContainer(
            AttachmentType.LINK,
            linkListView,
            links
    )

    /**
     * Each filled voice view gets the current events observer and the message UUID, which may be
     * null.
     */
    fun setVoiceRecordings(voiceRecordings: List<Medium>, messageUUID: String? = null) {
        return applyAttachmentsToContainer(
                AttachmentType.VOICE,
                voiceRecordingListView,
                voiceRecordings,
                {
                    with(it as VoiceRecordingView) {
                        this.eventsObserver = this@MessageBubbleView.eventsObserver
                        this.messageUUID = messageUUID
                    }
                }
        )
    }

    fun setVoiceRecordingState(voiceRecordingPlaybackState: VoiceRecordingPlaybackState) {
        // Every VoiceRecordingView child receives the state, including reset ones that hold no
        // recording.
        voiceRecordingListView.children.filterIsInstance(VoiceRecordingView::class.java).forEach {
            it.setVoiceRecordingState(voiceRecordingPlaybackState)
        }
    }

    /**
     * Containers only grow: with 3 children and 1 attachment, the first child is filled and the
     * other 2 are reset; with 3 children and 5 attachments, 2 views are created first and then all
     * 5 are filled. Children are cast unchecked, so each container must hold only views made by
     * the same attachment type.
     */
    private fun <T : RealmObject> applyAttachmentsToContainer(
            attachmentType: AttachmentType,
            container: ViewGroup,
            attachments: List<T>,
            attachmentViewOperation: ((AttachmentView<*>) -> Unit)? = null
    ) {
        while (container.childCount < attachments.size) {
            container.addView(attachmentType.createView(context, glide, isOnLinkColor()) as View)
        }

        val attachmentsIterator = attachments.iterator()
        // Children and attachments are paired in order, so the nth attachment always lands in the
        // nth child.
        container.children.map { it as AttachmentView<T> }.forEach {
            if (attachmentsIterator.hasNext()) {
                it.setAttachment(attachmentsIterator.next())
                attachmentViewOperation?.invoke(it)
            } else {
                it.reset()
            }
        }

        // An empty list hides the container and drops its type, which can shrink the bubble back
        // in updateWidth.
        if (attachments.isNotEmpty()) {
            attachmentTypesInUse.add(attachmentType)
            container.visible = true
        } else {
            attachmentTypesInUse.remove(attachmentType)
            container.visible = false
        }
        updateWidth()
    }

    private fun updateWidth() {
        // Text alone gives WRAP_CONTENT; once, say, a photo list is set, both this view and the
        // inner bubble become MATCH_PARENT until every attachment list is empty again.
        val width = if (attachmentTypesInUse.isEmpty()) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT
        setWidth(width)
        bubble.setWidth(width)
    }

    var timeText: CharSequence
        get() = timeTextView.text
        set(value) {
            timeTextView.text = value
        }

    internal abstract fun getBackgroundColor(): Int

    internal abstract fun isOnLinkColor(): Boolean

    internal abstract fun getPrimaryTextColor(): Int

    internal abstract fun getSecondaryTextColor(): Int

    protected fun updateBubble() {
        messageTextView.setTextColor(getPrimaryTextColor())
        messageTextView.setLinkTextColor(getPrimaryTextColor())
        timeTextView.setTextColor(getSecondaryTextColor())
        contextMenuButton.setColorFilter(getSecondaryTextColor(), PorterDuff.Mode.SRC_IN)
        translationInfo.setTextColor(getSecondaryTextColor())
        translationLoadingSpinner.color = getSecondaryTextColor()
        translationSeparator.setTextColor(getSecondaryTextColor())


        // The layout params are reassigned, not only edited, so that the view picks up the new
        // margin on the next layout pass.
        photoListView.layoutParams = (photoListView.layoutParams as LayoutParams).apply {
            topMargin = photoViewTopMargin
        }
        timeTextView.layoutParams = (timeTextView.layoutParams as LayoutParams).apply {
            topMargin = timeTextViewTopMargin
        }

        // Big-emoji-only text has no bubble background and no minimum width, so the emoji stand on
        // their own.
        if (messageTextView.isBigEmojisOnly) {
            bubble.background = null
            messageTextView.minimumWidth = 0
        } else {
            messageTextView.minimumWidth = viewMinWidth

            // The drawable is chosen by origin and then tinted with the subclass background color.
            bubble.setBackgroundResource(
                    if (bubbleOrigin == BUBBLE_ORIGIN_LEFT) R.drawable.message_bubble_left else R.drawable.message_bubble_right
            )
            bubble.background.setTint(getBackgroundColor())
        }
    }

    /**
     * Clears photos, files and links through their setters, which hides those containers and
     * resets their views; voice recordings and text are left as they are, so the width stays
     * MATCH_PARENT while recordings remain.
     */
    fun reset() {
        setPhotos(emptyList())
        setFiles(emptyList())
        setLinks(emptyList())
    }
}
