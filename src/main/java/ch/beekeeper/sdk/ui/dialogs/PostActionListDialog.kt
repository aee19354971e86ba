/*
 * Builds and shows a menu of actions for one post, plus a nested menu of admin actions, and runs
 * the chosen action against the post through PostController. It reports results through snackbars,
 * analytics and an error handler. Construction injects dependencies and starts loading the post's
 * stream, whose membership flags decide moderator rights. showIfPossible reads the cached post,
 * asks PostActionListBuilder which actions apply, maps each one to a label, click handler and
 * style, and shows the menu. Subclasses decide how snackbars, activity results, blocking during
 * deletion and the after-delete step are handled, and every controller and subscription is owned
 * by a Destroyer that destroy() disposes.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.trackPostAddedToFavorites
import ch.beekeeper.sdk.core.analytics.domains.trackPostCommentingDisabled
import ch.beekeeper.sdk.core.analytics.domains.trackPostCommentingEnabled
import ch.beekeeper.sdk.core.analytics.domains.trackPostDeleted
import ch.beekeeper.sdk.core.analytics.domains.trackPostPinned
import ch.beekeeper.sdk.core.analytics.domains.trackPostRemoveFromFavorites
import ch.beekeeper.sdk.core.analytics.domains.trackPostReported
import ch.beekeeper.sdk.core.analytics.domains.trackPostSubscribed
import ch.beekeeper.sdk.core.analytics.domains.trackPostURLCopied
import ch.beekeeper.sdk.core.analytics.domains.trackPostUnpinned
import ch.beekeeper.sdk.core.analytics.domains.trackPostUnsubscribed
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.core.model.StreamRealmModel
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toAbsolute
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity
import ch.beekeeper.sdk.ui.activities.StreamPostEditorActivity
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.dialogs.PostActionListBuilder.PostAction
import ch.beekeeper.sdk.ui.dialogs.PostActionListBuilder.PostAdminAction
import ch.beekeeper.sdk.ui.utils.ClipboardUtils
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.isOperational
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * The activity is held only through a weak reference, so this object does not keep it alive; every
 * user-facing step first checks that it still exists and is operational.
 */
@Suppress("ConstructorParameterNaming")
abstract class PostActionListDialog constructor(
    baseActivity: BaseActivity,
    private val postId: Int,
    internal val loadingIndicator: LoadingIndicator
) : Destroyable {

    /**
     * These are set by the injection in init, so they are usable only once construction finishes;
     * the lazy postActionListBuilder reads preferences and must not be resolved earlier.
     */
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var credentials: BeekeeperCredentials
    @Inject lateinit var preferences: UserPreferences

    /**
     * Declared before the controllers because property initializers run in order and each
     * controller is handed to this destroyer as it is created.
     */
    internal val destroyer = Destroyer()
    private val activityWeakReference = WeakReference(baseActivity)
    /**
     * Resolved on first access, which happens in init through checkForStream, and reused by every
     * action afterwards; item may be null, and most actions then return early.
     */
    private val postData: SingleItemData<Post> by lazy {
        postController.getPost(postId)
    }
    /**
     * Current user, compared with the post's userId to decide authorship and checked for global
     * admin rights.
     */
    private val userData: SingleItemData<User> by lazy {
        userController.currentUser
    }
    /**
     * Filled by checkForStream with the post's stream; its self flags feed
     * hasStreamModeratorPermissions.
     */
    private val streamData = SingleItemWrapper<StreamRealmModel>()

    internal val postController = destroyer.own(PostController(baseActivity))
    private val userController = destroyer.own(UserController(baseActivity))
    private val streamController = destroyer.own(StreamController(baseActivity))

    /**
     * Lazy, so it is built when a menu is first built, after injection and after checkForStream
     * has started loading the stream; moderator permissions are captured once at that moment and
     * are not recomputed if the stream arrives later.
     */
    private val postActionListBuilder: PostActionListBuilder by lazy {
        PostActionListBuilder(
                movePostEnabled = preferences.featureFlags.isMovePostBetweenStreamsEnabled(),
                hasStreamModeratorPermissions = hasStreamModeratorPermissions()
        )
    }

    /**
     * init runs after all properties declared above it, so postController and streamController
     * already exist when checkForStream first resolves postData; injection comes first so the
     * injected fields are set before anything else runs.
     */
    init {
        baseActivity.provideUIComponent().inject(this)
        checkForStream()
    }

    /**
     * Request code sent with the move-post picker intent so the subclass can recognise its result.
     */
    abstract val activityRequestMovePost: Int

    /**
     * Shows a short message for a string resource; called after copy, report, subscribe and
     * favorite succeed.
     */
    abstract fun showSnackbar(stringId: Int)

    /**
     * Used only to launch the move-post stream picker.
     */
    abstract fun startActivityForResult(intent: Intent, requestCode: Int)

    /**
     * Called on the main thread after a delete request completes.
     */
    abstract fun onPostDeleted()

    /**
     * Wraps the delete request; if it returns null, deletePost's safe-call chain makes no
     * subscription and onPostDeleted is never called.
     */
    abstract fun Completable.bindBlocking(): Completable?

    fun showIfPossible() {
        // Shows nothing when the activity is gone or not operational, or when the post is not
        // loaded yet.
        val activity = activity ?: return
        val post = postData.item ?: return

        buildActionsDialog(activity, post).showIfHasEntries()
    }

    @Suppress("ComplexMethod")
    private fun buildActionsDialog(context: Context, post: Post): MenuDialogBuilder {
        // Which actions appear depends on the post and on whether the current user wrote it.
        val list = postActionListBuilder.buildActionList(post, isPostedByUser())

        val builder = MenuDialogBuilder(context)
        for (action in list) {
            // Each action goes through three exhaustive when expressions (label, handler, style),
            // so a new PostAction value needs a branch in all three.
            val entry = when (action) {
                PostAction.NOTIFICATIONS_ON -> R.string.btn_notifications_on
                PostAction.NOTIFICATIONS_OFF -> R.string.btn_notifications_off
                PostAction.COPY_URL -> R.string.btn_copy_url
                PostAction.ADMIN_ACTIONS -> R.string.btn_admin_actions
                PostAction.MOVE -> R.string.btn_move_post
                PostAction.REPORT -> R.string.btn_report_post
                PostAction.REPORTED -> R.string.btn_reported
                PostAction.DELETE -> R.string.btn_delete
                PostAction.EDIT -> R.string.btn_edit
            }

            // REPORTED gets no handler, so it is added as an entry without an action.
            val onClick: (() -> Unit)? = when (action) {
                PostAction.NOTIFICATIONS_ON -> {
                    {
                        analytics.trackPostSubscribed(post)
                        setPostNotifications(true)
                    }
                }
                PostAction.NOTIFICATIONS_OFF -> {
                    {
                        analytics.trackPostUnsubscribed(post)
                        setPostNotifications(false)
                    }
                }
                PostAction.COPY_URL -> {
                    {
                        analytics.trackPostURLCopied(post)
                        copyLinkToPost()
                    }
                }
                PostAction.ADMIN_ACTIONS -> { { showPostAdminActionsListDialog() } }
                PostAction.MOVE -> { { openMoveToStreamPicker(false) } }
                PostAction.EDIT -> { { editPost() } }
                PostAction.REPORT -> { { showReportPostDialog() } }
                PostAction.REPORTED -> null
                PostAction.DELETE -> { { showDeletePostDialog(false) } }
            }

            // Only DELETE is destructive; every other action uses the default style.
            val style = when (action) {
                PostAction.NOTIFICATIONS_ON -> MenuDialogBuilder.ItemStyle.DEFAULT
                PostAction.NOTIFICATIONS_OFF -> MenuDialogBuilder.ItemStyle.DEFAULT
                PostAction.COPY_URL -> MenuDialogBuilder.ItemStyle.DEFAULT
                PostAction.ADMIN_ACTIONS -> MenuDialogBuilder.ItemStyle.DEFAULT
                PostAction.MOVE -> MenuDialogBuilder.ItemStyle.DEFAULT
                PostAction.EDIT -> MenuDialogBuilder.ItemStyle.DEFAULT
                PostAction.REPORT -> MenuDialogBuilder.ItemStyle.DEFAULT
                PostAction.REPORTED -> MenuDialogBuilder.ItemStyle.DEFAULT
                PostAction.DELETE -> MenuDialogBuilder.ItemStyle.DESTRUCTIVE
            }

            // The four branches pick the addEntry overload that matches style and handler; the
            // default-style calls pass the handler by name and leave the style out. For example,
            // REPORTED (DEFAULT, null) takes the first branch and DELETE (DESTRUCTIVE, handler)
            // the last.
            if (style == MenuDialogBuilder.ItemStyle.DEFAULT && onClick == null) {
                builder.addEntry(entry)
            } else if (style == MenuDialogBuilder.ItemStyle.DEFAULT && onClick != null) {
                builder.addEntry(entry, action = onClick)
            } else if (style == MenuDialogBuilder.ItemStyle.DESTRUCTIVE && onClick == null) {
                builder.addEntry(entry, style)
            } else if (style == MenuDialogBuilder.ItemStyle.DESTRUCTIVE && onClick != null) {
                builder.addEntry(entry, style, onClick)
            }
        }

        return builder
    }

    /**
     * Opened from the ADMIN_ACTIONS entry; it reads the activity and post again, with the same
     * early returns.
     */
    internal fun showPostAdminActionsListDialog() {
        val activity = activity ?: return
        val post = postData.item ?: return

        buildAdminActionsDialog(activity, post).showIfHasEntries()
    }

    @Suppress("ComplexMethod")
    private fun buildAdminActionsDialog(
        context: Context,
        post: Post
    ): MenuDialogBuilder {
        // Admin actions come from the same builder, so they share the moderator permissions it
        // captured.
        val list = postActionListBuilder.buildAdminActionList(post, isPostedByUser())

        val builder = MenuDialogBuilder(context)
        for (action in list) {
            val entry = when (action) {
                PostAdminAction.ADD_TO_FAVORITES -> R.string.btn_add_favorites
                PostAdminAction.REMOVE_FROM_FAVORITES -> R.string.btn_remove_favorites
                PostAdminAction.PIN -> R.string.btn_pin_post
                PostAdminAction.UNPIN -> R.string.btn_unpin_post
                PostAdminAction.LOCK -> R.string.btn_disable_commenting
                PostAdminAction.UNLOCK -> R.string.btn_enabled_commenting
                PostAdminAction.MOVE -> R.string.btn_move_post
                PostAdminAction.REMOVE -> R.string.btn_admin_remove_post
            }

            // Every admin action has a handler, so onClick is never null here.
            val onClick = when (action) {
                PostAdminAction.ADD_TO_FAVORITES -> { { setPostFavorite(true) } }
                PostAdminAction.REMOVE_FROM_FAVORITES -> { { setPostFavorite(false) } }
                PostAdminAction.PIN -> { { setPostPinned(true) } }
                PostAdminAction.UNPIN -> { { setPostPinned(false) } }
                PostAdminAction.LOCK -> { { setPostLocked(true) } }
                PostAdminAction.UNLOCK -> { { setPostLocked(false) } }
                PostAdminAction.MOVE -> { { openMoveToStreamPicker(true) } }
                PostAdminAction.REMOVE -> { { showDeletePostDialog(true) } }
            }

            val style = when (action) {
                PostAdminAction.ADD_TO_FAVORITES -> MenuDialogBuilder.ItemStyle.DEFAULT
                PostAdminAction.REMOVE_FROM_FAVORITES -> MenuDialogBuilder.ItemStyle.DEFAULT
                PostAdminAction.PIN -> MenuDialogBuilder.ItemStyle.DEFAULT
                PostAdminAction.UNPIN -> MenuDialogBuilder.ItemStyle.DEFAULT
                PostAdminAction.LOCK -> MenuDialogBuilder.ItemStyle.DEFAULT
                PostAdminAction.UNLOCK -> MenuDialogBuilder.ItemStyle.DEFAULT
                PostAdminAction.MOVE -> MenuDialogBuilder.ItemStyle.DEFAULT
                PostAdminAction.REMOVE -> MenuDialogBuilder.ItemStyle.DESTRUCTIVE
            }

            // The style mapping above yields only DEFAULT or DESTRUCTIVE; an entry with any other
            // style would not be added.
            when (style) {
                MenuDialogBuilder.ItemStyle.DEFAULT -> builder.addEntry(entry, action = onClick)
                MenuDialogBuilder.ItemStyle.DESTRUCTIVE -> builder.addEntry(entry, style, onClick)
                else -> Unit
            }
        }
        return builder
    }

    /**
     * Null when the activity has been collected, cleared by destroy(), or is not operational.
     */
    protected val activity: BaseActivity?
        get() = activityWeakReference
                .get()
                ?.takeIf { it.isOperational }

    /**
     * Loads the stream only when the post is loaded and the cached stream is not already the
     * post's stream. It first takes the controller's local copy; if that is empty, it requests an
     * update and only logs errors, and the request is disposed with the destroyer.
     */
    private fun checkForStream() {
        val post = postData.item ?: return
        val stream = streamData.item
        // With no stream cached, the left side is null, so loading goes ahead.
        if (stream?.id == post.streamId) {
            return
        }
        streamData.setData(streamController.getStream(post.streamId))
        if (!streamData.hasItem()) {
            streamController.update(streamData)
                    .subscribe({ }, { logException(it) })
                    .ownedBy(destroyer)
        }
    }

    /**
     * True for a global admin or for an admin or moderator of the post's stream; a missing user or
     * stream counts as false.
     */
    private fun hasStreamModeratorPermissions(): Boolean {
        return with(userData) {
            this?.item?.isAdmin == true ||
                    streamData.item?.self?.isStreamAdmin == true ||
                    streamData.item?.self?.isStreamModerator == true
        }
    }

    /**
     * Compares author and user ids; if neither post nor user is loaded, both sides are null and
     * the result is true.
     */
    private fun isPostedByUser(): Boolean {
        return postData.item?.userId == userData.item?.id
    }

    /**
     * Builds an absolute URL from the post path and the signed-in domain, copies it and confirms
     * it with a snackbar; nothing happens without an activity.
     */
    internal fun copyLinkToPost() {
        val activity = activity ?: return
        val url = UrlRepository.postUrl(postId)
                .toAbsolute(credentials.domainName)
                .toString()
        ClipboardUtils.copyToClipboard(activity, url)
        showSnackbar(R.string.message_url_copied)
    }

    /**
     * Asks for confirmation first. The post is read again when Yes is tapped, so a post missing by
     * then aborts the report, and analytics is tracked before the request whatever its outcome.
     */
    internal fun showReportPostDialog() {
        AlertDialog.Builder(activity ?: return)
                .setMessage(R.string.warning_report_post)
                .setPositiveButton(R.string.btn_yes) { _, _ ->
                    val post = postData.item ?: return@setPositiveButton
                    analytics.trackPostReported(post)
                    postController.reportPost(post.id)
                            .bindLoadingIndicator(loadingIndicator)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                showSnackbar(R.string.message_post_reported)
                            }, errorHandler::handleActionError)
                            .ownedBy(destroyer)
                }
                .setNegativeButton(R.string.btn_no, null)
                .showIfPossible()
    }

    /**
     * Does nothing unless both activity and post are available; the editor opens for the post
     * within its stream.
     */
    fun editPost() {
        val activity = activity
        val post = postData.item
        if (activity != null && post != null) {
            StreamPostEditorActivity.IntentBuilder(activity, post.streamId)
                    .post(post.id)
                    .startActivity(activity)
        }
    }

    /**
     * The loading indicator is bound for the request, results are observed on the main thread so
     * the snackbar and error handler run on the UI thread, and the destroyer disposes the
     * subscription on destroy().
     */
    internal fun setPostNotifications(subscribe: Boolean) {
        postController
                .subscribePost(postId, subscribe)
                .bindLoadingIndicator(loadingIndicator)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showSnackbar(
                            if (subscribe) R.string.message_post_subscribed
                            else R.string.message_post_unsubscribed
                    )
                }, errorHandler::handleActionError)
                .ownedBy(destroyer)
    }

    /**
     * Analytics is tracked only when the post is loaded, but the request uses postId and is sent
     * either way.
     */
    internal fun setPostFavorite(favorite: Boolean) {
        postData.item?.let { post ->
            if (favorite) {
                analytics.trackPostAddedToFavorites(post)
            } else {
                analytics.trackPostRemoveFromFavorites(post)
            }
        }
        postController
                .favoritePost(postId, favorite)
                .bindLoadingIndicator(loadingIndicator)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showSnackbar(
                            if (favorite) R.string.message_post_favorited
                            else R.string.message_post_unfavorited
                    )
                }, errorHandler::handleActionError)
                .ownedBy(destroyer)
    }

    /**
     * Unlike notifications and favorites, success shows no snackbar.
     */
    internal fun setPostPinned(pinned: Boolean) {
        postData.item?.let { post ->
            if (pinned) {
                analytics.trackPostPinned(post)
            } else {
                analytics.trackPostUnpinned(post)
            }
        }
        postController
                .pinPost(postId, pinned)
                .bindLoadingIndicator(loadingIndicator)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, errorHandler::handleActionError)
                .ownedBy(destroyer)
    }

    /**
     * Locking disables commenting and unlocking enables it, as the analytics calls record.
     */
    internal fun setPostLocked(locked: Boolean) {
        postData.item?.let { post ->
            if (locked) {
                analytics.trackPostCommentingDisabled(post)
            } else {
                analytics.trackPostCommentingEnabled(post)
            }
        }
        postController
                .lockPost(postId, locked)
                .bindLoadingIndicator(loadingIndicator)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, errorHandler::handleActionError)
                .ownedBy(destroyer)
    }

    /**
     * isAdminAction is false from the main menu's MOVE and true from the admin menu's MOVE; the
     * result returns through the subclass under activityRequestMovePost.
     */
    fun openMoveToStreamPicker(isAdminAction: Boolean) {
        activity?.let { activity ->
            MovePostStreamSelectorActivity.IntentBuilder(activity, postId)
                    .title(activity.getString(R.string.title_move_post_select_stream))
                    .isAdminAction(isAdminAction)
                    .build()
                    .let { startActivityForResult(it, activityRequestMovePost) }
        }
    }

    /**
     * deleteAsAdmin is true from the admin REMOVE entry and false from the main DELETE entry.
     */
    fun showDeletePostDialog(deleteAsAdmin: Boolean) {
        AlertDialog.Builder(activity ?: return)
                .setMessage(R.string.warning_delete_entry)
                .setPositiveButton(R.string.btn_yes) { _, _ -> deletePost(deleteAsAdmin) }
                .setNegativeButton(R.string.btn_no, null)
                .showIfPossible()
    }

    /**
     * Chooses the admin or regular delete request, lets the subclass wrap it, then binds the
     * loading indicator and calls onPostDeleted on success; analytics is tracked before the
     * request is sent.
     */
    private fun deletePost(deleteAsAdmin: Boolean) {
        val post = postData.item ?: return
        analytics.trackPostDeleted(post)
        (
                if (deleteAsAdmin) postController.adminDeletePost(post.id)
                else postController.deletePost(post.id)
        ).bindBlocking()?.bindLoadingIndicator(loadingIndicator)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    onPostDeleted()
                }, errorHandler::handleActionError)?.ownedBy(destroyer)
    }

    /**
     * Disposes controllers and pending requests first, then clears the reference, so activity
     * returns null and later calls return early.
     */
    override fun destroy() {
        destroyer.destroy()
        activityWeakReference.clear()
    }
}
