/*
 * Lets the user pick members for a new group chat from a searchable profile list, name the chat,
 * optionally upload an avatar, and then create the chat. Each selection goes through
 * onUserClicked, which enforces the tenant's member cap and then refreshes the subtitle and the
 * options menu. The avatar flow runs in order: a click asks for camera and storage permission, a
 * grant opens the file picker, the chosen picture is uploaded through the view model, and the
 * returned upload id is observed to fill avatarUpload, which in turn drives updateAvatar. On
 * success, createGroup hands the new conversation id back as the activity result and finishes.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar

import androidx.lifecycle.Observer

import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.ConversationController
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setVisiblyEnabled
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationCreateViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

class GroupConversationCreateFragment : BaseProfilesFragment() {

    private val viewModel by bindViewModelOf(GroupConversationCreateViewModel::class.java)
    /**
     * Created lazily on the first createGroup call and registered with destroyer; it reads
     * context!!, so it must only be touched while the fragment is attached.
     */
    private val conversationController by lazy { destroyer.own(ConversationController(context!!)) }
    private val permissionManager = PermissionManager()

    override val isSearchable = true

    override val isCurrentUserExcluded = true

    /**
     * The tenant limit counts the current user too, which is why the checks below compare it
     * against a count that includes me.
     */
    private val maxMembers get() = preferences.tenantConfig.maxUsersInGroupChat

    /**
     * The current user is excluded from the list, so one is added for me; for example, 3 selected
     * users give 4.
     */
    private val numberOfConversationMembersIncludingMe get() = adapter.getSelectedUserIds().size + 1

    private lateinit var header: View

    private lateinit var groupChatName: EditText

    private lateinit var avatarView: AvatarView

    private lateinit var avatarProgress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Permission answers arrive on permissionResponses and the listener is owned by restarter;
        // only a granted answer opens the picker.
        val listener = RestarterUtil.attach(permissionManager.permissionResponses) {
            if (it.isGranted) {
                openPictureChangeDialog()
            }
        }
        restarter.own(listener)

        // When uploadPicture sets a non-null id, the matching upload data is assigned to
        // avatarUpload, whose observer in onViewCreated then calls updateAvatar.
        viewModel.avatarFileUploadId.observe(this, Observer {
            if (it != null) viewModel.avatarUpload.data = viewModel.getFileUploadData(it)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundColor(color(R.color.background_white))

        // The header is inflated with the list's parent for its layout params but is not attached;
        // it is kept in a field so onSearchFocusChanged can put it back.
        header = layoutInflater.inflate(R.layout.group_conversation_create_header, view as ViewGroup, false)
        adapter.headerView = header

        groupChatName = header.findViewById<View>(R.id.group_name_edittext) as EditText

        avatarView = (header.findViewById<View>(R.id.group_avatar) as AvatarView).also {
            // The isAdded check keeps context!! from throwing once the fragment is detached.
            it.setOnClickListener { if (isAdded) permissionManager.requestCameraAndStorage(context!!, this) }
        }
        avatarProgress = header.findViewById<View>(R.id.group_avatar_progress) as ProgressBar
        viewModel.avatarUpload.observe(this, Observer { updateAvatar() })

        updateSubtitle()
    }

    override fun setupAdapter() {
        adapter.isShowCheckboxes = true
        adapter.isShowAlphabet = true
    }

    override fun onUserClicked(user: Profile) {
        val selected = adapter.isUserSelected(user.id)
        // The cap is checked only when adding a user, so deselecting is always allowed. With a cap
        // of 5 and 4 users selected, the count including me is 5, which is at least 5, so the
        // snackbar reports 4 members.
        if (!selected && numberOfConversationMembersIncludingMe >= maxMembers) {
            showSnackbar(StringFormatter.format(getString(R.string.error_max_group_members_reached), numberOfConversationMembersIncludingMe - 1))
            return
        }
        adapter.setUserSelected(user.id, !selected)
        groupChatName.clearFocus()
        // Clearing the query brings back the full list, and the menu is invalidated because the
        // create action depends on the selection.
        clearSearchQuery()
        updateSubtitle()
        invalidateOptionsMenu()
    }

    private fun updateAvatar() {
        // The menu is refreshed first because the create action is disabled while an upload runs.
        invalidateOptionsMenu()
        val url = viewModel.avatarUpload.item?.originalUri
        if (url != null) avatarView.setAvatarUrl(url, glide) else avatarView.setImageResource(R.drawable.group_avatar_placeholder)
        val progress = viewModel.isUploadInProgress()
        avatarProgress.setVisible(progress)
        avatarView.setInProgress(progress)
        // Runs on every avatarUpload change, so an upload error is reported as soon as it is
        // recorded.
        if (viewModel.checkForAvatarUploadError()) showSnackbar(R.string.error_avatar_upload_failed)
    }

    private fun updateSubtitle() {
        // Both numbers leave out the current user; with a cap of 10 and 2 users selected, the
        // subtitle reads 2 of 9.
        val numberOfMembers = numberOfConversationMembersIncludingMe - 1
        val maxNumberOfMembers = maxMembers - 1
        setSubtitle(StringFormatter.format(getString(R.string.label_x_of_y_group_members), numberOfMembers, maxNumberOfMembers))
    }

    override fun onSearchFocusChanged(focus: Boolean) {
        super.onSearchFocusChanged(focus)
        // Posted to the handler, so the header swap runs after the focus callback returns rather
        // than inside it.
        handler.post {
            // The header is hidden while the search field has focus
            if (focus) {
                adapter.headerView = null
            } else {
                adapter.headerView = header
                // An offset of zero means the list is at the top, so it is scrolled there again to
                // keep the restored header in view.
                if (list.computeVerticalScrollOffset() == 0) {
                    list.scrollToTop()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.group_conversation_create_activity)
        initSearchView(menu)

        // A count above 1 means at least one other user is selected.
        val checkboxChecked = numberOfConversationMembersIncludingMe > 1
        val uploadInProgress = viewModel.isUploadInProgress()
        menu.findItem(R.id.action_create).setVisiblyEnabled(checkboxChecked && !uploadInProgress)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_create -> {
            createGroup()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun createGroup() {
        val groupName = groupChatName.text.toString()
        val profileIds = adapter.getSelectedUserIds()
        // mediumId is null when no avatar has been uploaded.
        val mediumId = viewModel.avatarUpload.item?.medium?.id
        conversationController.createGroupConversation(groupName, mediumId, profileIds)
                .bindBlocking(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ conversationId ->
                    setResult(Activity.RESULT_OK, Intent().putExtra("ch.beekeeper.sdk.ui.activities.GroupConversationCreateActivity.groupId", conversationId))
                    finish()
                }) {
                    // Failures are passed to errorHandler with a group-creation message, and the
                    // fragment stays open.
                    errorHandler.handle(it, R.string.error_failed_to_create_group)
                }
                .ownedBy(destroyer)
    }

    private fun openPictureChangeDialog() {
        startActivityForResult(FilePickerIntent.Builder(context!!)
                .title(R.string.title_select_picture)
                .includeCamera(true)
                .multiple(false)
                .build(), RESULT_PICTURE_SELECTION)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results from other requests, and cancelled picks, are ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != RESULT_PICTURE_SELECTION) return
        val uris = FilePickerIntent.Parser().getFiles(context!!, intent)
        if (uris.isEmpty()) {
            showSnackbar(R.string.error_group_chat_image_upload_failed)
        } else {
            // Only the first file is used, since the picker is built with multiple set to false.
            uploadPicture(uris[0])
        }
    }

    private fun uploadPicture(uri: Uri) {
        viewModel.createGroupChatAvatarUpload(uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Setting this value triggers the observer registered in onCreate.
                    viewModel.avatarFileUploadId.value = it
                }, errorHandler::handle)
                .ownedBy(destroyer)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The permission manager publishes the outcome on permissionResponses, which the listener
        // from onCreate consumes.
        permissionManager.handle(requestCode, permissions, grantResults)
    }

    class Builder : FragmentBuilder<GroupConversationCreateFragment> {
        override fun build() = GroupConversationCreateFragment()
    }

    companion object {
        /**
         * Request code that ties the picker launch to its result in onActivityResult.
         */
        private const val RESULT_PICTURE_SELECTION = 21
    }
}
