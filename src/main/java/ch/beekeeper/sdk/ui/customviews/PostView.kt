/*
 * Renders one stream post into an inflated layout and keeps its translation, poll and gallery
 * views in step with it. setPostData stores the post in postData, fetches any stored translation
 * into postTranslation, then calls updateViews, which runs each per-section update method in turn.
 * Translation state is split between postTranslation and translationLoadingIndicator, and the
 * restarter re-runs updateTranslationViews when either one notifies; the restarter is started on
 * attach and stopped on detach. Translation requests are owned by the destroyer, which is
 * destroyed on detach. onMeasure and onLayout size the gallery thumbnails as squares and place the
 * gallery over a spacer of matching height.
 */
package ch.beekeeper.sdk.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.trackPostTranslated
import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.model.PollOption
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.core.model.PostTranslation
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toStringList
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity
import ch.beekeeper.sdk.ui.activities.VideoActivity
import ch.beekeeper.sdk.ui.adapters.PostLabelAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.utils.AttachmentType
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.QuantityStrings
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import com.bumptech.glide.RequestManager
import io.reactivex.CompletableTransformer
import io.realm.RealmObject
import java.util.Date
import javax.inject.Inject
import kotterknife.bindView

/**
 * The constructor needs a translation controller and a Glide request manager, so the view is built
 * in code rather than inflated from XML; the lint suppression covers the missing standard view
 * constructors.
 */
@SuppressLint("ViewConstructor")
open class PostView(
    context: Context,
    private val translationController: TranslationController,
    private val glide: RequestManager,
) : FrameLayout(context) {

    /**
     * Filled by provideUIComponent in init before anything else runs; reading any of these
     * lateinit fields before injection would throw.
     */
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var errorHandler: ErrorHandler

    private val sectionHeader: TextView by bindView(R.id.stream_post_section_header)
    protected val likeButton: PostLikeButton by bindView(R.id.stream_post_like_button)
    protected val commentButton: View by bindView(R.id.stream_post_comment_button)
    protected val stickyView: View by bindView(R.id.post_status_sticky)
    protected val lockedView: View by bindView(R.id.post_status_locked)
    protected val actionIcon: ImageView by bindView(R.id.stream_post_action_icon)
    protected val displayName: TextView by bindView(R.id.beekeeper_stream_post_display_name)
    protected val nameExtension: TextView by bindView(R.id.beekeeper_stream_post_display_name_extension)
    protected val title: TextView by bindView(R.id.beekeeper_stream_post_title)
    protected val text: LinkifyTextView by bindView(R.id.stream_post_text)
    private val noLikesNoCommentsLabel: TextView by bindView(R.id.stream_post_no_likes_no_comments_label)
    private val likeCounter: TextView by bindView(R.id.stream_post_counter_like)
    protected val commentsHeader: View by bindView(R.id.stream_post_comments_header)
    protected val commentCounter: TextView by bindView(R.id.stream_post_counter_comment)
    private val commentsLikesDivider: TextView by bindView(R.id.stream_post_comments_likes_divider)
    protected val timeView: TextView by bindView(R.id.beekeeper_stream_post_time)
    protected val avatarView: AvatarView by bindView(R.id.beekeeper_stream_post_avatar)
    protected val pollView: PollView by bindView(R.id.beekeeper_stream_post_options)
    protected val pollButton: LoadingButton by bindView(R.id.beekeeper_stream_post_poll_button)
    protected val labelView: LabelsView by bindView(R.id.stream_post_labels)
    protected val pollOverlay: View by bindView(R.id.beekeeper_stream_post_options_overlay)

    private val galleryView: PostGalleryView by bindView(R.id.beekeeper_stream_post_photos)
    private val gallerySpace: Space by bindView(R.id.beekeeper_stream_post_photos_space)
    private val linkListView: LinearLayout by bindView(R.id.beekeeper_stream_post_link_list)
    private val fileListView: LinearLayout by bindView(R.id.beekeeper_stream_post_file_list)
    protected val translateButton: TextView by bindView(R.id.btn_translate)
    private val translationContainer: View by bindView(R.id.post_translation_container)
    private val translatedTitle: TextView by bindView(R.id.translated_post_title)
    protected val translatedText: LinkifyTextView by bindView(R.id.translated_post_text)
    private val translationLoadingSpinner: View by bindView(R.id.translation_loading_spinner)

    /**
     * Lazy, but first touched in init when it is assigned to labelView, so it is created during
     * construction.
     */
    private val labelAdapter: PostLabelAdapter by lazy { PostLabelAdapter(context) }
    /**
     * Assigned in init because it needs the glide passed to the constructor.
     */
    private val photoAdapter: PostGalleryAdapter
    /**
     * Holds the post being shown; hasItem is the null check that decides whether the whole view is
     * visible.
     */
    protected val postData = RealmSingleItemData<Post>()
    /**
     * Its data is replaced in setPostData with the controller's stored translation for the post
     * id; changes trigger updateTranslationViews through the restarter.
     */
    private val postTranslation: SingleItemWrapper<PostTranslation> = SingleItemWrapper()
    /**
     * Bound to the translation update in showTranslation; while it is in progress, clicks on the
     * translate button are ignored and the spinner is shown.
     */
    private val translationLoadingIndicator = LoadingIndicator()
    private val restarter = Restarter()
    private val destroyer = Destroyer()

    /**
     * Null is treated like false; only updateSectionHeader reads these flags, so they must be set
     * before setPostData to affect the header.
     */
    var isFirstNonStickyPostInStream: Boolean? = null
    var isFirstStickyPostInStream: Boolean? = null
    /**
     * Called with the id of the PollOption whose radio button is checked when the vote button is
     * tapped.
     */
    var pollListener: ((Int) -> Unit)? = null

    /**
     * Lazy so that colors has been injected before the link-coloured stroke is applied; the cast
     * assumes the poll_button drawable is a GradientDrawable.
     */
    protected val pollButtonBackground: Drawable by lazy {
        (drawable(R.drawable.poll_button) as GradientDrawable).apply {
            setStroke(dimen(R.dimen.cell_stroke_width), this@PostView.colors.link)
        }
    }

    init {
        // Injection must come first, because the fields used below, such as colors and
        // preferences, are lateinit.
        provideUIComponent(context).inject(this)

        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setLayoutParams(layoutParams)
        // Inflates the layout; none of the bindView fields can be read before this call.
        setContentView(R.layout.post_view)

        clipToPadding = false
        clipChildren = false
        // Stays hidden until updateViews finds a post.
        setVisible(false)

        labelView.run {
            adapter = labelAdapter
            paddingHorizontal = dimen(R.dimen.label_spacing_horizontal)
            paddingVertical = dimen(R.dimen.label_spacing_vertical)
        }

        photoAdapter = PostGalleryAdapter(context, glide, 0f)

        // The gallery's media clicks, translation changes and loading-state changes are only
        // delivered through the restarter, which onAttachedToWindow starts and
        // onDetachedFromWindow stops.
        restarter.own(RestarterUtil.attach(photoAdapter.clickedMedia, ::onClickMedia))
        restarter.own(RestarterUtil.attach(postTranslation) { updateTranslationViews() })
        restarter.own(RestarterUtil.attach(translationLoadingIndicator.onChanged) { updateTranslationViews() })
        restarter.own(pollButton)
        setupClickListeners()
    }

    /**
     * Hands the poll button's transformer to the caller so it can be applied to the vote
     * Completable.
     */
    fun getPollVoteTransformer(): CompletableTransformer = pollButton.transformer()

    protected open fun getTimeLabelText(): CharSequence {
        // Uses item!!, so this throws if no post is set; within this class it is only reached
        // through updateViews, which checks for a post first.
        val timeLabel = getTime(postData.item!!.created)
        return when {
            // For an edited post the label becomes the formatted placeholder string filled with
            // the timestamp and the edited label; otherwise it is the timestamp alone.
            postData.item?.edited != null -> {
                val messageFormat = context.getString(R.string.label_edited_placeholders)
                val editedLabel = context.getString(R.string.label_edited)
                StringFormatter.format(messageFormat, timeLabel, editedLabel)
            }
            else -> timeLabel
        }
    }

    /**
     * The button is shown only when all of these hold: the inline-translation flag is on, the post
     * has language information, LanguageUtils says that language should be translated, and there
     * is a non-empty title or text to translate.
     */
    private fun isTranslationButtonVisible(): Boolean {
        val post = postData.item ?: return false
        return preferences.featureFlags.isInlineTranslationEnabled() &&
                post.languageInformation != null &&
                LanguageUtils.shouldTranslate(context, post.languageInformation!!) &&
                (!post.title.isNullOrEmpty() || !post.text.isNullOrEmpty())
    }

    /**
     * Resets only the like button; other views are refreshed on the next setPostData.
     */
    fun onRecycled() {
        likeButton.reset()
    }

    /**
     * For an image, opens the image viewer on all media of the post with the clicked one selected,
     * or on that image alone if no post is set. For a video, the viewer opens only when the video
     * is ready. Any other medium falls back to performClick, which fires the listener set through
     * setOnClickListener.
     */
    private fun onClickMedia(mediumClicked: Medium) {
        when {
            mediumClicked.isImage -> {
                val images = postData.item?.let {
                    ImagesActivity.IntentBuilder(context).images(it.media, width)
                } ?: ImagesActivity.IntentBuilder(context).image(mediumClicked, width)

                images.selected(mediumClicked)
                    .title(postData.item?.title?.let {
                        // The title passed to the viewer has stream mentions replaced by display
                        // names; a post with no title passes an empty string.
                        MentionUtils.replaceStreamMentionsWithDisplayNames(it, postData.item!!.mentionDetails)
                    } ?: "")
                    .subtitle(postData.item?.displayName.orEmpty())
                    .startActivity(context)
            }
            mediumClicked.isVideo && mediumClicked.isReady -> {
                val intent = VideoActivity.IntentBuilder(context, mediumClicked)
                intent.startActivity(context)
            }
            else -> performClick()
        }
    }

    /**
     * A null post clears the gallery bitmaps and drops the translation. Since && binds tighter
     * than ||, a non-null post refetches the translation when none is held or when the held one
     * belongs to another post id. Example: a view rebound from post 7 to post 9 refetches, while
     * post 7 bound again keeps its translation.
     */
    fun setPostData(postData: Post?) {
        if (postData == null) {
            galleryView.clearBitmaps()
            this.postTranslation.data = null
        } else if (this.postTranslation.hasItem() &&
            this.postTranslation.item!!.id != postData.id ||
            !this.postTranslation.hasItem()
        ) {
            this.postTranslation.data =
                translationController.getPostTranslation(postData.id)
        }

        // Stored after the translation so that updateViews sees the new post and its translation
        // together.
        this.postData.item = postData
        updateViews()
    }

    /**
     * A translation counts only when its stateId equals the post's stateId. A mismatched one is
     * treated as absent: the button reads show translation and the translated views stay hidden.
     */
    private fun hasValidTranslation(): Boolean =
        preferences.featureFlags.isInlineTranslationEnabled() &&
                this.postTranslation.hasItem() &&
                this.postData.hasItem() &&
                this.postTranslation.item!!.stateId == this.postData.item!!.stateId

    /**
     * The map is handed to the gallery adapter; the photos are rebuilt only when a post is already
     * set, otherwise the next updateViews applies it.
     */
    fun setCurrentImageMap(currentImageMap: MutableMap<Int, Int>) {
        photoAdapter.currentImageMap = currentImageMap

        if (postData.hasItem()) {
            updatePhotos()
        }
    }

    fun setMarkedLabel(markedLabel: String) {
        labelAdapter.markedLabel = markedLabel
    }

    fun setCommentsHeaderVisible(visible: Boolean) {
        commentsHeader.setVisible(visible)
    }

    /**
     * Shows or hides the whole view first, then refreshes every section from the current post;
     * with no post nothing else changes.
     */
    open fun updateViews() {
        setVisible(postData.hasItem())

        val data = postData.item
        data?.let {
            updateSectionHeader()
            updateTitle()
            updateAuthorDetails()
            updateText()
            updateTime()
            updatePoll()
            updatePhotos()
            updateStickyIcon()
            updateLockedIcon()
            updateLikeButton()
            updateTranslationViews()
            updateLikeAndCommentCounters()

            applyAttachmentsToContainer(AttachmentType.FILE, fileListView, it.files)
            applyAttachmentsToContainer(AttachmentType.LINK, linkListView, it.links)
            labelAdapter.streamId = it.streamId
            labelAdapter.setLabels(it.labels.toStringList())
            labelView.setVisible(it.labels.isNotEmpty())
            // Locked posts lose their comment button; the locked icon is set separately in
            // updateLockedIcon.
            commentButton.setVisible(!it.isLocked)
        }
    }

    /**
     * A null or empty list hides the container but leaves its old views in place. Otherwise the
     * container is cleared and one view per attachment is rebuilt on every call. The unchecked
     * cast relies on createView returning an AttachmentView that accepts T.
     */
    private fun <T : RealmObject> applyAttachmentsToContainer(
        attachmentType: AttachmentType,
        container: ViewGroup,
        attachments: List<T>?
    ) {
        if (attachments.isNullOrEmpty()) {
            container.setVisible(false)
            return
        }

        container.removeAllViews()
        attachments.forEachIndexed { _, obj ->
            val view = attachmentType.createView(
                context = context,
                glide = glide
            ) as AttachmentView<T>
            view.setAttachment(obj)
            container.addView(view)
        }
        container.setVisible(true)
    }

    /**
     * The name extension is shown only when it is non-empty and hidden otherwise, so a recycled
     * view never keeps a previous post's extension.
     */
    private fun updateAuthorDetails() {
        val data = postData.item ?: return

        avatarView.setAvatarUrl(data.avatar, glide)
        displayName.text = data.displayName
        data.displayNameExtension
            .takeIf { !it.isNullOrEmpty() }
            ?.let {
                nameExtension.setVisible(true)
                nameExtension.text = data.displayNameExtension
            } ?: run {
            nameExtension.setVisible(false)
        }
    }

    /**
     * If both flags are true, the sticky title wins. The header is hidden unless one of the flags
     * is exactly true.
     */
    private fun updateSectionHeader() {
        val headerText = when {
            isFirstStickyPostInStream == true ->
                context.getString(R.string.section_title_sticky_posts)
            isFirstNonStickyPostInStream == true ->
                context.getString(R.string.section_title_non_sticky_posts)
            else -> null
        }
        sectionHeader.text = headerText
        sectionHeader.setVisible(isFirstStickyPostInStream == true || isFirstNonStickyPostInStream == true)
    }

    /**
     * An empty or null title hides the view. Otherwise mentions are styled and LinkMovementMethod
     * makes the link spans tappable.
     */
    private fun updateTitle() {
        postData.item?.title?.takeIf { it.isNotEmpty() }?.let {
            title.setVisible(true)
            setTextWithMentions(title, it)
            title.movementMethod = LinkMovementMethod.getInstance()
            title.setLinkTextColor(colors.link)
        } ?: run {
            title.setVisible(false)
        }
    }

    /**
     * Same rule as the title: empty or null text hides the view, and non-empty text gets mention
     * styling and tappable links.
     */
    protected open fun updateText() {
        val post = postData.item ?: return
        post.text.let { postText ->
            if (postText.isNullOrEmpty()) {
                text.setVisible(false)
            } else {
                text.setVisible(true)
                setTextWithMentions(text, postText)
                text.movementMethod = LinkMovementMethod.getInstance()
                text.setLinkTextColor(colors.link)
            }
        }
    }

    /**
     * Always uses the mention details of the shown post, including for translated title and text,
     * and throws if no post is set.
     */
    protected open fun setTextWithMentions(textView: TextView, text: String) {
        val mentionDetails = postData.item!!.mentionDetails
        textView.text = MentionUtils.applyStreamMentions(text, mentionDetails, colors.link)
    }

    private fun updateTime() {
        timeView.text = getTimeLabelText()
    }

    private fun getTime(time: Date): String = DateUtils.getFormattedTimestamp(
        context,
        time
    )

    /**
     * Example: 3 likes and 0 comments shows only the like counter; the divider needs both counts
     * above zero, and the no-likes-no-comments label needs both at zero.
     */
    private fun updateLikeAndCommentCounters() {
        postData.item?.let {
            val likeCount = it.likeCount
            likeCounter.text =
                QuantityStrings.get(context, R.plurals.label_likes_count, likeCount)
            likeCounter.setVisible(likeCount > 0)
            val commentCount = it.commentCount
            commentCounter.text =
                QuantityStrings.get(context, R.plurals.label_comments_count, commentCount)
            commentCounter.setVisible(commentCount > 0)

            commentsLikesDivider.setVisible(likeCount > 0 && commentCount > 0)
            noLikesNoCommentsLabel.setVisible(likeCount == 0 && commentCount == 0)
        }
    }

    /**
     * pollView.tag serves as a flag meaning the vote button has been enabled by a selection. It is
     * reset to false on each update, so the next checked change animates the button in.
     */
    protected open fun updatePoll() {
        postData.item?.let {
            pollView.setOptions(it.options, it.isVoted, it.voteCount, colors.link, true)
            pollView.tag = false

            // The vote button appears only for an unvoted poll that has options; otherwise it is
            // hidden and its listener and background are removed.
            if (!it.isVoted && it.options.isNotEmpty()) {
                pollButton.background = pollButtonBackground
                pollButton.setVisible(true)
                pollButton.setText(R.string.btn_vote)
                // The tapped option is read from the tag of the checked radio button, which must
                // hold a PollOption.
                pollButton.setOnClickListener {
                    val checkedRadioButton =
                        pollView.findViewById<View>(pollView.checkedRadioButtonId)
                    val pollOption = checkedRadioButton!!.tag as PollOption
                    pollListener?.invoke(pollOption.id)
                }
                // Must come after setOnClickListener, because Android's setOnClickListener makes
                // the view clickable; this call then sets clickability from whether an option is
                // already checked.
                updatePollButton(isChecked = pollView.checkedRadioButtonId != View.NO_ID)

                // On the first checked change after an update, the button becomes clickable and
                // fades from 0.3 to full alpha over 200 ms, and fillAfter keeps the end state.
                // Later changes skip this because the tag is already true.
                pollView.setOnCheckedChangeListener { _, _ ->
                    val isVoteButtonEnabled = pollView.tag as Boolean
                    if (!isVoteButtonEnabled) {
                        pollView.tag = true
                        pollButton.isClickable = true
                        pollButton.alpha = 1.0f

                        val animation = AlphaAnimation(0.3f, 1.0f)
                        animation.fillAfter = true
                        animation.duration = 200L

                        pollButton.startAnimation(animation)
                    }
                }
            } else {
                pollButton.setOnClickListener(null)
                pollButton.setVisible(false)
                pollButton.background = null
            }

            // The overlay is hidden on every update; it only forwards clicks set through
            // setOnClickListener.
            pollOverlay.setVisible(false)
        }
    }

    /**
     * An unchecked poll leaves the button dimmed to 0.3 alpha and not clickable.
     */
    private fun updatePollButton(isChecked: Boolean) {
        pollButton.isClickable = isChecked
        pollButton.alpha = if (isChecked) 1.0f else 0.3f
    }

    /**
     * Shows the gallery and its spacer only when the post has media, and re-sets the adapter on
     * each call so the new post is displayed. The square item sizes are applied later in
     * onMeasure.
     */
    private fun updatePhotos() {
        if (hasGallery()) {
            galleryView.setVisible(true)
            gallerySpace.setVisible(true)

            dimen(R.dimen.material_std_dim_16dp).let {
                galleryView.setPadding(it, 0, it, 0)
            }

            galleryView.overScrollMode = View.OVER_SCROLL_NEVER
            galleryView.isVerticalScrollBarEnabled = false
            galleryView.isHorizontalScrollBarEnabled = false

            photoAdapter.setPost(postData.item)
            galleryView.adapter = photoAdapter
        } else {
            galleryView.setVisible(false)
            gallerySpace.setVisible(false)
        }
    }

    private fun updateStickyIcon() {
        stickyView.setVisible(postData.item?.isSticky == true)
    }

    private fun updateLockedIcon() {
        lockedView.setVisible(postData.item?.isLocked == true)
    }
    
    private fun updateLikeButton() {
        likeButton.isLiked = postData.item?.isLikedByUser == true
    }

    /**
     * Example: while loading, the button reads hide translation and the container shows only the
     * spinner. Once a valid translation has loaded, the translated title and text appear wherever
     * they are non-empty. Without a valid translation and with nothing loading, the container is
     * hidden and the button reads show translation.
     */
    protected open fun updateTranslationViews() {
        translateButton.setTextColor(colors.link)
        translateButton.setVisible(isTranslationButtonVisible())

        translateButton.setText(
            if (hasValidTranslation() || translationLoadingIndicator.isInProgress) {
                R.string.btn_hide_translation
            } else {
                R.string.btn_show_translation
            }
        )

        translationContainer.setVisible(hasValidTranslation() || translationLoadingIndicator.isInProgress)
        translationLoadingSpinner.setVisible(translationLoadingIndicator.isInProgress)

        if (hasValidTranslation() && !translationLoadingIndicator.isInProgress) {
            if (postTranslation.item?.title.isNullOrEmpty()) {
                translatedTitle.setVisible(false)
            } else {
                setTextWithMentions(translatedTitle, postTranslation.item!!.title!!)
                translatedTitle.movementMethod = LinkMovementMethod.getInstance()
                translatedTitle.setLinkTextColor(colors.link)
                translatedTitle.setVisible(true)
            }
            if (postTranslation.item?.text.isNullOrEmpty()) {
                translatedText.setVisible(false)
            } else {
                setTextWithMentions(translatedText, postTranslation.item!!.text!!)
                translatedText.movementMethod = LinkMovementMethod.getInstance()
                translatedText.setLinkTextColor(colors.link)
                translatedText.setVisible(true)
            }
        } else {
            translatedTitle.setVisible(false)
            translatedText.setVisible(false)
        }
    }

    /**
     * The feature flag is read once, during construction; a later change to it does not add or
     * remove the likes-list click handler.
     */
    private fun setupClickListeners() {
        if (preferences.featureFlags.canViewListOfLikes()) {
            ViewUtils.setOnClickListener(likeCounter) {
                postData.item?.let {
                    StreamPostLikesActivity.IntentBuilder(context, it.id).startActivity(context)
                }
            }
        }

        // Opens the author's profile link; does nothing when there is no post or the post has no
        // userId.
        avatarView.setOnClickListener {
            val post = postData.item ?: return@setOnClickListener
            val id = post.userId ?: return@setOnClickListener
            LinkHandler.handle(context, UrlRepository.profileUrl(id))
        }

        translateButton.setOnClickListener { onTranslateButtonClicked() }
    }

    /**
     * Taps on the title and on the poll overlay are routed to the same listener as taps on the
     * post itself.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        title.setOnClickListener(listener)
        pollOverlay.setOnClickListener(listener)
    }

    /**
     * Wraps the lambda in an OnClickListener; passing null removes the listener.
     */
    fun setOnLikeButtonClickListener(listener: ((View) -> Unit)?) {
        likeButton.setOnClickListener(listener?.let { OnClickListener { listener(it) } })
    }

    open fun setOnCommentButtonClickListener(listener: ((View) -> Unit)?) {
        commentButton.setOnClickListener(listener?.let { OnClickListener { listener(it) } })
    }

    fun setActionButtonClickListener(listener: ((View) -> Unit)?) {
        actionIcon.setOnClickListener(listener?.let { OnClickListener { listener(it) } })
    }

    /**
     * Ignored while a translation is loading. Otherwise toggles: with a valid translation it hides
     * it, without one it fetches one.
     */
    private fun onTranslateButtonClicked() {
        if (!translationLoadingIndicator.isInProgress) {
            if (hasValidTranslation()) {
                hideTranslation()
            } else {
                showTranslation()
            }
        }
    }

    /**
     * Views are refreshed before the request starts. The analytics event is sent only when a fetch
     * is really needed. A failed fetch hides the translation again and shows the load-failure
     * message, ignoring offline errors. The subscription belongs to the destroyer, so it is
     * disposed on detach.
     */
    private fun showTranslation() {
        updateTranslationViews()
        if (!hasValidTranslation()) {
            postData.item?.let {
                analytics.trackPostTranslated(
                    post = it,
                    targetLanguage = translationController.targetLanguage
                )
            }
            translationController.update(postTranslation)
                .bindLoadingIndicator(translationLoadingIndicator)
                .subscribe({}, {
                    hideTranslation()
                    errorHandler.handle(
                        ErrorHandler.Builder(it)
                            .ignoreOffline()
                            .message(R.string.error_failed_to_load_translation)
                    )
                })
                .ownedBy(destroyer)
        }
    }

    /**
     * Deletes the stored translation for the current post; it does not touch the views directly.
     * Failures go to the error handler.
     */
    private fun hideTranslation() {
        postData.item?.let {
            translationController.deletePostTranslation(it.id)
                .subscribe({}, { errorHandler.handle(it) })
                .ownedBy(destroyer)
        }
    }

    /**
     * A first measure gives the gallery width. Each thumbnail is then made square at that width
     * minus a reduction that depends on whether there is one image or several. Example: a 1000 px
     * gallery with a 200 px reduction gives 800 px squares and an itemWidth of 800 plus padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (hasGallery()) {
            val padding = dimen(R.dimen.material_std_dim_8dp)

            val width = if (galleryView.imageCount == 1) {
                dimen(R.dimen.post_image_width_reduction_single)
            } else {
                dimen(R.dimen.post_image_width_reduction_multiple)
            }.let {
                galleryView.measuredWidth - it
            }

            // Relies on the gallery's first child being a LinearLayout that holds the thumbnails;
            // every thumbnail except the last gets a right margin equal to padding.
            with(galleryView.getChildAt(0) as LinearLayout) {
                val count = childCount
                for (i in 0 until count) {
                    with(getChildAt(i).layoutParams as LinearLayout.LayoutParams) {
                        this.width = width
                        height = width
                        setMargins(
                            0,
                            0,
                            if (i == count - 1) 0 else padding,
                            0
                        )
                        getChildAt(i).layoutParams = this
                    }
                }
            }
            galleryView.itemWidth = width + padding

            // The spacer takes the thumbnail height so the layout leaves room for the gallery
            // placed over it in onLayout.
            if (gallerySpace.visibility == View.VISIBLE) {
                with(gallerySpace) {
                    with(layoutParams) {
                        height = width
                        layoutParams = this
                    }
                }
            }
            // Measures a second time so the new thumbnail and spacer sizes take effect within this
            // same pass.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * True only when the current post has at least one medium; this decides both gallery
     * visibility and the extra sizing work.
     */
    private fun hasGallery(): Boolean = postData.item?.media != null && postData.item!!.media.size > 0

    /**
     * After normal layout, the gallery is moved to start at the spacer's top and spans the
     * left-to-right bounds passed to this view.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (hasGallery()) {
            galleryView.layout(
                left, gallerySpace.top,
                right,
                gallerySpace.top + galleryView.height
            )
        }
    }

    /**
     * Begins delivering the subscriptions owned by the restarter.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restarter.start()
    }

    /**
     * Stops those subscriptions and disposes any translation requests owned by the destroyer.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        restarter.stop()
        destroyer.destroy()
    }
}
