/*
 * Shows one post as the header row of a comment list and lets the user act on the post and its
 * comments. onCreate builds the views, wires the listeners and attaches callbacks to postData,
 * streamData and comments; two DataLoaders refresh the post and the comments, and each change
 * flows back through those callbacks. onPostChanged renders the post, resolves its stream (which
 * sets the title and the real-time channel) and runs the intent's initial action once.
 * Controllers, dialogs and subscriptions are owned by destroyer, while the attachments are owned
 * by restarter, whose start and stop switch them on and off. Unsent comment text is restored from
 * DraftsDatabase in onCreate and saved back on every pause.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.analytics.domains.trackCommentDeleted
import ch.beekeeper.sdk.core.analytics.domains.trackCommentLiked
import ch.beekeeper.sdk.core.analytics.domains.trackCommentReported
import ch.beekeeper.sdk.core.analytics.domains.trackCommentUnliked
import ch.beekeeper.sdk.core.analytics.domains.trackPostLiked
import ch.beekeeper.sdk.core.analytics.domains.trackPostUnliked
import ch.beekeeper.sdk.core.analytics.domains.trackPostVotedOnPoll
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.database.DraftsDatabase
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.model.Comment
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.core.model.StreamRealmModel
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateConnection
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.CommentAdapter
import ch.beekeeper.sdk.ui.adapters.StreamMentionSuggestionAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.EndlessScrollListener
import ch.beekeeper.sdk.ui.controllers.CommentController
import ch.beekeeper.sdk.ui.controllers.DataIterator
import ch.beekeeper.sdk.ui.controllers.DataIteratorWithLoadingIndicator
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.PostView
import ch.beekeeper.sdk.ui.customviews.StreamMentionEditText
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.StreamPostActivityActionListDialog
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDTO
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.showSoftKeyboard
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import javax.inject.Inject
import kotterknife.bindView

/**
 * A post with its comments. The user can like the post and its comments, vote on its poll, write a
 * comment (kept as a draft while the screen is left) and reach the post and comment actions.
 */
class StreamPostActivity : BaseActivity() {

    companion object {
        val transitionIn = R.anim.slide_in_right

        private const val EXTRA_POST_ID = "ch.beekeeper.sdk.ui.activities.StreamPostActivity.postId"
        private const val EXTRA_CURRENT_IMAGE = "ch.beekeeper.sdk.ui.activities.StreamPostActivity.currentImage"
        private const val EXTRA_INITIAL_ACTION = "ch.beekeeper.sdk.ui.activities.StreamPostActivity.initialAction"
        private const val EXTRA_COMMENT_ID = "ch.beekeeper.sdk.ui.activities.StreamPostActivity.commentId"

        /**
         * Together with postId this keys the draft in DraftsDatabase, so each post keeps its own
         * unsent comment text.
         */
        private const val DRAFT_TYPE = "ch.beekeeper.sdk.ui.activities.StreamPostActivity.post"

        /**
         * The user selector is started with this code from the comment input's search requests,
         * and onActivityResult turns its result into a mention.
         */
        private const val REQUEST_MENTION_IN_COMMENT = 1

        /**
         * The request code StreamPostActivityActionListDialog starts the stream picker with.
         */
        private const val REQUEST_MOVE_POST = 2

        /**
         * Given to EndlessScrollListener as its threshold for asking commentIterator for the next
         * page of comments.
         */
        private const val COMMENT_FETCH_MORE_THRESHOLD = 5
    }

    /**
     * What the screen does once the post is loaded, besides showing it.
     */
    enum class InitialAction {
        /**
         * IntentBuilder stores the constant's name as a string, and performInitialActionIfNeeded
         * reads it back with valueOf, which throws IllegalArgumentException for a name that is not
         * a constant here; renaming a constant therefore breaks intents built with the old name.
         */
        COMMENT, EDIT, DELETE
    }

    /**
     * Read once in setupCommentBar to fill the input, and written on every pause.
     */
    @Inject
    lateinit var drafts: DraftsDatabase

    /**
     * A filter is registered here while the screen is started, so pushes about this post are held
     * back.
     */
    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    /**
     * Only needed by the mention suggestion adapter.
     */
    @Inject
    lateinit var profileService: ProfileServiceProvider

    override val transitionOut = R.anim.slide_out_right

    /**
     * Required extra set by IntentBuilder; it keys the post, the comments, the draft and the push
     * filter.
     */
    private val postId: Int by bindExtra(EXTRA_POST_ID)
    /**
     * Defaults to 0 and only seeds PostView's image map for this post.
     */
    private val currentImage: Int by bindExtra(EXTRA_CURRENT_IMAGE, 0)
    /**
     * Null when no initial action was requested; otherwise a name of an InitialAction constant.
     */
    private val initialAction: String? by bindOptionalExtra(EXTRA_INITIAL_ACTION)
    /**
     * Null means no comment is highlighted and no scrolling to a comment happens.
     */
    private val commentId: Int? by bindOptionalExtra(EXTRA_COMMENT_ID)

    /**
     * Shared by the post refresh, comment paging, likes, deletes, reports and the post action
     * dialogs; the progress bar follows it.
     */
    val loadingIndicator = LoadingIndicator()

    /**
     * Controllers are created on first use and handed to destroyer, so they are destroyed together
     * with the screen.
     */
    internal val postController by lazy { destroyer.own(PostController(context)) }
    internal val commentController by lazy { destroyer.own(CommentController(context)) }
    private val translationController by lazy { destroyer.own(TranslationController(context)) }
    private val userController by lazy { destroyer.own(UserController(context)) }
    private val streamController by lazy { destroyer.own(StreamController(context)) }

    /**
     * First read in onCreate, when the restarter attachment is made, so the lookup happens only
     * once the content view exists.
     */
    private val postData: SingleItemData<Post> by lazy { postController.getPost(postId) }
    private val comments: ListData<Comment> by lazy { commentController.getComments(postId) }
    private val userData: SingleItemData<User> by lazy { userController.currentUser }
    /**
     * Its data is replaced in checkForStream whenever the post's stream changes; the callback
     * attached in onCreate then updates the title and the channel.
     */
    private val streamData = SingleItemWrapper<StreamRealmModel>()

    /**
     * Follows the channel of the post's stream, so new comments and changes of the post arrive
     * while the screen is open.
     */
    private val streamChannelConnection by lazy { destroyer.own(RealTimeUpdateConnection(this)) }

    /**
     * Pages through the comments with loadingIndicator; reset(true) is called by the comment
     * DataLoader, and the endless scroll listener asks it for more.
     */
    private val commentIterator: DataIterator by lazy {
        DataIteratorWithLoadingIndicator(commentController, comments, loadingIndicator)
    }

    private val commentList: RecyclerView by bindView(R.id.stream_post_comments)
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    private val commentBar: View by bindView(R.id.stream_post_comment_bar)
    private val commentInput: StreamMentionEditText by bindView(R.id.stream_post_comment_input)
    private val sendButton: View by bindView(R.id.stream_post_comment_send)

    /**
     * Built in setupPostView, which must run before setupCommentList because the list uses it as
     * its header.
     */
    private lateinit var postView: PostView
    /**
     * Assigned in setupCommentList; setupCommentClickListeners and scrollToCommentIfNeeded use it
     * afterwards, so their order in onCreate matters.
     */
    private lateinit var adapter: CommentAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private val mentionSuggestionAdapter by lazy { StreamMentionSuggestionAdapter(context, glide, profileService) }

    /**
     * Set once the post was shown, so a post that disappears afterwards (deleted) closes the screen.
     */
    private var isPostShown = false
    /**
     * Starts as isRecreated in onCreate and turns true on the first run, so the initial action
     * runs once per screen.
     */
    private var isInitialActionDone = false
    /**
     * Set once the linked comment was found and scrolled to, so later comment updates do not move
     * the list again.
     */
    private var isScrolledToComment = false

    /**
     * Global admins, and admins or moderators of the post's stream. While the stream is unknown,
     * only the global admin flag counts.
     */
    val hasStreamModeratorPermissions: Boolean
        get() = userData.item?.isAdmin == true ||
                streamData.item?.self?.isStreamAdmin == true ||
                streamData.item?.self?.isStreamModerator == true

    /**
     * Sets up views and listeners first, then attaches the data callbacks and loaders that fill
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the base class already finished the screen, nothing is set up and no content view is
        // set.
        if (isFinishing) return

        setContentView(R.layout.stream_post_activity)

        // A recreated screen already ran its initial action.
        isInitialActionDone = isRecreated

        // Order matters: setupPostView creates the header used by setupCommentList, and
        // setupCommentList creates the adapter that setupCommentClickListeners configures.
        setupPostView()
        setupCommentList()
        setupCommentBar()
        setupClickListeners()
        setupCommentClickListeners()
        setupPollListener()
        setupPushNotificationFilter()

        // The progress bar follows loadingIndicator; the returned handle is owned by destroyer.
        destroyer.own(progressBar.attachLoadingIndicator(loadingIndicator))

        // Each attachment is owned by restarter, so its callback is active only between
        // restarter's start and stop.
        restarter.own(RestarterUtil.attach(postData) { onPostChanged() })
        restarter.own(RestarterUtil.attach(streamData) {
            updateTitle()
            updateStreamChannelConnection()
        })
        // Every change of the comment list retries the scroll, until the linked comment shows up.
        restarter.own(RestarterUtil.attach(comments) { scrollToCommentIfNeeded() })

        // The loader passes its retry count; only the first attempt (retry 0) reports an error, so
        // later retries fail quietly.
        restarter.own(DataLoader(context) { retry ->
            postController.update(postData)
                .bindLoadingIndicator(loadingIndicator)
                .doOnError { if (retry == 0) errorHandler.handle(it) }
        })
        // Comments are reloaded only when shouldUpdate emits true, and reset(true) starts paging
        // over from the first page.
        restarter.own(DataLoader(context) { retry ->
            commentController.shouldUpdate(comments).onTrue {
                commentIterator.reset(true)
                    .doOnError { if (retry == 0) errorHandler.handle(it) }
            }
        })

        // Until the stream is known, the title is the generic streams title.
        updateTitle()
    }

    private fun setupPostView() {
        postView = PostView(context, translationController, glide)
        // The map holds one entry, this post's starting image index.
        postView.setCurrentImageMap(mutableMapOf(postId to currentImage))
        postView.setCommentsHeaderVisible(true)
    }

    private fun setupCommentList() {
        // The adapter is owned by both restarter and destroyer, so it follows start and stop as
        // well as destruction.
        adapter = destroyer.own(restarter.own(CommentAdapter(context, translationController, glide)))
        adapter.setItems(comments)
        adapter.headerView = postView
        // Null when the intent carried no comment id.
        adapter.highlightedCommentId = commentId

        layoutManager = NPALinearLayoutManager(context)
        commentList.layoutManager = layoutManager
        commentList.adapter = adapter
        // Older comments are listed above, so they are loaded when the top of the list comes near.
        restarter.own(RestarterUtil.attach(
            commentList,
            destroyer.own(EndlessScrollListener(commentIterator, layoutManager, COMMENT_FETCH_MORE_THRESHOLD))
        ))
    }

    private fun setupCommentBar() {
        commentInput.setAdapter(mentionSuggestionAdapter)
        commentInput.threshold = 1
        // Restores the draft saved for this post on an earlier pause.
        commentInput.setText(drafts.getDraft(DRAFT_TYPE, postId))
        // Each search request opens the user selector prefilled with the query; the chosen user
        // returns through onActivityResult.
        restarter.own(RestarterUtil.attach(commentInput.searchRequests) { searchQuery: String ->
            UserSelectorActivity.IntentBuilder(context)
                .title(getString(R.string.title_mention_users))
                .search(searchQuery)
                .startActivity(context, REQUEST_MENTION_IN_COMMENT)
        })
        // Sending goes through sendComment, which ignores blank text.
        sendButton.setOnClickListener { sendComment() }
    }

    private fun setupClickListeners() {
        // Liking needs a loaded post whose isValid is true.
        postView.setOnLikeButtonClickListener {
            val post = postData.item
            if (post != null && post.isValid) {
                // Toggles against the current state: a liked post is unliked and the other way
                // round.
                val setLiked = !post.isLikedByUser
                // Analytics is tracked before the request, so a failed request is tracked too.
                if (setLiked) analytics.trackPostLiked(post) else analytics.trackPostUnliked(post)
                postController.likePost(postId, setLiked)
                    .bindLoadingIndicator(loadingIndicator)
                    .subscribe(SetupClickListenersAction, SetupClickListenersErrorHandler(errorHandler))
                    .ownedBy(destroyer)
            }
        }
        // Same focus and keyboard as the COMMENT initial action.
        postView.setOnCommentButtonClickListener { focusCommentInput() }
        // Each click creates a new action list dialog owned by destroyer.
        postView.setActionButtonClickListener { createPostActionListDialog().showIfPossible() }
    }

    private fun setupCommentClickListeners() {
        adapter.actionButtonClickListener = CommentOptionsListener(this)
        // Works like the post like: checks isValid, toggles isLikedByUser, tracks before the
        // request.
        adapter.likeButtonClickListener = { comment ->
            if (comment.isValid) {
                val setLiked = !comment.isLikedByUser
                if (setLiked) analytics.trackCommentLiked(comment) else analytics.trackCommentUnliked(comment)
                commentController.likeComment(comment.id, setLiked)
                    .bindLoadingIndicator(loadingIndicator)
                    .subscribe(SetupCommentClickListenersAction, SetupCommentClickListenersErrorHandler(errorHandler))
                    .ownedBy(destroyer)
            }
        }
        adapter.likeCounterClickListener = { comment ->
            StreamCommentLikesActivity.IntentBuilder(context, comment.id).startActivity(context)
        }
        // Profile links go through LinkHandler with the profile URL, the same route as links in
        // content.
        adapter.avatarClickListener = { userId ->
            LinkHandler.handle(context, UrlRepository.profileUrl(userId))
        }
    }

    private fun setupPollListener() {
        // The vote passes through PostView's transformer; analytics is tracked only when the vote
        // completes and the post is still loaded.
        postView.pollListener = { optionId ->
            postController.votePoll(postId, optionId)
                .compose(postView.getPollVoteTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { postData.item?.let { analytics.trackPostVotedOnPoll(it) } }
                .subscribe(SetupPollListenerAction, SetupPollListenerErrorHandler(errorHandler))
                .ownedBy(destroyer)
        }
    }

    /**
     * While the post is shown, pushes about it are not published, and those already published
     * are removed.
     */
    private fun setupPushNotificationFilter() {
        // The filter returns false for pushes about this post, so they are held back while it is
        // registered.
        val pushNotificationFilter: (PushNotificationDTO) -> Boolean = { !isAboutThisPost(it) }

        // start registers the filter and removes pushes about this post already shown; stop
        // unregisters the same lambda instance, which is why it is kept in one variable.
        restarter.own(object : Restartable {
            override fun start() {
                pushNotificationHandler.registerFilter(pushNotificationFilter)
                pushNotificationHandler.removeNotifications { isAboutThisPost(it) }
            }

            override fun stop() = pushNotificationHandler.unregisterFilter(pushNotificationFilter)
        })
    }

    private fun isAboutThisPost(pushNotification: PushNotificationDTO): Boolean {
        // Pushes without a uri or path never match. The slash is required after the post path, so
        // a post whose id starts with this post's digits (say 421 against 42) is not treated as
        // this post.
        val postPath = UrlRepository.postUrl(postId).toString()
        val path = pushNotification.uri?.path ?: return false
        return path == postPath || path.startsWith("$postPath/")
    }

    /**
     * Runs on every change of postData, including the first load and a deletion.
     */
    private fun onPostChanged() {
        val post = postData.item
        if (post == null) {
            // The post was shown and is gone now, so it was deleted.
            if (isPostShown) finish()
            return
        }
        // From here on a missing post means it was deleted.
        isPostShown = true

        postView.setPostData(post)
        // Locked posts hide the comment bar.
        commentBar.setVisible(!post.isLocked)
        // The stream lookup comes before updateTitle, so the title can use a stream found locally.
        checkForStream(post)
        updateTitle()
        // Runs after the post is shown, so COMMENT can check whether the post is locked.
        performInitialActionIfNeeded()
    }

    /**
     * Keeps the stream if it is the post's one; otherwise takes it from local data, and fetches it
     * only when it is not stored.
     */
    private fun checkForStream(post: Post) {
        // The same stream id means the stream is already set, so the data is not replaced again.
        if (streamData.item?.id == post.streamId) return
        // Local data is used first; only when it holds no item is the stream fetched, and fetch
        // errors are only logged.
        streamData.setData(streamController.getStream(post.streamId))
        if (!streamData.hasItem()) {
            streamController.update(streamData)
                .subscribe(CheckForStreamAction, { logException(it) })
                .ownedBy(destroyer)
        }
    }

    private fun updateStreamChannelConnection() {
        // The channel is set only when the stream has channel credentials; each stream change sets
        // it again.
        streamData.item?.channelCredentials?.let { channelCredentials ->
            streamChannelConnection.setChannelConfiguration(channelCredentials.channelName, channelCredentials.key)
        }
    }

    private fun updateTitle() {
        title = streamData.item?.name ?: getString(R.string.title_streams)
    }

    /**
     * The flag is set before the action, so later post changes do not run it again.
     */
    private fun performInitialActionIfNeeded() {
        if (isInitialActionDone) return
        isInitialActionDone = true

        // A null extra maps to null; a name that is no constant makes valueOf throw.
        when (initialAction?.let { InitialAction.valueOf(it) }) {
            // Also skipped when the post is missing, because isLocked == false is then false.
            InitialAction.COMMENT -> if (postData.item?.isLocked == false) focusCommentInput()
            InitialAction.EDIT -> createPostActionListDialog().editPost()
            InitialAction.DELETE -> createPostActionListDialog().showDeletePostDialog(false)
            null -> Unit
        }
    }

    /**
     * Every call creates a new dialog and gives it to destroyer, so dialogs stay owned until the
     * screen is destroyed.
     */
    private fun createPostActionListDialog() =
        destroyer.own(StreamPostActivityActionListDialog(this, postId, loadingIndicator))

    private fun focusCommentInput() {
        commentInput.requestFocus()
        commentInput.showSoftKeyboard()
    }

    /**
     * The linked comment is scrolled to once, as soon as it is listed.
     */
    private fun scrollToCommentIfNeeded() {
        // The local shadows the property so the null check carries over.
        val commentId = commentId ?: return
        if (isScrolledToComment) return
        // The position is null while the comment is not listed; the flag is set only once it is
        // found.
        adapter.getPositionOfComment(commentId)?.let { position ->
            isScrolledToComment = true
            // Offset 0 puts the comment's row at the top of the list.
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    private fun sendComment() {
        // Ignores the tap while isBlockingActionInProgress reports a running blocking action.
        if (isBlockingActionInProgress()) return
        // Add missing space after a mention.
        val text = MentionUtils.ensureMentionSpacing(commentInput.text).toString()
        // Blank text sends nothing and leaves the input as it is.
        if (text.isBlank()) return

        // On success the input is cleared, so the next pause saves an empty draft and deletes it.
        commentController.createComment(postId, text)
            .bindBlocking(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                commentInput.setText("")
                hideSoftKeyboard()
                // The new comment is the newest, so it is the last row.
                commentList.scrollToPosition(adapter.itemCount - 1)
            }, {
                // On failure the text stays in the input, so the user can send again.
                errorHandler.handle(ErrorHandler.Builder(it).message(R.string.error_failed_save_comment))
            })
            .ownedBy(destroyer)
    }

    /**
     * Editing happens in its own screen, which gets only the comment id.
     */
    fun showEditCommentDialog(comment: Comment) {
        CommentEditorActivity.IntentBuilder(context, comment.id).startActivity(context)
    }

    /**
     * Saves the comment text as the post's draft.
     */
    override fun onPause() {
        super.onPause()
        // Without a content view (Realm was unavailable) there is no comment to keep.
        if (!isViewCreated) return
        // The draft is written on every pause; an empty comment deletes it.
        drafts.setDraft(DRAFT_TYPE, postId, commentInput.text.toString())
            .subscribe(OnPauseAction, { logException(it) })
            .ownedBy(destroyer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result does nothing.
        if (resultCode != android.app.Activity.RESULT_OK || data == null) return

        when (requestCode) {
            REQUEST_MENTION_IN_COMMENT -> {
                // Username and display name must be present; the search extra may be null.
                val username = data.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.username")!!
                val displayName = data.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name")!!
                val search = data.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search")
                commentInput.addMention(username, displayName, search)
            }
            REQUEST_MOVE_POST -> {
                // Without a stream name no snackbar is shown.
                val name = data.getStringExtra(MovePostStreamSelectorActivity.RESULT_MOVED_TO_STREAM_NAME) ?: return
                showSnackbar(StringFormatter.format(getString(R.string.message_move_post_success_snack_bar_msg), name))
            }
        }
    }

    /**
     * The post id is required; the image shown first, the initial action and the linked comment
     * are optional.
     */
    class IntentBuilder(context: Context, postId: Int) :
        ActivityIntentBuilder(context, StreamPostActivity::class.java) {

        /**
         * The post id is the only extra IntentBuilder always sets.
         */
        init {
            intent.putExtra(EXTRA_POST_ID, postId)
        }

        fun currentImage(currentImage: Int) = apply { intent.putExtra(EXTRA_CURRENT_IMAGE, currentImage) }

        /**
         * Stored as the constant's name, which performInitialActionIfNeeded turns back with
         * valueOf.
         */
        fun initialAction(initialAction: InitialAction) = apply { intent.putExtra(EXTRA_INITIAL_ACTION, initialAction.name) }

        fun commentId(commentId: Int) = apply { intent.putExtra(EXTRA_COMMENT_ID, commentId) }
    }

    /**
     * No-op completion [Action] used when checking for the stream in [StreamPostActivity].
     */
    private object CheckForStreamAction : Action {

        override fun run() {
            // NOP
        }
    }

    /**
     * No-op completion [Action] used when deleting a comment.
     */
    private object DeleteCommentAction : Action {

        override fun run() {
            // Empty
        }
    }

    /**
     * No-op completion [Action] used when [StreamPostActivity] is paused.
     */
    private object OnPauseAction : Action {

        override fun run() {
            // NOP
        }
    }

    /**
     * No-op completion [Action] used by the click listeners of [StreamPostActivity].
     */
    private object SetupClickListenersAction : Action {

        override fun run() {
            // NOP
        }
    }

    /**
     * Forwards errors of post likes to handleActionError; the comment like and poll vote handlers
     * below do the same.
     */
    private class SetupClickListenersErrorHandler(
        private val handler: ErrorHandler
    ) : (Throwable) -> Unit {

        override fun invoke(error: Throwable) {
            handler.handleActionError(error)
        }
    }

    /**
     * No-op completion [Action] used by the comment click listeners of [StreamPostActivity].
     */
    private object SetupCommentClickListenersAction : Action {

        override fun run() {
            // NOP
        }
    }

    private class SetupCommentClickListenersErrorHandler(
        private val handler: ErrorHandler
    ) : (Throwable) -> Unit {

        override fun invoke(error: Throwable) {
            handler.handleActionError(error)
        }
    }

    /**
     * No-op completion [Action] used by the poll listener of [StreamPostActivity].
     */
    private object SetupPollListenerAction : Action {

        override fun run() {
            // NOP
        }
    }

    private class SetupPollListenerErrorHandler(
        private val handler: ErrorHandler
    ) : (Throwable) -> Unit {

        override fun invoke(error: Throwable) {
            handler.handleActionError(error)
        }
    }

    /**
     * Shows the options menu for a comment in a [StreamPostActivity].
     */
    private class CommentOptionsListener(
        private val activity: StreamPostActivity
    ) : (Comment) -> Unit {

        override fun invoke(comment: Comment) {
            // Entries are added step by step; each let returns the builder unchanged when its
            // condition fails.
            val menuDialogBuilder = MenuDialogBuilder(activity.context)
                // User can edit and delete their comments
                .let {
                    // Authors get edit and delete for their own comments.
                    if (comment.isPostedByUser) {
                        it.addEntry(
                            labelResource = R.string.btn_edit,
                            action = { activity.showEditCommentDialog(comment) }
                        ).addEntry(
                            labelResource = R.string.btn_delete,
                            itemStyle = MenuDialogBuilder.ItemStyle.DESTRUCTIVE,
                            action = DeleteCommentOption(this, comment)
                        )
                    } else it
                }
                // Show report, only if the comment is reportable and the user is not a moderator.
                .let {
                    // A moderator never sees the report entry; a comment already reported shows a
                    // label with no action. A plain user on another user's reportable comment gets
                    // only report.
                    if (comment.isReportable && !activity.hasStreamModeratorPermissions) {
                        if (comment.isReportedByUser) {
                            it.addEntry(labelResource = R.string.btn_reported)
                        } else {
                            it.addEntry(
                                labelResource = R.string.btn_report_comment,
                                action = ReportCommentOption(this, comment)
                            )
                        }
                    } else it
                }
                // Moderators can remove other people's comments.
                .let {
                    // A moderator on another user's comment gets remove instead of report; on
                    // their own comment they get edit and delete.
                    if (!comment.isPostedByUser && activity.hasStreamModeratorPermissions) {
                        it.addEntry(
                            labelResource = R.string.btn_admin_remove_comment,
                            itemStyle = MenuDialogBuilder.ItemStyle.DESTRUCTIVE,
                            action = RemoveCommentOption(this, comment)
                        )
                    } else it
                }
                .setTitle(R.string.title_comment_options)

            // The menu can end up with only its title when no condition matched.
            menuDialogBuilder.showIfPossible()
        }

        /**
         * Asks for confirmation, then deletes the user's own comment.
         */
        private class DeleteCommentOption(
            private val listener: CommentOptionsListener,
            private val comment: Comment
        ) : () -> Unit {

            /**
             * The dialog is built on the activity held by the listener.
             */
            override fun invoke() {
                val activity = listener.activity
                AlertDialog.Builder(activity)
                    .setMessage(R.string.warning_delete_entry)
                    .setPositiveButton(R.string.btn_yes) { _, _ ->
                        if (comment.isValid) {
                            activity.analytics.trackCommentDeleted(comment)
                            // isValid is checked when the user confirms, since the comment may be
                            // gone since the menu opened; analytics is tracked before the request.
                            activity.commentController.deleteComment(comment.id)
                                .bindLoadingIndicator(activity.loadingIndicator)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(DeleteCommentAction, activity.errorHandler::handleActionError)
                                .ownedBy(activity.destroyer)
                        }
                    }
                    .setNegativeButton(R.string.btn_no, null)
                    .showIfPossible()
            }
        }

        /**
         * Asks for confirmation, then reports the comment.
         */
        private class ReportCommentOption(
            private val listener: CommentOptionsListener,
            private val comment: Comment
        ) : () -> Unit {

            override fun invoke() {
                val activity = listener.activity
                // Confirming runs ReportCommentClickListener.
                AlertDialog.Builder(activity)
                    .setMessage(R.string.warning_report_comment)
                    .setPositiveButton(R.string.btn_yes, ReportCommentClickListener(activity, comment))
                    .setNegativeButton(R.string.btn_no, null)
                    .showIfPossible()
            }
        }

        /**
         * Asks for confirmation, then removes another user's comment as a moderator.
         */
        private class RemoveCommentOption(
            private val listener: CommentOptionsListener,
            private val comment: Comment
        ) : () -> Unit {

            override fun invoke() {
                val activity = listener.activity
                AlertDialog.Builder(activity)
                    .setMessage(R.string.warning_delete_entry)
                    .setPositiveButton(R.string.btn_yes) { _, _ ->
                        if (comment.isValid) {
                            activity.analytics.trackCommentDeleted(comment)
                            // Uses adminDeleteComment, not deleteComment, because the comment
                            // belongs to another user.
                            activity.commentController.adminDeleteComment(comment.id)
                                .bindLoadingIndicator(activity.loadingIndicator)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(DeleteCommentAction, activity.errorHandler::handleActionError)
                                .ownedBy(activity.destroyer)
                        }
                    }
                    .setNegativeButton(R.string.btn_no, null)
                    .showIfPossible()
            }
        }
    }

    private class ReportCommentClickListener(
        private val activity: StreamPostActivity,
        private val comment: Comment
    ) : DialogInterface.OnClickListener {

        /**
         * The report is tracked only on success, unlike deletes, which are tracked before the
         * request.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            activity.commentController
                .reportComment(comment.id)
                .bindLoadingIndicator(activity.loadingIndicator)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The snackbar confirms the report once the request completes.
                        activity.showSnackbar(R.string.message_comment_reported)
                        activity.analytics.trackCommentReported(comment)
                    },
                    activity.errorHandler::handleActionError
                )
                .ownedBy(activity.destroyer)
        }

    }
}
