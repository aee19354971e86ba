/*
 * Shows one group chat's details: a header with avatar, title, description and action buttons,
 * above a scrolling list of members. Clicks are forwarded to ChatDetailsViewModel. Its viewState
 * redraws the whole screen, and its events make the fragment open a picture picker, a description
 * editor or a member selector. Results from those screens come back through onActivityResult and
 * go back to the view model. Changing the avatar takes three steps: the OpenAvatarFilePicker event
 * starts a camera and storage permission request, a granted response opens the picker, and the
 * picked files go to onFilesPicked.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chatdetails.adapters.GroupChatMemberAdapter
import ch.beekeeper.features.chat.ui.chatdetails.events.ChatDetailsEvent
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import kotterknife.bindView

class ChatDetailsFragment : BaseFragment() {

    /**
     * Read from the fragment arguments under ARG_GROUP_CHAT_ID, which Builder fills in; onCreate
     * wraps it in ChatId.GroupChatId to initialize the view model.
     */
    private val groupChatId by bindArgument<String>(ARG_GROUP_CHAT_ID)

    override val layoutResource = R.layout.chat_details_fragment
    private val mainContentView by bindView<View>(R.id.main_content)
    private val list by bindView<RecyclerView>(R.id.group_chat_members)

    // Header
    private lateinit var adapter: GroupChatMemberAdapter
    /**
     * These views are lateinit because they live in the header layout that initViews inflates, not
     * in the fragment's own layout, so bindView cannot supply them. Reading them before
     * onViewCreated has run initViews throws UninitializedPropertyAccessException.
     */
    private lateinit var avatarView: AvatarView
    private lateinit var titleView: TextView
    private lateinit var descriptionTitle: View
    private lateinit var descriptionView: TextView
    private lateinit var avatarProgress: ProgressBar
    private lateinit var renameChatButton: IconButton
    private lateinit var updateDescriptionButton: IconButton
    private lateinit var updateAvatarButton: IconButton
    private lateinit var notificationSettingsButton: IconButton
    private lateinit var archiveButton: IconButton
    private lateinit var leaveButton: IconButton
    private lateinit var addButton: ConstraintLayout
    private lateinit var addButtonIcon: ImageView
    private lateinit var addButtonText: TextView

    /**
     * Driven by viewState.actionLoading and independent of pageLoading, which instead hides the
     * whole main content through showLoading.
     */
    private val progressBar by bindView<ThemedSmoothProgressBar>(R.id.progress_bar)

    private val viewModel by bindViewModelOf(ChatDetailsViewModel::class.java)
    /**
     * Owned by this fragment; onRequestPermissionsResult feeds it, and its permissionResponses
     * stream decides whether the picture picker opens.
     */
    private val permissionManager = PermissionManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so it runs once per fragment instance, not once each time the view is
        // recreated.
        viewModel.initialize(ChatId.GroupChatId(groupChatId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: listeners and observers use the lateinit header views and adapter
        // that initViews assigns.
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        // Captured once so the adapter and the avatar view both load images through the same
        // instance.
        val glide = this.glide
        adapter = GroupChatMemberAdapter(glide)

        val headerView = inflateView(R.layout.chat_details_header)
        // The header is handed to the adapter, so it scrolls as part of the member list instead of
        // staying fixed above it.
        adapter.headerView = headerView

        avatarView = headerView.findViewById(R.id.group_avatar)
        titleView = headerView.findViewById(R.id.chat_title)
        descriptionTitle = headerView.findViewById(R.id.chat_description_title)
        descriptionView = headerView.findViewById(R.id.chat_description)
        avatarProgress = headerView.findViewById(R.id.group_avatar_progress)
        renameChatButton = headerView.findViewById(R.id.rename_chat)
        updateDescriptionButton = headerView.findViewById(R.id.update_description)
        updateAvatarButton = headerView.findViewById(R.id.update_avatar)
        notificationSettingsButton = headerView.findViewById(R.id.group_notification_settings)
        archiveButton = headerView.findViewById(R.id.archive_chat)
        leaveButton = headerView.findViewById(R.id.group_leave)
        addButton = headerView.findViewById(R.id.group_add_member)
        addButtonIcon = headerView.findViewById(R.id.group_add_member_icon)
        addButtonText = headerView.findViewById(R.id.group_add_member_text)

        avatarView.setAvatarType(isRound = true, glide = glide)
        // The leave action gets the warning color for both its text and its icon.
        leaveButton.setMainTextColor(color(R.color.action_warning))
        leaveButton.setIconColor(color(R.color.action_warning))
        // Tint the add member button with the link color
        addButtonIcon.setColorFilter(colors.link)
        addButtonText.setTextColor(colors.link)

        // The adapter must be attached after the header is set, because it is the only source of
        // rows for this list.
        list.layoutManager = NPALinearLayoutManager(requireContext())
        list.adapter = adapter
    }

    private fun bindUserInputListeners() {
        // Both member events carry only the userId; what a click or the ellipsis button does is
        // decided by the view model.
        adapter.userEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is GroupChatMemberAdapter.UserEvent.ChatMemberClicked -> viewModel.onMemberClicked(event.userId)
                is GroupChatMemberAdapter.UserEvent.ChatMemberEllipsisButtonClicked -> viewModel.onMemberEllipsisButtonClicked(event.userId)
            }
        }
        // Avatar taps and the update-avatar button both only notify the view model; any picker
        // opens later through the OpenAvatarFilePicker event in handleEvent.
        avatarView.setThrottledOnClickListener { viewModel.onAvatarClicked() }
        updateAvatarButton.setThrottledOnClickListener { viewModel.onUpdateAvatarButtonClicked() }
        titleView.setThrottledOnClickListener { viewModel.onTitleClicked() }
        renameChatButton.setThrottledOnClickListener { viewModel.onRenameChatButtonClicked() }
        updateDescriptionButton.setThrottledOnClickListener { viewModel.onUpdateDescriptionButtonClicked() }
        descriptionView.setThrottledOnClickListener { viewModel.onDescriptionClicked() }
        archiveButton.setThrottledOnClickListener { viewModel.onArchiveButtonClicked() }
        notificationSettingsButton.setThrottledOnClickListener { viewModel.onNotificationSettingsButtonClicked() }
        leaveButton.setThrottledOnClickListener { viewModel.onLeaveButtonClicked() }
        addButton.setThrottledOnClickListener { viewModel.onAddMemberClicked() }
    }

    private fun subscribeObservers() {
        // View state is tied to viewLifecycleOwner, so updates stop when the view is destroyed and
        // never touch detached views. The events and permission results below are tied to the
        // view lifecycle as well.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            showLoading(viewState.pageLoading.data)
            progressBar.isInProgress = viewState.actionLoading.data
            titleView.text = viewState.title.data
            // Only null hides the description heading and text; an empty string keeps both visible
            // with blank text.
            descriptionTitle.setVisible(viewState.description.data != null)
            descriptionView.setVisible(viewState.description.data != null)
            descriptionView.text = viewState.description.data
            updateDescriptionButton.setMainText(viewState.updateDescriptionButtonLabel)
            avatarView.setAvatarUrl(url = viewState.avatar.data, glide = glide)
            archiveButton.setMainText(viewState.archiveButtonLabel)
            archiveButton.setIcon(viewState.archiveButtonIcon)
            notificationSettingsButton.setMainText(viewState.notificationSettingsLabel)
            notificationSettingsButton.setSubtext(viewState.notificationSettingsSubtext)
            notificationSettingsButton.setIcon(viewState.notificationSettingsIcon)
            // The view model is passed along with the dialog config so that dialog actions can
            // reach it.
            updateDialogState(viewState.dialog.config, viewModel)
            updatePermissionRelatedViews(viewState.permissions)
            updateMemberLoadingIndicator(viewState.membersLoading.data)
            // Each emission replaces the adapter's whole member list with the state's current
            // list.
            adapter.items = viewState.members.data
        }
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
        permissionManager.permissionResponses.observe(viewLifecycleOwner) { result ->
            if (result.isGranted) {
                openPictureChangeDialog()
            }
        }
    }

    private fun updatePermissionRelatedViews(permissions: PartialChatDetailsViewState.Permissions) {
        renameChatButton.setVisible(permissions.canUpdateTitle)
        updateDescriptionButton.setVisible(permissions.canUpdateDescription)
        updateAvatarButton.setVisible(permissions.canUpdateAvatar)
        addButton.setVisible(permissions.canAddMembers)
        leaveButton.setVisible(permissions.canLeave)
    }

    private fun updateMemberLoadingIndicator(loading: Boolean) {
        // Each state with membersLoading true inflates a new footer view; false sets the footer to
        // null to remove it.
        adapter.footerView = if (loading) createLoadingView() else null
    }

    private fun createLoadingView(): View {
        // attachToRoot is false: the list only supplies layout params, and the adapter adds the
        // view itself as the footer.
        return layoutInflater.inflate(R.layout.loading_list_item, list, false)
    }

    override fun showLoading(loading: Boolean) {
        super.showLoading(loading)
        // Adds to the base behaviour by hiding the main content while loading and showing it again
        // afterwards.
        mainContentView.setVisible(!loading)
    }

    private fun openPictureChangeDialog() {
        // Picks a single picture, with the camera offered as a source; the result comes back in
        // onActivityResult under REQUEST_PICTURE_SELECTION.
        FilePickerIntent.Builder(requireContext())
            .title(R.string.title_select_picture)
            .includeCamera(true)
            .multiple(false)
            .build()
            .startActivity(this, REQUEST_PICTURE_SELECTION)
    }

    override fun handleEvent(event: BaseActivityEvent) {
        // Only these three events are handled here; every other event goes to the base fragment.
        when (event) {
            is ChatDetailsEvent.OpenAvatarFilePicker -> requestPermissions()
            is ChatDetailsEvent.OpenDescriptionEditor -> openDescriptionEditor(event.description)
            is ChatDetailsEvent.OpenNewMemberSelector -> openNewMemberSelector(event.disabledUserIds)
            else -> super.handleEvent(event)
        }
    }

    private fun requestPermissions() {
        // The request's outcome comes back through onRequestPermissionsResult into
        // permissionManager, not as a return value.
        permissionManager.requestCameraAndStorage(requireContext(), this)
    }

    private fun openDescriptionEditor(description: String) {
        EditGroupChatDescriptionActivity.IntentBuilder(requireContext(), description)
                .startActivity(this, REQUEST_EDIT_DESCRIPTION)
    }

    private fun openNewMemberSelector(disabledUserIds: List<String>) {
        AddChatMemberActivity.IntentBuilder(requireContext(), disabledUserIds)
                .startActivity(this, REQUEST_ADD_CHAT_MEMBER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK, such as a cancelled picker, are dropped before the
        // request code is checked.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_PICTURE_SELECTION -> {
                // data may be null here; it is passed to the parser unchanged.
                val files = FilePickerIntent.Parser().getFiles(requireContext(), data)
                viewModel.onFilesPicked(files)
            }
            REQUEST_EDIT_DESCRIPTION -> {
                // If the intent or the "description" extra is missing, the result is ignored; this
                // key must match the one the editor sets.
                val description = data?.getStringExtra("description") ?: return
                viewModel.onDescriptionEditorSubmitted(description)
            }
            REQUEST_ADD_CHAT_MEMBER -> {
                // Same rule as above, here for the "selected_user_id" extra; a missing id leaves
                // the view model untouched.
                val newMemberId = data?.getStringExtra("selected_user_id") ?: return
                viewModel.onNewMemberSelected(newMemberId)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Every permission result is forwarded, whatever its requestCode; the manager emits on
        // permissionResponses, which subscribeObservers watches.
        permissionManager.handle(requestCode, permissions, grantResults)
    }

    companion object {
        private const val ARG_GROUP_CHAT_ID = "group_chat_id"

        /**
         * The request codes must stay distinct, because onActivityResult uses them to tell the
         * three returning screens apart.
         */
        private const val REQUEST_PICTURE_SELECTION = 1
        private const val REQUEST_EDIT_DESCRIPTION = 2
        private const val REQUEST_ADD_CHAT_MEMBER = 3
    }

    /**
     * The Bundle is built once in the constructor, and build() attaches that same Bundle to each
     * fragment it creates.
     */
    class Builder(groupChatId: String) : FragmentBuilder<ChatDetailsFragment> {

        private val arguments = Bundle().apply { putString(ARG_GROUP_CHAT_ID, groupChatId) }

        override fun build(): ChatDetailsFragment {
            return ChatDetailsFragment().apply {
                // Qualified with this@Builder because inside apply, plain arguments would mean the
                // fragment's own property.
                this.arguments = this@Builder.arguments
            }
        }
    }

}
