/*
 * Edits a stream post, either a new one or an existing one, on top of a persisted draft managed by
 * PostDraftController. onCreate loads the post being edited, or an empty Post when postId is 0. It
 * also subscribes to draft changes, thumbnail clicks and permission results, and starts repeating
 * auto-save and upload-restart tasks. onViewCreated wires the title, text, label and thumbnail
 * views and fills them once from shared content or from the draft. The draft is the shared state:
 * media, poll options and picker results are written to it through the controller, and its updates
 * flow back into thumbnails and the poll preview. save() sends a create or edit request and then
 * deletes the draft; the back key either discards the draft or asks whether to save.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.core.model.StreamMention
import ch.beekeeper.sdk.core.model.local.MediumWrapper
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toStringList
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ComposerMediumActivity
import ch.beekeeper.sdk.ui.activities.PollEditorActivity
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity
import ch.beekeeper.sdk.ui.adapters.EditableLabelAdapter
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter
import ch.beekeeper.sdk.ui.adapters.StreamMentionSuggestionAdapter
import ch.beekeeper.sdk.ui.adapters.ThumbnailAdapter
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.controllers.PostDraftController
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.FlowLayout
import ch.beekeeper.sdk.ui.customviews.LabelEditText
import ch.beekeeper.sdk.ui.customviews.LabelsView
import ch.beekeeper.sdk.ui.customviews.PollView
import ch.beekeeper.sdk.ui.customviews.StreamMentionEditText
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.dialogs.StreamPostEditorDialogs
import ch.beekeeper.sdk.ui.services.upload.FileUploadService
import ch.beekeeper.sdk.ui.services.upload.handlers.PostUploadHandler
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.PollUtils
import ch.beekeeper.sdk.ui.utils.RemoveFormattingTextWatcher
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.showSoftKeyboard
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.utils.tasks.RepeatingTask
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmList
import kotterknife.bindView
import me.sargunvohra.lib.ktunits.seconds
import javax.inject.Inject

class StreamPostEditorFragment : BaseFragment() {

    /**
     * Used only to build the mention suggestion adapter for the title and text fields.
     */
    @Inject
    lateinit var profileService: ProfileServiceProvider

    private val streamId by bindArgument<Int>(ARG_STREAM_ID)
    /**
     * A postId of 0 means a new post; Builder writes 0 when no id is given, and onCreate creates
     * an empty Post in that case.
     */
    private val postId by bindArgument(ARG_POST_ID, 0)
    /**
     * Shared text and file URIs take precedence over the stored draft when the views are first
     * filled.
     */
    private val sharedText by bindOptionalArgument<String>(ARG_TEXT)
    private val sharedFileUris by bindOptionalArgument<ArrayList<Uri>?>(ARG_FILE_URIS)

    /**
     * Stays uninitialized when the requested post cannot be loaded; onViewCreated checks this
     * before touching isNewPost.
     */
    private lateinit var originalPost: Post
    /**
     * Ensures loadPostDataIntoViews fills the fields only on the first view creation of this
     * fragment instance, so a recreated view does not reload the draft over the current input.
     */
    private var postLoaded: Boolean = false
    /**
     * Holds the last seen value of the draft's hasTooBigMedia flag, so the size warning fires only
     * when the flag turns from false to true.
     */
    private var videoSizeWarningShown: Boolean = false

    // Controllers.
    private val postController by lazy { destroyer.own(PostController(context!!)) }
    /**
     * Built with both streamId and postId; every draft read, update and deletion in this fragment
     * goes through this controller.
     */
    private val postDraftController by lazy { destroyer.own(PostDraftController(context!!, streamId, postId)) }
    private val userController by lazy { destroyer.own(UserController(context!!)) }
    private val streamController by lazy { destroyer.own(StreamController(context!!)) }

    // Data.
    private val userData by lazy { userController.currentUser }
    private val streamData by lazy { streamController.getStream(streamId) }
    /**
     * The draft item can be null, which is why most readers below bail out with an early return.
     */
    private val postDraftData by lazy { postDraftController.getOrCreatePostDraft() }

    private val editTitle by bindView<StreamMentionEditText>(R.id.beekeeper_stream_addpost_title)
    private val editText by bindView<StreamMentionEditText>(R.id.beekeeper_stream_addpost_text)

    private val addLabelButton by bindView<ImageButton>(R.id.beekeeper_stream_addpost_addlabel)
    private val addMentionButton by bindView<ImageButton>(R.id.beekeeper_stream_addpost_adduser)
    private val addPhotoButton by bindView<ImageButton>(R.id.beekeeper_stream_addpost_addpicture)
    private val addPollButton by bindView<ImageButton>(R.id.beekeeper_stream_addpost_addpoll)

    private val pollPreviewContainer by bindView<View>(R.id.beekeekeper_stream_addpost_poll_preview_container)
    private val pollPreview by bindView<PollView>(R.id.beekeekeper_stream_addpost_poll_preview)

    private val labelInput by bindView<LabelEditText>(R.id.beekeeper_stream_label_input)
    private val labels by bindView<LabelsView>(R.id.beekeeper_stream_addpost_labels)
    private val thumbnails by bindView<FlowLayout>(R.id.beekeeper_stream_addpost_thumbnails)

    /**
     * Both spacings are applied to the label flow and to the thumbnail flow.
     */
    private val horizontalLabelSpacing by lazy { dimen(R.dimen.label_spacing_horizontal) }
    private val verticalLabelSpacing by lazy { dimen(R.dimen.label_spacing_vertical) }

    private val labelAdapter by lazy { EditableLabelAdapter(context!!) }
    private val labelSuggestionAdapter by lazy { LabelSuggestionAdapter(context!!, streamId, labelAdapter) }
    private val userSuggestionAdapter by lazy { StreamMentionSuggestionAdapter(context!!, glide, profileService) }
    /**
     * Created eagerly so its permissionResponses stream can be subscribed in onCreate; results
     * arrive through onRequestPermissionsResult.
     */
    private val permissionManager = PermissionManager()

    /**
     * Read live from the edit fields, so it is valid only while the view exists.
     */
    private val postTitle get() = editTitle.text.toString()
    private val postText get() = editText.text.toString()
    private val maxMediaOnPost get() = preferences.tenantConfig.maxMediaOnPost
    /**
     * The limit depends on hasAdminPermissions, so admins may get a different maximum video size.
     */
    private val maxMediaFileSize get() = preferences.tenantConfig.getMaxVideoUploadSize(hasAdminPermissions)
    private lateinit var thumbnailAdapter: ThumbnailAdapter
    /**
     * Accessing this before originalPost is set throws, because originalPost is a lateinit
     * property.
     */
    private val isNewPost get() = originalPost.isNew
    override val layoutResource = R.layout.stream_post_editor_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before the handlers below because its clickedMedia stream is subscribed in this
        // method.
        thumbnailAdapter = restarter.own(destroyer.own(ThumbnailAdapter(context!!, glide, postDraftData)))

        // If the existing post cannot be found, the fragment finishes and returns early, so none
        // of the listeners or repeating tasks below are registered.
        originalPost = if (postId != 0) {
            postController.getPost(postId).item ?: run {
                finish()
                return
            }
        } else {
            Post()
        }

        // Refresh the polls and handle too big media whenever the draft changes.
        restarter.own(RestarterUtil.attach(postDraftData) {
            // Runs on every draft change: refreshes the poll controls and reacts to oversized
            // media.
            val postDraft = postDraftData.item ?: return@attach
            updatePolls()
            val postHasTooBigMedia = postDraft.hasTooBigMedia
            // For example, with the flag false and a newly added oversized video, the flag becomes
            // true, the video is removed and the dialog shows. Once the removal clears
            // hasTooBigMedia, the flag resets to false, so a later oversized file triggers the
            // warning again.
            if (videoSizeWarningShown != postHasTooBigMedia) {
                videoSizeWarningShown = postHasTooBigMedia
                if (postHasTooBigMedia) {
                    // Remove the media exceeding the size limit and warn the user.
                    postDraftController.removeTooBigMediaFromPost().subscribe({}, {}).ownedBy(destroyer)
                    // The draft callback may fire while the fragment is detached, when no context
                    // is available for a dialog.
                    if (isAdded) {
                        StreamPostEditorDialogs.showMediumTooBigError(context!!, maxMediaFileSize)
                    }
                }
            }
        })

        // Attach handlers.
        restarter.own(RestarterUtil.attach(thumbnailAdapter.clickedMedia) { mediumWrapper ->
            when (mediumWrapper.state) {
                // Ready images and videos open the preview; a medium in any other state gets a
                // dialog offering to remove it.
                MediumWrapper.State.READY_IMAGE,
                MediumWrapper.State.READY_VIDEO ->
                    openMediumPreview(mediumWrapper.medium!!)

                else ->
                    // Medium is not ready => offer to remove it.
                    StreamPostEditorDialogs.showMediumRemoveDialog(context!!, postDraftController, mediumWrapper, destroyer)
            }
        })

        // Periodically save the draft and restart the upload service.
        restarter.own(RepeatingTask(::saveDraft, AUTO_SAVE_INTERVAL))
        // The upload service is restarted every 8 seconds, while the draft is auto-saved every 10
        // seconds.
        restarter.own(RepeatingTask({ FileUploadService.start(context!!) }, AUTO_UPLOAD_RESTARTER))

        // Only a granted response opens the media picker; a denial does nothing.
        restarter.own(RestarterUtil.attach(permissionManager.permissionResponses) {
            if (it.isGranted) {
                showMediaPicker()
            }
        })
    }

    /**
     * The preview reports its result under REQUEST_VIEW_MEDIA, which onActivityResult handles by
     * removing the returned medium from the draft.
     */
    private fun openMediumPreview(medium: Medium) {
        ComposerMediumActivity.IntentBuilder(context!!, medium)
                .startActivity(this, ComposerMediumActivity.REQUEST_VIEW_MEDIA)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment is finishing because the post to edit was not found.
        if (!::originalPost.isInitialized) return
        // isNewPost is safe here because the guard above returned if originalPost was never set.
        setTitle(if (isNewPost) {
            R.string.title_new_post
        } else {
            R.string.title_edit_post
        })

        editTitle.setAdapter(userSuggestionAdapter)
        // A threshold of 1 shows user suggestions after a single typed character.
        editTitle.threshold = 1

        editText.setAdapter(userSuggestionAdapter)
        editText.threshold = 1

        // A single watcher instance is attached to both the title and the text field.
        val watcher = RemoveFormattingTextWatcher()

        viewRestarter.own(RestarterUtil.attach(editTitle, watcher))
        viewRestarter.own(RestarterUtil.attach(editText, watcher))

        // Each field's search request opens the user directory under its own request code, so
        // onActivityResult can insert the chosen user into the field that asked.
        viewRestarter.own(RestarterUtil.attach(editText.searchRequests) { openUserDirectoryForMentions(REQUEST_MENTION_IN_TEXT, it) })
        viewRestarter.own(RestarterUtil.attach(editTitle.searchRequests) { openUserDirectoryForMentions(REQUEST_MENTION_IN_TITLE, it) })

        labels.adapter = labelAdapter
        labels.paddingHorizontal = horizontalLabelSpacing
        labels.paddingVertical = verticalLabelSpacing
        labelInput.setAdapter(labelSuggestionAdapter)
        labelInput.labelAdapter = labelAdapter
        // The label input is placed as the tail of the label flow and stretched to fill the
        // remaining width of its row.
        labels.tailView = labelInput
        labels.stretchTailView = true
        // Highlighted indexes from the adapter are forwarded to the label view.
        viewRestarter.own(RestarterUtil.attach(labelAdapter.highlightedIndexes) { labels.highlightLabel(it) })

        // Called after the label adapter is attached, so labels restored from the draft appear in
        // the view.
        loadPostDataIntoViews()

        // Polls can only be created on new posts; on existing posts, tapping the preview shows a
        // warning instead.
        if (isNewPost) {
            val pollClickListener = { _: View ->
                val draft = postDraftData.item
                if (draft != null) {
                    // The editor starts from the draft's current options and returns the edited
                    // ones under REQUEST_POLL_EDITOR.
                    PollEditorActivity.IntentBuilder(context!!, draft.options).startActivity(this, REQUEST_POLL_EDITOR)
                }
            }
            addPollButton.setOnClickListener(pollClickListener)
            pollPreview.setOnClickListener(pollClickListener)
        } else {
            pollPreview.setOnClickListener { showSnackbar(R.string.warning_poll_editing_not_possible) }
        }

        if (preferences.featureFlags.allowsPhotoUpload()) {
            addPhotoButton.setVisible(true)
            addPhotoButton.setOnClickListener {
                // The limit is checked before asking for permissions; addMedia trims the selection
                // again in case the picker returns more.
                if (thumbnailAdapter.count >= maxMediaOnPost) {
                    showSnackbar(StringFormatter.format(getString(R.string.error_img_selection), maxMediaOnPost))
                } else {
                    if (isAdded) {
                        // The permission result arrives through permissionManager, whose granted
                        // responses open the picker in the handler registered in onCreate.
                        permissionManager.requestCameraAndStorage(context!!, this)
                    }
                }
            }
        } else {
            addPhotoButton.setVisible(false)
        }

        addMentionButton.setOnClickListener { addMention() }

        addLabelButton.setOnClickListener { labelInput.showSoftKeyboard() }

        thumbnails.adapter = thumbnailAdapter
        thumbnails.paddingHorizontal = horizontalLabelSpacing
        thumbnails.paddingVertical = verticalLabelSpacing

        // Each image emitted by either field goes through addMedia, so it is subject to the same
        // count and size limits as picked files.
        viewRestarter.own(RestarterUtil.attach(editTitle.images) {
            addMedia(listOf(it))
        })
        viewRestarter.own(RestarterUtil.attach(editText.images) {
            addMedia(listOf(it))
        })
    }

    private fun openUserDirectoryForMentions(requestCode: Int, searchQuery: String) {
        UserSelectorActivity.IntentBuilder(context!!)
            .title(getString(R.string.title_mention_users))
            .search(searchQuery)
            .startActivity(this, requestCode)
    }

    private fun addMention() {
        // The mention goes into the title only when it has focus; otherwise it goes into the text.
        val input = if (editTitle.hasFocus()) editTitle else editText
        var start = input.selectionStart
        var end = input.selectionEnd
        if (start == -1) { // Cursor position is unknown => place mention at the end.
            start = input.text.length
            end = start
        }
        // The return value of the insertion is added to start. For example, a cursor at 3 and a
        // reported length of 1 place the new cursor at 4, right after the trigger character.
        val newCursorPosition = start + MentionUtils.insertMentionTriggerCharacter(input.text, start, end)
        input.setSelection(newCursorPosition)
        input.showSoftKeyboard()
    }

    private fun showMediaPicker() {
        FilePickerIntent.Builder(context!!).apply {
            // Without video permission the picker is limited to pictures and gets a
            // picture-specific title.
            if (canUploadVideos) imagesAndVideos() else title(R.string.title_select_picture)
        }.build().let {
            startActivityForResult(it, REQUEST_MEDIUM_SELECTION)
        }
    }

    private val canUploadVideos
        get() = preferences.featureFlags.canUploadVideos(hasAdminPermissions)

    /**
     * True for a global admin or for an admin of this stream; a missing user or stream counts as
     * false.
     */
    private val hasAdminPermissions
        get() = userData.item?.isAdmin == true
                || streamData.item?.self?.isStreamAdmin == true

    /**
     * Shared content replaces the draft entirely: when text or files were shared, the draft's
     * title, text and labels are not restored.
     */
    private fun loadPostDataIntoViews() {
        if (postLoaded) return
        postLoaded = true

        if (sharedText != null || sharedFileUris?.isNotEmpty() == true) {
            if (sharedText != null) {
                editText.setText(sharedText)
            }
            if (sharedFileUris != null) {
                val contentResolver = context!!.contentResolver
                // For example, two shared images and one video with video upload disabled add only
                // the two images.
                val supportedUris = sharedFileUris!!.filter {
                    FileUtils.isImage(it, contentResolver)
                            || (FileUtils.isVideo(it, contentResolver) && canUploadVideos)
                }
                if (supportedUris.isNotEmpty()) {
                    addMedia(supportedUris)
                }
            }
        } else {
            // Restores the draft, re-applying stored mention details to the title and text so
            // mentions show as formatted spans again.
            postDraftData.item?.run {
                editTitle.setText(mentionize(title, mentionDetails))
                editText.setText(mentionize(text, mentionDetails))
                labels.toStringList().forEach { labelAdapter.addLabel(it) }
            }
        }
    }

    /**
     * A null text is treated as empty before the mentions are applied.
     */
    private fun mentionize(text: String?, mentionDetails: RealmList<StreamMention>): CharSequence {
        return MentionUtils.applyStreamMentions(text.orEmpty(), mentionDetails, colors.link, false)
    }

    override fun onCreateOptionsMenu(menu: Menu) = inflateMenu(menu, R.menu.stream_post_editor_fragment)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menubtn_save_post) {
            save()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun save() {
        // Prevents a second save while a blocking action, such as the save request itself, is
        // still running.
        if (isBlockingActionInProgress) return
        logDebug("Saving post")
        val post = postDraftData.item ?: return
        // Media without a URL are still pending or uploading, so the post cannot be sent yet.
        if (post.hasPendingOrUploadingMedia) {
            // Post has media without URL => either in retry mode or waiting for service to upload them => alert the user.
            showSnackbar(R.string.error_media_still_uploading)
            return
        }
        // A detached copy gives stable values for media, options and uuid, independent of later
        // draft changes.
        val postSnapshot = post.detachFromRealm()
        val postMedia = postSnapshot.media
        val pollOptions = postSnapshot.options

        // Alert the user if post has media that failed upload.
        if (isNewPost && MediumUtil.containsFailedMedia(postMedia)) {
            StreamPostEditorDialogs.showFailedMediaError(context!!)
        } else {
            hideSoftKeyboard()
            labelInput.clearFocus()

            // Add missing space after a mention.
            val postTitle = MentionUtils.ensureMentionSpacing(editTitle.text).toString()
            val postText = MentionUtils.ensureMentionSpacing(editText.text).toString()

            // The title does not count: a post with a title but blank text, no poll and no media
            // is rejected.
            if (postText.isBlank() && pollOptions.isEmpty() && postMedia.isEmpty()) {
                editText.requestFocus()
                showSnackbar(R.string.error_post_text_must_not_be_empty)
                return
            }

            (if (isNewPost) {
                // New posts carry the poll options and the draft's uuid; the uuid is required
                // here.
                postController.createPost(streamId, postTitle, postText, labelAdapter.labels, postMedia, pollOptions, postSnapshot.uuid!!)
            } else {
                // Edits do not send poll options, which matches the editor disabling poll changes
                // for existing posts.
                postController.editPost(postId, postTitle, postText, labelAdapter.labels, postMedia)
            })
                    .bindBlocking(this)
                    .andThen(postDraftController.deleteDraft())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        clearUploadNotifications()
                        finish()
                    }) {
                        logDebug("Failed to save post")
                        errorHandler.handle(ErrorHandler.Builder(it)
                                .dialog()
                                .message(if ((it is BeekeeperServiceException && it.isBadRequest)) it.message else getString(R.string.error_failed_to_save_post))
                                .retry { save() }
                        )
                    }.ownedBy(destroyer)
        }
    }

    /**
     * Callbacks can run after the fragment has detached, when context is null and there is nothing
     * to clear.
     */
    private fun clearUploadNotifications() {
        if (context != null) {
            PostUploadHandler.clearNotifications(context!!)
        }
    }

    /**
     * Always consumes the back press. While a blocking action runs, the press is ignored; with
     * changes, a dialog offers to save or discard.
     */
    override fun handleBackPressed(): Boolean {
        if (isBlockingActionInProgress) return true
        if (hasChanges) {
            // Post has changes => let the user either save or not.
            CommonDialogs.createDiscardWarning(
                    context!!,
                    { save() },
                    { deleteDraftAndFinish() }
            ).showIfPossible()
        } else {
            deleteDraftAndFinish()
        }
        return true
    }

    /**
     * The screen closes and notifications are cleared whether the deletion succeeds or fails.
     */
    private fun deleteDraftAndFinish() {
        postDraftController.deleteDraft()
                .bindLoadingIndicator(loadingIndicator)
                .subscribe({
                    clearUploadNotifications()
                    finish()
                }) {
                    clearUploadNotifications()
                    finish()
                }.ownedBy(destroyer)
    }

    /**
     * Pending or uploading media count as a change even when the media list itself matches the
     * original.
     */
    private val hasChanges: Boolean
        get() {
            val postDraft = postDraftData.item ?: return false
            val currentTitle = postTitle
            val currentText = postText
            val currentMedia = postDraft.media
            val currentPollOptions = postDraft.options

            // Compare the original and edited states of the post.
            return originalPost.title != currentTitle
                    || originalPost.text != currentText
                    || labelAdapter.labels != originalPost.labels.toStringList()
                    || !MediumUtil.equals(originalPost.media, currentMedia)
                    || postDraft.hasPendingOrUploadingMedia
                    || !PollUtils.equals(originalPost.options, currentPollOptions)
        }

    override fun onResume() {
        super.onResume()
        activity?.apply {
            if (currentFocus == null) {
                // With nothing focused, the keyboard opens on an empty title, otherwise on the
                // text.
                if (editTitle.text.isEmpty()) {
                    editTitle.showSoftKeyboard()
                } else {
                    editText.showSoftKeyboard()
                }
            } else {
                currentFocus?.showSoftKeyboard()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        hideSoftKeyboard()
        // Saving on pause keeps the current title, text and labels in the draft when the screen is
        // left or recreated.
        saveDraft()
    }

    /**
     * Media and poll options are written to the draft as they change, so only title, text and
     * labels are saved here; errors are ignored.
     */
    private fun saveDraft() {
        postDraftController.updateDraft(postTitle, postText, labelAdapter.labels)
                .subscribe({}, {})
                .ownedBy(destroyer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_MEDIUM_SELECTION -> {
                val intentFiles = FilePickerIntent.Parser().getFiles(context!!, intent)
                // An empty file list from an OK result is reported as an upload error.
                if (intentFiles.isEmpty()) {
                    // Something went wrong.
                    showSnackbar(R.string.error_photo_upload)
                } else {
                    addMedia(intentFiles)
                }
            }

            REQUEST_POLL_EDITOR -> {
                // The returned options replace the draft's poll, which then refreshes the preview
                // through the draft listener.
                val pollOptions = PollUtils.fromBundle(
                        intent!!.getBundleExtra(PollEditorActivity.EXTRA_OPTIONS)
                )

                postDraftController.updatePollOptions(pollOptions)
                        .subscribe({}, {}).ownedBy(destroyer)
            }

            REQUEST_MENTION_IN_TEXT -> {
                // Username and display name must be present; the search string is optional and is
                // passed along for the mention insertion.
                val selectedUserName = intent!!.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.username")!!
                val displayName = intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name")!!
                val search = intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search")
                editText.addMention(selectedUserName, displayName, search)
            }

            REQUEST_MENTION_IN_TITLE -> {
                val selectedUserName = intent!!.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.username")!!
                val displayName = intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name")!!
                val search = intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search")
                editTitle.addMention(selectedUserName, displayName, search)
            }

            ComposerMediumActivity.REQUEST_VIEW_MEDIA -> {
                // Remove the medium returned by the preview from the draft.
                val mediumId = intent!!.getIntExtra("ch.beekeeper.sdk.ui.activities.ComposerMediumActivity.id", 0)
                postDraftController.removeMediumFromPost(mediumId)
                        .subscribe({}, {}).ownedBy(destroyer)
            }
        }
    }

    private fun addMedia(mediaUris: List<Uri>) {
        val draft = postDraftData.item ?: return
        val currentCount = draft.mediumWrappers.size
        // For example, with a maximum of 10, 8 media already in the draft and 4 new URIs, the
        // snackbar is shown and only the first 2 URIs are added.
        val mediaUris = if (mediaUris.size + currentCount > maxMediaOnPost) {
            showSnackbar(
                    StringFormatter.format(getString(R.string.error_img_selection), maxMediaOnPost)
            )
            mediaUris.subList(0, maxMediaOnPost - currentCount)
        } else {
            mediaUris
        }
        // Files above maxMediaFileSize are handled by the draft listener in onCreate, which
        // removes them and warns the user.
        postDraftController.addMediaToPost(mediaUris, maxMediaFileSize)
                .subscribe({}, { errorHandler.handle(it) })
                .ownedBy(destroyer)
    }

    private fun updatePolls() {
        val postDraft = postDraftData.item ?: return
        // Without an options list, the poll button and preview keep their current state.
        val pollOptions = postDraft.options ?: return
        val actionButtonColor = color(R.color.action_button)
        addPollButton.setVisible(preferences.featureFlags.canPostPolls() && isNewPost)
        // Existing poll options tint the poll button with the link color; otherwise it uses the
        // regular action color.
        addPollButton.setColorFilter(if (pollOptions.isNotEmpty()) colors.link else actionButtonColor, PorterDuff.Mode.SRC_IN)
        pollPreviewContainer.setVisible(pollOptions.isNotEmpty())
        // The preview shows at most MAX_POLL_OPTIONS_VISIBLE options, using the link color.
        pollPreview.setOptions(pollOptions, false, 0, colors.link, false, MAX_POLL_OPTIONS_VISIBLE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results are forwarded to permissionManager, which emits them on the stream observed in
        // onCreate.
        permissionManager.handle(requestCode, permissions, grantResults)
    }

    /**
     * Builds the fragment arguments; a null postId is stored as 0, which opens the editor for a
     * new post.
     */
    class Builder(streamId: Int, postId: Int? = null) : FragmentBuilder<StreamPostEditorFragment> {
        private val arguments = Bundle()

        init {
            arguments.putInt(ARG_STREAM_ID, streamId)
            arguments.putInt(ARG_POST_ID, postId ?: 0)
        }

        fun text(text: String?) = apply { arguments.putString(ARG_TEXT, text) }

        /**
         * The list is copied into an ArrayList so it can be stored as a parcelable list argument.
         */
        fun files(files: List<Uri>) = apply { arguments.putParcelableArrayList(ARG_FILE_URIS, ArrayList(files)) }

        override fun build() = StreamPostEditorFragment().apply { arguments = this@Builder.arguments }
    }

    companion object {
        private const val ARG_STREAM_ID = "stream_id"
        private const val ARG_POST_ID = "post_id"
        private const val ARG_TEXT = "text"
        private const val ARG_FILE_URIS = "file_uris"

        /**
         * These codes are distinct from each other and from
         * ComposerMediumActivity.REQUEST_VIEW_MEDIA, which onActivityResult also handles.
         */
        private const val REQUEST_MEDIUM_SELECTION = 83
        private const val REQUEST_POLL_EDITOR = 84
        private const val REQUEST_MENTION_IN_TEXT = 85
        private const val REQUEST_MENTION_IN_TITLE = 86

        /**
         * Periods for the auto-save task and the upload-service restart task started in onCreate.
         */
        private val AUTO_SAVE_INTERVAL = 10.seconds
        private val AUTO_UPLOAD_RESTARTER = 8.seconds
        /**
         * Caps how many poll options the editor preview shows.
         */
        private const val MAX_POLL_OPTIONS_VISIBLE = 3
    }
}
