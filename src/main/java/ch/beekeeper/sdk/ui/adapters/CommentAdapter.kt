/*
 * Shows a list of comments in a RecyclerView, one row per comment, with likes, an avatar, the
 * edited time and an optional inline translation. Each ViewHolder keeps the bound comment in
 * commentData and its stored translation in translationData, and every click handler and view
 * update reads from these two. Changes to translationData and to the translation loading indicator
 * both call updateTranslationViews, so fetching, hiding or failing a translation redraws the row
 * without a rebind. Clicks are passed to the listener properties the host sets. Translation
 * subscriptions from every row are held by one destroyer, which destroy() releases.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.trackCommentTranslated
import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.model.Comment
import ch.beekeeper.sdk.core.model.CommentTranslation
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.LinkifyTextView
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import com.bumptech.glide.RequestManager
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import javax.inject.Inject
import kotterknife.bindView

class CommentAdapter(
    private val context: Context,
    private val translationController: TranslationController,
    private val glide: RequestManager,
) : ListDataAdapter<Comment>(),
    Destroyable {

    /**
     * Filled by the inject call in init, which runs before any ViewHolder is created; ViewHolder
     * init reads colors, so the injection must come first.
     */
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var preferences: UserPreferences

    /**
     * Owns the fetch and delete subscriptions started by every row, so destroy() can cancel all of
     * them at once.
     */
    private val destroyer = Destroyer()

    /**
     * Read only when a row is bound, so changing it does not redraw rows already on screen until
     * they are bound again.
     */
    var highlightedCommentId: Int? = null
    /**
     * Each listener may be null, in which case the matching click does nothing.
     */
    var actionButtonClickListener: ((Comment) -> Unit)? = null
    var likeButtonClickListener: ((Comment) -> Unit)? = null
    var likeCounterClickListener: ((Comment) -> Unit)? = null
    /**
     * Receives the comment author's userId, not the Comment.
     */
    var avatarClickListener: ((String) -> Unit)? = null

    init {
        provideUIComponent(context).inject(this)
        // Stable ids rely on getItemIdAt giving each comment its own id, so two comments with
        // equal ids would be treated as the same item.
        setHasStableIds(true)
    }

    override fun getItemIdAt(position: Int) = getItemAt(position).id.toLong()

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // A null highlightedCommentId never equals an Int id, so no row gets the marker.
        getItemAt(position).run { holder.setComment(this, highlightedCommentId == this.id) }
    }

    /**
     * Scans the positions in order and returns the first match, or null if none. For ids [7, 9,
     * 12], looking up 9 gives 1 and looking up 5 gives null.
     */
    fun getPositionOfComment(commentId: Int) = (0.until(itemCount))
        .find { getItem(it)?.id == commentId }

    override fun destroy() {
        destroyer.destroy()
    }

    inner class ViewHolder(parent: ViewGroup) :
        BaseViewHolder(R.layout.post_comment, parent) {
        /**
         * Holds the comment from the latest setComment, so a recycled holder's clicks act on the
         * comment now shown, not an earlier one.
         */
        val commentData = RealmSingleItemData<Comment>()
        private val translationData = SingleItemWrapper<CommentTranslation>()
        /**
         * Marks a translation fetch as in progress; the view update and the tap guard both read
         * isInProgress.
         */
        private val translationLoadingIndicator = LoadingIndicator()

        private val likeCounter: TextView by bindView(R.id.comment_like_counter)
        private val likeIcon: ImageView by bindView(R.id.comment_like_icon)
        private val likeCounterClickableArea: View by bindView(R.id.comment_like_counter_clickable_area)
        private val likeButton: TextView by bindView(R.id.comment_like_button)
        private val likeGroup: Group by bindView(R.id.comment_like_group)
        private val avatar: AvatarView by bindView(R.id.comment_avatar)
        private val displayName: TextView by bindView(R.id.comment_display_name)
        private val displayNameExtension: TextView by bindView(R.id.comment_display_name_extension)
        private val text: LinkifyTextView by bindView(R.id.comment_text)
        private val timeView: TextView by bindView(R.id.comment_time)
        private val marker: View by bindView(R.id.comment_marker)
        private val translateButton: TextView by bindView(R.id.comment_translate_button)
        private val translationContainer: LinearLayout by bindView(R.id.comment_translation_container)
        private val translatedText: LinkifyTextView by bindView(R.id.comment_translated_text)
        private val translationLoadingSpinner: View by bindView(R.id.comment_translation_loading_spinner)
        private val contextMenu: View by bindView(R.id.comment_context_menu)

        init {
            text.movementMethod = LinkMovementMethod.getInstance()
            text.setLinkTextColor(colors.link)
            likeButton.setTextColor(colors.link)

            // Both subscriptions are owned by the holder's restarter, so the translation views
            // redraw whenever the stored translation or the loading state changes.
            restarter.own(RestarterUtil.attach(translationData, ::updateTranslationViews))
            restarter.own(
                RestarterUtil.attach(
                    translationLoadingIndicator.onChanged,
                    { updateTranslationViews() }
                )
            )

            contextMenu.setOnClickListener { onActionIconClicked() }
            likeButton.setOnClickListener { onLikeViewClicked() }
            likeCounterClickableArea.setOnClickListener { onLikeCounterClicked() }
            translateButton.setOnClickListener { onTranslateButtonClicked() }
        }

        /**
         * Returns false when the feature flag is off, when no comment is bound or when the comment
         * has no language information.
         */
        private fun isTranslationButtonVisible(): Boolean {
            if (preferences.featureFlags.isInlineTranslationEnabled() &&
                commentData.item?.languageInformation?.let { LanguageUtils.shouldTranslate(context, it) } == true
            ) return true

            return false
        }

        fun onActionIconClicked() {
            commentData.item?.let { actionButtonClickListener?.invoke(it) }
        }

        fun onLikeViewClicked() {
            commentData.item?.let { likeButtonClickListener?.invoke(it) }
        }

        fun onLikeCounterClicked() {
            val comment = commentData.item
            // Ignored when the comment has no likes or the user may not see the list of likers,
            // even though the click area may still be shown.
            if (comment != null && comment.likeCount > 0 && preferences.featureFlags.canViewListOfLikes()) {
                likeCounterClickListener?.invoke(comment)
            }
        }

        fun onTranslateButtonClicked() {
            // Taps during a fetch are ignored, so only one request runs at a time. Otherwise the
            // button toggles: a valid translation is deleted, and a missing one is fetched.
            if (translationLoadingIndicator.isInProgress) return
            if (hasValidTranslation()) {
                hideTranslation()
            } else {
                showTranslation()
            }
        }

        private fun showTranslation() {
            // Redraws before the request starts, so the row reflects the current state before the
            // loading indicator switches on.
            updateTranslationViews()

            if (!hasValidTranslation()) {
                // On success only the analytics event is sent here; the row is redrawn by the
                // listeners attached in init. On failure, any stored translation is removed and
                // the error is reported, with offline errors left unreported.
                translationController.update(translationData)
                    .bindLoadingIndicator(translationLoadingIndicator)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        commentData.item?.let { comment ->
                            analytics.trackCommentTranslated(
                                comment,
                                LanguageUtils.getTranslationTargetLanguage(context)
                            )
                        }
                    }, {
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
         * A translation counts only if its stateId matches the comment's. For a comment at stateId
         * 3 and a translation stored at stateId 2, this returns false, so the button offers to
         * show the translation and a tap fetches it again.
         */
        private fun hasValidTranslation(): Boolean {
            val comment = commentData.item
            val translation = translationData.item
            return if (comment != null && translation != null && preferences.featureFlags.isInlineTranslationEnabled()) {
                comment.stateId == translation.stateId
            } else false
        }

        /**
         * Hides the translation by deleting the stored one for this comment id, not by setting a
         * local flag; delete errors go to errorHandler.
         */
        fun hideTranslation() {
            commentData.item?.let {
                translationController.deleteCommentTranslation(it.id)
                    .subscribe({}, errorHandler::handle)
                    .ownedBy(destroyer)
            }
        }

        fun setComment(comment: Comment, highlighted: Boolean) {
            // Must come before the translation lookup and the view updates, because
            // hasValidTranslation, updateLikes and updateTranslationViews all read
            // commentData.item.
            commentData.item = comment
            translationData.data = translationController.getCommentTranslation(comment.id)

            avatar.setAvatarUrl(comment.avatar, glide)
            displayName.text = comment.displayName
            displayNameExtension.text = comment.displayNameExtension.orEmpty()
            displayNameExtension.setVisible(!comment.displayNameExtension.isNullOrEmpty())
            text.text = MentionUtils.applyStreamMentions(
                comment.text.orEmpty(),
                comment.mentionDetails,
                colors.link
            )
            if (!comment.userId.isNullOrEmpty()) {
                // An empty or null userId clears the listener, so the avatar of an author without
                // an id does not respond to taps.
                ViewUtils.setOnClickListener(avatar, { avatarClickListener?.invoke(comment.userId!!) })
            } else {
                ViewUtils.setOnClickListener(avatar, null)
            }

            // Edited comments put the creation time and the edited label into the placeholder
            // string; unedited ones show only the creation time.
            val time = if (comment.edited != null) {
                StringFormatter.format(
                    context.getString(R.string.label_edited_placeholders),
                    getTime(comment.created),
                    context.getString(R.string.label_edited)
                )
            } else {
                getTime(comment.created)
            }
            timeView.text = time

            marker.setVisible(highlighted)

            updateLikes()
            updateTranslationViews()
        }

        private fun getTime(date: Date): String {
            return DateUtils.getFormattedTimestamp(context, date)
        }

        /**
         * The counter group is hidden at zero likes. The icon, counter colour, button colour and
         * button text all switch together on isLikedByUser.
         */
        private fun updateLikes() {
            commentData.item?.let {
                likeCounter.text = it.likeCount.toString()
                likeGroup.setVisible(it.likeCount > 0)

                if (it.isLikedByUser) {
                    likeIcon.setImageDrawable(likedDrawable)
                    likeCounter.setTextColor(likedColor)
                    likeButton.setTextColor(likedColor)
                    likeButton.setText(R.string.btn_unlike)
                } else {
                    likeIcon.setImageDrawable(likeDrawable)
                    likeCounter.setTextColor(likeColor)
                    likeButton.setTextColor(likeColor)
                    likeButton.setText(R.string.btn_like)
                }
            }
        }

        /**
         * Computes button text, container, spinner and translated text from two inputs. While a
         * fetch runs, the container and spinner show, the text hides and the button reads hide
         * translation. When a valid translation is present and no fetch is running, the spinner
         * hides and the mention-formatted text shows. With neither, the container hides and the
         * button reads show translation.
         */
        fun updateTranslationViews() {
            commentData.item?.let { comment ->
                translateButton.setVisible(isTranslationButtonVisible())
                translateButton.setText(
                    if (!hasValidTranslation() && !translationLoadingIndicator.isInProgress) R.string.btn_show_translation else R.string.btn_hide_translation
                )
                translateButton.setTextColor(colors.link)
                translationContainer.setVisible(hasValidTranslation() || translationLoadingIndicator.isInProgress)
                translationLoadingSpinner.setVisible(translationLoadingIndicator.isInProgress)

                if (hasValidTranslation() && !translationLoadingIndicator.isInProgress) {
                    // The non-null assertion relies on hasValidTranslation having checked that
                    // translationData.item is set.
                    val translatedTextValue = translationData.item!!.text.orEmpty()
                    translatedText.text = MentionUtils.applyStreamMentions(
                        translatedTextValue,
                        comment.mentionDetails,
                        colors.link
                    )
                    translatedText.movementMethod = LinkMovementMethod.getInstance()
                    translatedText.setLinkTextColor(colors.link)
                    translatedText.setVisible(true)
                } else {
                    translatedText.setVisible(false)
                }
            }
        }
    }

    /**
     * Both colours are lazy, so they are read on first use, after injection has set colors.
     */
    private val likeColor: Int by lazy { context.color(R.color.action_button) }
    private val likedColor: Int by lazy { colors.link }

    /**
     * Both drawables are fetched again on every access, and the liked one is tinted with the link
     * colour each time.
     */
    private val likeDrawable: Drawable
        get() = context.drawable(R.drawable.ic_thumb_up)
    private val likedDrawable: Drawable
        get() = context.drawable(R.drawable.ic_thumb_up_filled).apply {
            setTint(likedColor)
        }
}
