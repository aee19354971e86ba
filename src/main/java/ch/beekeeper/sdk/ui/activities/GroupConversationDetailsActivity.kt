/*
 * Shows and edits the details of one group conversation: the header with avatar, name and action
 * buttons sits above a paged list of members. ConversationController supplies the conversation and
 * member data, and observers attached in onCreate redraw the views whenever either changes.
 * Admin-only actions (rename, picture, add or remove members, change roles) are gated by
 * hasAdminRights, which is checked again at click time. A picture change runs through permission,
 * file picker, upload, viewModel.avatarFileUploadId, viewModel.avatarUpload, updateAvatar and
 * finally changeGroupImage. Archiving and leaving end the activity with a result code for the
 * caller.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.analytics.domains.trackConversationCreatedWithUser
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.model.Conversation
import ch.beekeeper.sdk.core.model.ConversationMember
import ch.beekeeper.sdk.core.model.ConversationMemberUser
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ConversationMemberAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.EndlessScrollListener
import ch.beekeeper.sdk.ui.controllers.ConversationController
import ch.beekeeper.sdk.ui.controllers.DataIterator
import ch.beekeeper.sdk.ui.controllers.DataIteratorWithLoadingIndicator
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.EmojiTextView
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.dialogs.ConversationDialogs
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.TimestampFormatType
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.wrapEmojis
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationDetailsViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Locale

import kotterknife.bindView

class GroupConversationDetailsActivity : BaseActivity() {

    override val transitionOut = R.anim.slide_out_right

    /**
     * Holds the avatar upload state that setupAvatar observes and updateAvatar reads.
     */
    private val viewModel by bindViewModelOf(GroupConversationDetailsViewModel::class.java)
    /**
     * Read from the launching intent; onCreate finishes before anything else runs when the extra
     * is absent, so every lazy value below can rely on a valid id.
     */
    internal val conversationId: Int by bindExtra(EXTRA_CONVERSATION_ID)

    /**
     * Owned by destroyer, so the controller lives exactly as long as the activity's destroyer
     * scope.
     */
    internal val conversationController by lazy { destroyer.own(ConversationController(context)) }
    internal val conversationData by lazy { conversationController.getConversation(conversationId) }
    /**
     * Live, paged member list; the adapter, memberIterator, hasAdminRights and userIds all read
     * this same instance.
     */
    internal val conversationMembers: ListData<ConversationMember> by lazy { conversationController.getConversationMembers(conversationId) }

    /**
     * Built on first access in onCreate and bound to the live member list, so rows follow the data
     * without manual notifications.
     */
    private val conversationMemberAdapter by lazy {
        restarter.own(ConversationMemberAdapter(glide)).apply {
            setItems(conversationMembers)
        }
    }

    /**
     * Shared progress for conversation-wide operations; it drives the top progress bar and is also
     * used by RenameClickListener.
     */
    internal val loadingIndicator = LoadingIndicator()
    /**
     * Set only while changeGroupImage runs, so the avatar spinner can cover the server-side change
     * as well as the upload.
     */
    private val avatarLoadingIndicator = LoadingIndicator()
    /**
     * Filled by memberIterator while pages load; it toggles the list footer.
     */
    private val listLoadingIndicator = LoadingIndicator()
    /**
     * The same instance is given to the RecyclerView and to EndlessScrollListener, so the listener
     * reads the real scroll position.
     */
    private val layoutManager: LinearLayoutManager by lazy { NPALinearLayoutManager(context) }

    private val memberList: RecyclerView by bindView(R.id.beekeeper_group_conversation_members)
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)

    /**
     * Assigned from the inflated header in onCreate; any use before that point throws.
     */
    private lateinit var avatarView: AvatarView
    private lateinit var chatName: EmojiTextView
    private lateinit var avatarProgress: ProgressBar
    private lateinit var renameChatButton: IconButton
    private lateinit var uploadCoverPhotoButton: IconButton
    private lateinit var notificationSettingsButton: IconButton
    private lateinit var archiveButton: IconButton
    private lateinit var leaveButton: IconButton
    private lateinit var addButton: ConstraintLayout
    private lateinit var addButtonIcon: ImageView
    private lateinit var addButtonText: TextView

    /**
     * Pages members into conversationMembers; reset() restarts from the first page.
     */
    internal val memberIterator: DataIterator by lazy { DataIteratorWithLoadingIndicator(conversationController, conversationMembers, listLoadingIndicator) }

    private val permissionManager = PermissionManager()

    /**
     * Elvis binds tighter than ==, so this is (member flag ?: conversation flag) == true. The
     * current user's own member entry decides when it is loaded and its flag is non-null;
     * otherwise the conversation's isAdmin decides. Example: member entry with isChatAdmin=false
     * gives false even if the conversation says isAdmin=true. If both are missing the result is
     * false.
     */
    private fun hasAdminRights(): Boolean =
            conversationMembers.firstOrNull { it.user?.id == authenticationManager.user?.id }?.isChatAdmin
                    ?: conversationData.item?.isAdmin == true

    /**
     * Counts only members loaded so far; a member with a null user throws here.
     */
    private val userIds: List<String>
        get() = conversationMembers.map { it.user!!.id }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the id no data can be loaded, so the screen closes before any view or observer
        // is set up.
        if (!extras.containsKey(EXTRA_CONVERSATION_ID)) {
            finish()
            return
        }

        setContentView(R.layout.group_conversation_details_activity)

        title = getString(R.string.title_chat_details)

        // Inflated with baseView only for layout params and not attached; the adapter shows it as
        // the list header. This must precede every use of the lateinit views below.
        layoutInflater.inflate(R.layout.group_conversation_details_header, baseView, false).apply {
            conversationMemberAdapter.headerView = this
            avatarView = findViewById(R.id.beekeeper_group_avatar)
            chatName = findViewById(R.id.beekeeper_chat_name)
            avatarProgress = findViewById(R.id.beekeeper_group_avatar_progress)
            renameChatButton = findViewById(R.id.beekeeper_rename_chat)
            uploadCoverPhotoButton = findViewById(R.id.beekeeper_upload_cover_photo)
            notificationSettingsButton = findViewById(R.id.beekeeper_group_notification_settings)
            archiveButton = findViewById(R.id.beekeeper_archive_chat)
            leaveButton = findViewById(R.id.beekeeper_group_leave)
            addButton = findViewById(R.id.beekeeper_group_add_member)
            addButtonIcon = findViewById(R.id.beekeeper_group_add_member_icon)
            addButtonText = findViewById(R.id.beekeeper_group_add_member_text)
        }

        leaveButton.setMainTextColor(color(R.color.action_warning))
        leaveButton.setIconColor(color(R.color.action_warning))

        addButtonIcon.setColorFilter(colors.link)
        addButtonText.setTextColor(colors.link)

        memberList.layoutManager = layoutManager
        memberList.adapter = conversationMemberAdapter

        // The avatar click and the upload button both request permission; only a granted response
        // opens the picker.
        restarter.own(RestarterUtil.attach(permissionManager.permissionResponses) { response ->
            if (response.isGranted) {
                openPictureChangeDialog()
            }
        })

        setupLoadingIndicators()

        // A null item means the conversation no longer exists in the data source, so the screen
        // closes instead of drawing empty views.
        restarter.own(RestarterUtil.attach(conversationData) {
            if (conversationData.item == null) {
                finish()
            } else {
                updateViews()
                updateAvatar()
                invalidateOptionsMenu()
            }
        })

        // Member changes can change the current user's admin status, which controls button
        // visibility and the options menu.
        restarter.own(RestarterUtil.attach(conversationMembers) { _ ->
            updateViews()
            invalidateOptionsMenu()
        })

        // Errors from the refresh go to errorHandler only when the loader passes 0 to this lambda;
        // for other values they are dropped.
        restarter.own(DataLoader(context) {
            conversationController.shouldUpdate(conversationData).onTrue {
                conversationController.update(conversationData).bindLoadingIndicator(loadingIndicator).doOnError { e ->
                    if (it == 0) {
                        errorHandler.handle(e)
                    }
                }
            }
        })

        restarter.own(DataLoader(context) {
            conversationController.shouldUpdate(conversationMembers).onTrue {
                // Reloading through memberIterator rather than the controller resets paging, so
                // the list starts again from the first page.
                memberIterator.reset().bindLoadingIndicator(loadingIndicator).doOnError { e ->
                    if (it == 0) {
                        errorHandler.handle(e)
                    }
                }
            }
        })

        // These steps use the header views and adapter, so they must run after the inflation
        // above.
        setupOnClickHandlers()
        setupScrollListener()
        setupAvatar()
        updateViews()
    }

    private fun setupLoadingIndicators() {
        // The progress bar binding lasts until destroy, while the observers below are reattached
        // through restarter.
        destroyer.own(progressBar.attachLoadingIndicator(loadingIndicator))

        // A fresh footer is inflated on each start of paging and removed by setting null when it
        // ends.
        restarter.own(RestarterUtil.attach(listLoadingIndicator.onChanged) { isInProgress ->
            conversationMemberAdapter.footerView = if (isInProgress) layoutInflater.inflate(R.layout.group_conversation_details_footer, baseView, false) else null
        })

        restarter.own(RestarterUtil.attach(avatarLoadingIndicator.onChanged) { _ ->
            updateAvatar()
        })
    }

    private fun setupOnClickHandlers() {
        // This control is always visible, so it checks admin rights itself; the upload button is
        // hidden for non-admins by updateViews.
        avatarView.setOnClickListener {
            if (hasAdminRights()) {
                permissionManager.requestCameraAndStorage(this@GroupConversationDetailsActivity)
            }
        }

        renameChatButton.setOnClickListener {
            openRenameDialog()
        }

        chatName.setOnClickListener {
            openRenameDialog()
        }

        uploadCoverPhotoButton.setOnClickListener {
            permissionManager.requestCameraAndStorage(this@GroupConversationDetailsActivity)
        }

        notificationSettingsButton.setOnClickListener {
            unmuteOrShowMuteSettingsDialog()
        }

        archiveButton.setOnClickListener {
            // Passes the target state: true archives a conversation that is not archived; true
            // archived and a null item both give false, which requests unarchiving.
            archiveConversation(conversationData.item?.isArchived == false)
        }

        leaveButton.setOnClickListener {
            showLeaveDialog()
        }

        addButton.setOnClickListener {
            openUserSelection()
        }

        conversationMemberAdapter.onItemClickListener = { conversationMember ->
            onConversationMemberClicked(RealmSingleItemData(conversationMember))
        }
    }

    /**
     * Non-admins and unauthenticated sessions get no reaction. Example: with maxUsersInGroupChat =
     * 50 and 50 loaded members, a snackbar shows the limit and no picker opens.
     */
    private fun openUserSelection() {
        if (hasAdminRights() && isAuthenticated()) {
            val currentMembers = userIds
            val maxUserCount = preferences.tenantConfig.maxUsersInGroupChat

            if (currentMembers.size >= maxUserCount) {
                showSnackbar(
                        StringFormatter.format(getString(R.string.error_max_group_members_reached), maxUserCount)
                )

                return
            }

            // Current members go in as preselected ids.
            GroupConversationAddUserActivity.IntentBuilder(context, conversationId)
                    .selected(currentMembers)
                    .startActivity(this, RESULT_USER_SELECTION)
        }
    }

    /**
     * A muted conversation is unmuted straight away; otherwise the dialog picks a duration in
     * hours and passes it to muteConversation.
     */
    private fun unmuteOrShowMuteSettingsDialog() {
        if (conversationData.item?.isMuted == true) {
            muteConversation(null)
        } else {
            ConversationDialogs.showNotificationSettingsDialog(context).subscribe {
                muteConversation(it.hours)
            }.ownedBy(destroyer)
        }
    }

    /**
     * A null hours value unmutes; the error message is chosen to match whichever action failed.
     * Success needs no handling because the observers redraw the state.
     */
    private fun muteConversation(hours: Long?) {
        conversationController.mute(listOf(conversationId), hours).observeOn(AndroidSchedulers.mainThread()).subscribe({}, { throwable ->
            errorHandler.handle(
                    ErrorHandler
                            .Builder(throwable)
                            .message(if (hours != null) R.string.error_failed_to_mute_group else R.string.error_failed_to_unmute_group)
                            .ignoreOffline()
            )
        }).ownedBy(destroyer)
    }

    /**
     * On success the activity finishes with a result telling the caller the new archive state.
     */
    private fun archiveConversation(isArchived: Boolean) {
        conversationController
                .archive(conversationId, isArchived).bindLoadingIndicator(loadingIndicator).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { onArchiveStateChange(isArchived) },
                errorHandler::handle
        ).ownedBy(destroyer)
    }

    private fun onArchiveStateChange(isArchived: Boolean) {
        setResult(if (isArchived) EVENT_ARCHIVE_CHAT else EVENT_UNARCHIVE_CHAT)
        finish()
    }

    /**
     * Leaving happens only after the user confirms; No just closes the dialog.
     */
    private fun showLeaveDialog() {
        AlertDialog.Builder(context)
                .setTitle(R.string.btn_leave_chat)
                .setMessage(R.string.warning_confirm_leave_chat)
                .setPositiveButton(R.string.btn_yes) { _, _ -> leaveChat() }
                .setNegativeButton(R.string.btn_no, null)
                .showIfPossible()
    }

    private fun leaveChat() {
        // On success the caller receives EVENT_LEFT_CHAT and the screen closes, since the user is
        // no longer a member.
        conversationController.leave(conversationId).bindBlocking(this).observeOn(AndroidSchedulers.mainThread()).subscribe({
            setResult(EVENT_LEFT_CHAT)
            finish()
        }, { throwable ->
            errorHandler.handle(
                    ErrorHandler
                            .Builder(throwable)
                            .message(R.string.error_failed_to_leave_group)
                            .ignoreOffline()
            )
        }).ownedBy(destroyer)
    }

    private fun setupScrollListener() {
        // Hands memberIterator the shared layout manager and MEMBER_FETCH_MORE_THRESHOLD so
        // scrolling near the end loads more members; the listener lives until destroy and its
        // attachment to the list is renewed by restarter.
        val scrollListener = destroyer.own(EndlessScrollListener(memberIterator, layoutManager, MEMBER_FETCH_MORE_THRESHOLD))
        restarter.own(RestarterUtil.attach(memberList, scrollListener))
    }

    private fun setupAvatar() {
        // A non-null upload id loads that upload's data into avatarUpload, which fires the
        // observer below; a null id, set after a failed change, is ignored.
        viewModel.avatarFileUploadId.observe(this, Observer {
            it?.let { id ->
                viewModel.avatarUpload.data = viewModel.getFileUploadData(id)
            }
        })

        viewModel.avatarUpload.observe(this, Observer {
            updateAvatar()
        })
    }

    /**
     * Called on create and on every conversation or member change, so admin-only controls follow
     * the current rights.
     */
    private fun updateViews() {
        val isChatAdmin = hasAdminRights()

        renameChatButton.setVisible(isChatAdmin)
        uploadCoverPhotoButton.setVisible(isChatAdmin)
        addButton.setVisible(isChatAdmin)

        // Nothing below changes until the conversation is loaded.
        conversationData.item?.let { conversation ->
            updateMutedState(conversation)

            chatName.setText(conversation.name ?: "")

            archiveButton.setIcon(if (conversation.isArchived) R.drawable.ic_unarchive else R.drawable.ic_archive)
            archiveButton.setMainText(if (conversation.isArchived) R.string.btn_unarchive_chat else R.string.btn_archive_chat)
        }
    }

    /**
     * Runs on avatar upload changes, avatarLoadingIndicator changes and conversation changes.
     */
    private fun updateAvatar() {
        // The local image chosen for upload is shown in preference to the server avatar, so the
        // picture appears while it is still uploading.
        if (viewModel.avatarUpload.item?.originalUri != null) {
            avatarView.setAvatarUrl(viewModel.avatarUpload.item?.originalUri, glide)
        } else {
            avatarView.setAvatarUrl(conversationData.item?.avatar, glide)
        }

        // The spinner spans both phases: uploading the file and applying it through
        // changeGroupImage.
        avatarProgress.setVisible(viewModel.isUploadInProgress() || avatarLoadingIndicator.isInProgress)
        avatarView.setInProgress(viewModel.isUploadInProgress() || avatarLoadingIndicator.isInProgress)

        if (viewModel.checkForAvatarUploadError()) {
            showSnackbar(R.string.error_failed_to_change_group_picture)
        }

        // Once the viewModel reports a finished upload as a medium, the group image is switched to
        // it on the server.
        viewModel.checkForNewAvatar()?.let { medium ->
            changeGroupAvatar(medium)
        }
    }

    private fun updateMutedState(conversation: Conversation) {
        if (conversation.isMuted) {
            notificationSettingsButton.setMainText(R.string.btn_unmute_notifications)

            // Assumes a muted conversation always has mutedUntil; a null value here throws. The
            // formatted time is lowercased to sit inside the label sentence.
            val date = DateUtils.getFormattedTimestamp(context, conversation.mutedUntil!!, TimestampFormatType.SHORT_ALWAYS_SHOW_TIME)
            @Suppress("DEPRECATION")
            val text = StringFormatter.format(getString(R.string.label_muted_until_x), date.lowercase(Locale.getDefault()))

            notificationSettingsButton.setSubText(text)
            notificationSettingsButton.setIcon(R.drawable.ic_bell_filled)
        } else {
            notificationSettingsButton.setMainText(R.string.btn_mute_notifications)
            notificationSettingsButton.setSubText(null)
            notificationSettingsButton.setIcon(R.drawable.ic_bell_off_filled)
        }
    }

    /**
     * Builds the member action menu; members without an id or a display name get no menu.
     */
    private fun onConversationMemberClicked(conversationMemberData: SingleItemData<ConversationMember>) {
        val id = conversationMemberData.item?.user?.id ?: return
        val name = conversationMemberData.item?.user?.displayName ?: return

        // Actions that target the member themselves are hidden from the current user's own row.
        val isYou = authenticationManager.user?.id == id

        val builder = MenuDialogBuilder(context)
                .apply {
                    if (!isYou) {
                        addEntry(R.string.btn_send_message) {
                            conversationMemberData.item?.user?.let { user ->
                                openConversationWith(user)
                            }
                        }
                    }
                }
                .addEntry(R.string.btn_show_profile) {
                    conversationMemberData.item?.user?.let { user ->
                        showProfileOf(user)
                    }
                }
                .apply {
                    // A null isChatAdmin matches neither this check nor the next one, so neither
                    // role entry appears.
                    if (hasAdminRights() && !isYou && (conversationMemberData.item?.isChatAdmin == true)) {
                        addEntry(R.string.btn_unmake_admin) {
                            conversationMemberData.item?.user?.let { user ->
                                unmakeUserAdmin(user)
                            }
                        }
                    }
                }
                .apply {
                    if (hasAdminRights() && !isYou && (conversationMemberData.item?.isChatAdmin == false)) {
                        addEntry(R.string.btn_make_admin) {
                            conversationMemberData.item?.user?.let { user ->
                                makeUserAdmin(user)
                            }
                        }
                    }
                }
                .apply {
                    // Removal is offered to admins for every other member, whatever that member's
                    // role.
                    if (hasAdminRights() && !isYou) {
                        addEntry(R.string.btn_remove_from_chat) {
                            conversationMemberData.item?.user?.let { user ->
                                removeUserFromGroup(user)
                            }
                        }
                    }
                }
                .setTitle(name.wrapEmojis(context))

        builder.showIfPossible()
    }

    private fun openConversationWith(user: ConversationMemberUser) {
        analytics.trackConversationCreatedWithUser()
        // Opens the one-on-one chat through the app's link routing rather than starting an
        // activity directly.
        LinkHandler.handle(context, UrlRepository.legacyOneOnOneChatUrl(user.id))
    }

    private fun showProfileOf(user: ConversationMemberUser) {
        LinkHandler.handle(context, UrlRepository.profileUrl(user.id))
    }

    private fun makeUserAdmin(user: ConversationMemberUser) {
        // The role string sent to the server; the member observer refreshes the list on success.
        conversationController.setConversationMemberRole(conversationId, user.id, "admin").bindLoadingIndicator(loadingIndicator).observeOn(AndroidSchedulers.mainThread()).subscribe({}, { throwable ->
            errorHandler.handle(
                    ErrorHandler
                            .Builder(throwable)
                            .message(R.string.error_failed_to_make_admin)
                            .ignoreOffline()
            )
        }).ownedBy(destroyer)
    }

    private fun unmakeUserAdmin(user: ConversationMemberUser) {
        // Demotes to the plain member role; success needs no handling here.
        conversationController.setConversationMemberRole(conversationId, user.id, "member").bindLoadingIndicator(loadingIndicator).observeOn(AndroidSchedulers.mainThread()).subscribe({}, { throwable ->
            errorHandler.handle(
                    ErrorHandler
                            .Builder(throwable)
                            .message(R.string.error_failed_to_unmake_admin)
                            .ignoreOffline()
            )
        }).ownedBy(destroyer)
    }

    private fun removeUserFromGroup(user: ConversationMemberUser) {
        // On success the member list observer drops the user from the list.
        conversationController.removeFromGroup(conversationId, user.id).bindLoadingIndicator(loadingIndicator).observeOn(AndroidSchedulers.mainThread()).subscribe({}, { throwable ->
            errorHandler.handle(
                    ErrorHandler
                            .Builder(throwable)
                            .message(R.string.error_failed_to_remove_group_user)
                            .ignoreOffline()
            )
        }).ownedBy(destroyer)
    }

    private fun openRenameDialog() {
        // Guards the chat name click, which is visible to everyone.
        if (!hasAdminRights()) {
            return
        }

        val dialogLayout = layoutInflater.inflate(R.layout.group_conversation_rename_dialog, null)
        val dialogTextField = dialogLayout.findViewById<EditText>(R.id.beekeeper_group_conversation_rename_textbox)

        val renameDialog = AlertDialog.Builder(context)
                .setView(dialogLayout)
                .setTitle(R.string.title_rename_chat)
                .setMessage(R.string.label_rename_chat)
                .setPositiveButton(R.string.btn_rename, null)
                .setNegativeButton(R.string.btn_cancel, null)
                .create()
                .apply {
                    // Replaces the positive button handler so an empty name keeps the dialog open
                    setOnShowListener {
                        getButton(DialogInterface.BUTTON_POSITIVE)
                                .setOnClickListener(RenameClickListener(this@GroupConversationDetailsActivity, dialogTextField, this))
                    }
                }

        renameDialog.showIfPossible()

        // A missing conversation or name leaves the field empty.
        dialogTextField.setText(conversationData.item?.name ?: "")
        dialogTextField.requestFocus()
        // Forces the keyboard open so the name can be edited at once.
        renameDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private fun openPictureChangeDialog() {
        // Requests exactly one picture, with the camera offered as a source.
        startActivityForResult(
                FilePickerIntent.Builder(context)
                        .title(R.string.title_select_picture)
                        .includeCamera(true)
                        .multiple(false)
                        .build(),
                RESULT_PICTURE_SELECTION
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled picks are ignored; only the picture request code is handled.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RESULT_PICTURE_SELECTION -> {
                    val files = FilePickerIntent.Parser().getFiles(context, data)

                    // An OK result with no readable file counts as a failed upload; with several
                    // files only the first is used.
                    if (files.isEmpty()) {
                        showSnackbar(R.string.error_group_chat_image_upload_failed)
                    } else {
                        uploadPicture(files.first())
                    }
                }
            }
        }
    }

    private fun uploadPicture(file: Uri) {
        viewModel.createGroupChatAvatarUpload(file).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    // Setting the id starts the chain in setupAvatar: upload data is loaded, then
                    // updateAvatar applies the finished medium.
                    viewModel.avatarFileUploadId.value = it
                },
                errorHandler::handleActionError
        ).ownedBy(destroyer)
    }

    private fun changeGroupAvatar(medium: Medium) {
        conversationController
                .changeGroupImage(conversationId, medium.id).bindLoadingIndicator(avatarLoadingIndicator).observeOn(AndroidSchedulers.mainThread()).subscribe({}, { throwable ->
            errorHandler.handle(
                    ErrorHandler
                            .Builder(throwable)
                            .message(R.string.error_failed_to_change_group_picture)
                            .ignoreOffline()
            )
            // Clearing the id means the setupAvatar observer fetches no further upload data for
            // the failed picture.
            viewModel.avatarFileUploadId.value = null
        }).ownedBy(destroyer)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The manager publishes the outcome on permissionResponses, which onCreate subscribed to.
        permissionManager.handle(requestCode, permissions, grantResults)
    }

    /**
     * Because the extra key is private, this builder is how callers pass the conversation id.
     */
    class IntentBuilder(context: Context, conversationId: Int) : ActivityIntentBuilder(context, GroupConversationDetailsActivity::class.java) {
        init {
            intent.putExtra(EXTRA_CONVERSATION_ID, conversationId)
        }
    }

    companion object {
        private const val EXTRA_CONVERSATION_ID = "ch.beekeeper.sdk.ui.activities.GroupConversationDetailsActivity.conversationId"

        /**
         * Request codes for activities started from this screen.
         */
        private const val RESULT_PICTURE_SELECTION = 83
        private const val RESULT_USER_SELECTION = 84

        /**
         * Passed to EndlessScrollListener as its fetch-more threshold.
         */
        private const val MEMBER_FETCH_MORE_THRESHOLD = 5

        /**
         * Result codes set before finishing so the caller can react to leaving, archiving or
         * unarchiving.
         */
        const val EVENT_LEFT_CHAT = 32
        const val EVENT_ARCHIVE_CHAT = 33
        const val EVENT_UNARCHIVE_CHAT = 34

        /**
         * Public so the caller can play this entry animation, paired with transitionOut.
         */
        val transitionIn = R.anim.slide_in_right
    }
}
