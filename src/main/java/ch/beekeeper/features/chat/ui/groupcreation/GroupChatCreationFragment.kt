/*
 * Wires the group chat creation screen to GroupChatCreationViewModel in a fixed order.
 * onViewCreated builds the header, lists and adapters, then binds input listeners, then observes
 * view state, events and permission responses, and finally asks the view model to resend kept
 * data. Each view state is stored and pushed into the views and, once the menu exists, into the
 * menu items. Events set the title, reset the search, finish with RESULT_OK, or request camera and
 * storage permission; a grant opens the file picker, whose OK result goes back to the view model
 * as picked files.
 */
package ch.beekeeper.features.chat.ui.groupcreation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.groupcreation.events.GroupChatCreationEvent
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.GroupChatCreationViewState
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.FlowLayout
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.domains.profiles.adapters.ProfileAdapter
import ch.beekeeper.sdk.ui.domains.profiles.adapters.ProfileBadgeAdapter
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindSearchView
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.resetSearch
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.setVisiblyEnabled
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import kotterknife.bindView

/**
 * Two steps on one screen: first users are picked from the list (shown as badges above it), then a
 * title and avatar are entered. The menu holds the search and the confirm action; every user action
 * goes to GroupChatCreationViewModel.
 */
class GroupChatCreationFragment : BaseFragment() {

    companion object {
        /**
         * Request code of the picture picker; onActivityResult acts only on results carrying it.
         */
        private const val REQUEST_PICTURE_SELECTION = 1
        /**
         * Threshold handed to bindEndlessScrolling together with the view model.
         */
        private const val SCROLL_ITEM_THRESHOLD = 10
    }

    override val layoutResource = R.layout.chat_creation_fragment

    private val progressBar by bindView<ThemedSmoothProgressBar>(R.id.progress_bar)
    private val list by bindView<RecyclerView>(R.id.items_list)
    private val emptyMarker by bindView<View>(R.id.list_empty_marker)

    /**
     * Set in initViews; reading any of these earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var header: View
    private lateinit var selectedUsers: FlowLayout
    private lateinit var metaDataInput: View
    private lateinit var avatarView: AvatarView
    private lateinit var avatarProgress: ProgressBar
    private lateinit var titleInput: EditText
    private lateinit var adapter: ProfileAdapter
    private lateinit var badgeAdapter: ProfileBadgeAdapter
    private lateinit var layoutManager: OverScrollLayoutManager

    private val viewModel by bindViewModelOf(GroupChatCreationViewModel::class.java)
    /**
     * Its responses are observed in subscribeObservers and fed by onRequestPermissionsResult.
     */
    private val permissionManager = PermissionManager()

    /**
     * Null until onCreateOptionsMenu runs, so every use goes through a safe call.
     */
    private var searchView: SearchView? = null
    private var searchMenuItem: MenuItem? = null
    private var confirmMenuItem: MenuItem? = null
    /**
     * Kept so the menu, which can be created after the first state arrives, starts in step.
     */
    private var lastViewState: GroupChatCreationViewState? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews sets the lateinit views and adapters that the listeners and observers use.
        initViews()
        // Needs the adapters, layout manager and header views that initViews just created.
        bindUserInputListeners()
        subscribeObservers()
        // The view model sends the kept title back, so a recreated view shows it again.
        viewModel.onViewReloaded()
    }

    private fun initViews() {
        // The header scrolls with the list: the selected badges, then the title and avatar input.
        header = inflateView(R.layout.group_chat_creation_header)
        selectedUsers = header.findViewById(R.id.selected_users)
        metaDataInput = header.findViewById(R.id.meta_data_input)
        avatarView = header.findViewById(R.id.group_avatar)
        avatarProgress = header.findViewById(R.id.group_avatar_progress)
        titleInput = header.findViewById(R.id.group_name_edittext)
        // Makes the keyboard offer a Done action, which the editor action listener forwards to the
        // view model.
        titleInput.imeOptions = EditorInfo.IME_ACTION_DONE

        badgeAdapter = ProfileBadgeAdapter(colors, glide)
        selectedUsers.adapter = badgeAdapter

        layoutManager = OverScrollLayoutManager(requireContext())
        list.layoutManager = layoutManager
        adapter = ProfileAdapter(colors, glide)
        // The header becomes part of the list, so it scrolls away with the profiles.
        adapter.headerView = header
        list.adapter = adapter
    }

    private fun bindUserInputListeners() {
        // Tied to viewLifecycleOwner, so the subscription ends with the view and a recreated view
        // subscribes afresh.
        adapter.userEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ProfileAdapter.UserEvent.ProfileClicked -> viewModel.onUserClicked(event.userId)
            }
        }
        badgeAdapter.userEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ProfileBadgeAdapter.UserEvent.ProfileClicked -> viewModel.onProfileBadgeClicked(event.userId)
            }
        }
        list.bindEndlessScrolling(viewLifecycleOwner, layoutManager, viewModel, SCROLL_ITEM_THRESHOLD)

        avatarView.setThrottledOnClickListener { viewModel.onAvatarClicked() }
        // A null Editable is sent as an empty string, so the view model always receives text.
        titleInput.doAfterTextChanged { text -> viewModel.onGroupChatTitleInputChanged(text?.toString().orEmpty()) }
        titleInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.onIMEDoneButtonPressed()
                // Returning true consumes Done; any other action falls through to default
                // handling.
                true
            } else {
                false
            }
        }
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState -> updateViews(viewState) }
        viewModel.events.observe(viewLifecycleOwner) { event -> handleEvent(event) }
        // Only a granted result opens the picker; a denial leaves the screen unchanged.
        permissionManager.permissionResponses.observe(viewLifecycleOwner) { result ->
            if (result.isGranted) {
                openPictureChangeDialog()
            }
        }
    }

    private fun updateViews(viewState: GroupChatCreationViewState) {
        // Stored so onCreateOptionsMenu can apply it if the menu is created later.
        lastViewState = viewState

        progressBar.isInProgress = viewState.loading.data
        setBlockingLoading(viewState.blockingLoading.data)
        setSubtitle(viewState.subtitle.localize(requireContext()))

        adapter.items = viewState.profiles
        badgeAdapter.items = viewState.selectedUsers.data
        // The badge row is hidden while no user is selected.
        selectedUsers.setVisible(viewState.selectedUsers.data.isNotEmpty())
        emptyMarker.setVisible(viewState.emptyStateVisible)

        metaDataInput.setVisible(viewState.metaInputVisible)
        avatarView.setAvatarUrl(viewState.groupChatAvatar.data, glide)
        avatarView.setInProgress(viewState.avatarUploading.data)
        // The avatar's progress state and the separate spinner follow the same flag, so they show
        // together.
        avatarProgress.setVisible(viewState.avatarUploading.data)

        updateMenuItems(viewState)
    }

    private fun updateMenuItems(viewState: GroupChatCreationViewState) {
        // Before the menu exists these safe calls do nothing; onCreateOptionsMenu later replays
        // lastViewState.
        searchMenuItem?.isVisible = viewState.searchVisible
        confirmMenuItem?.setVisiblyEnabled(viewState.confirmButtonEnabled)
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.group_conversation_create_activity)
        searchMenuItem = menu.findItem(R.id.action_search)
        confirmMenuItem = menu.findItem(R.id.action_create)
        // Connects the search field to the view model, with destroyer passed along.
        searchView = menu.bindSearchView(R.id.action_search, destroyer, viewModel)
        // Brings the new menu items in line with the last state, which may have arrived first.
        lastViewState?.let { updateMenuItems(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_create -> {
            // The confirm item only reports the tap; the view model decides between the next step
            // and creation.
            viewModel.onNextButtonClicked()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Back is always reported as handled; the view model decides whether it leaves a step, ends a
     * search or closes the screen.
     */
    override fun handleBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is GroupChatCreationEvent.SetGroupChatTitle -> setGroupChatTitle(event.title)
            // searchView stays null until the options menu is created, so an earlier reset is
            // dropped.
            is GroupChatCreationEvent.ResetSearch -> searchView?.resetSearch()
            is GroupChatCreationEvent.HideWindowWithResult -> {
                // RESULT_OK tells the opening activity that the screen ended with a result.
                setResult(Activity.RESULT_OK)
                finish()
            }
            is GroupChatCreationEvent.OpenAvatarFilePicker -> permissionManager.requestCameraAndStorage(requireContext(), this)
            else -> super.handleEvent(event)
        }
    }

    private fun setGroupChatTitle(title: String) {
        // Only a different text is set, so the cursor stays put while the user types.
        if (titleInput.text.toString() != title) {
            // setText would move the cursor and fire doAfterTextChanged again, which the equality
            // check above avoids for an unchanged title.
            titleInput.setText(title)
        }
    }

    private fun openPictureChangeDialog() {
        // Opens a single-picture picker that also offers the camera; its result arrives in
        // onActivityResult under REQUEST_PICTURE_SELECTION.
        FilePickerIntent.Builder(requireContext())
            .title(R.string.title_select_picture)
            .includeCamera(true)
            .multiple(false)
            .build()
            .startActivity(this, REQUEST_PICTURE_SELECTION)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results from other requests are ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_PICTURE_SELECTION) return
        // The parser turns the returned intent into files, and the view model takes over the
        // upload.
        viewModel.onFilesPicked(FilePickerIntent.Parser().getFiles(requireContext(), data))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Hands the result to permissionManager, which emits it on permissionResponses for
        // subscribeObservers.
        permissionManager.handle(requestCode, permissions, grantResults)
    }

    /**
     * Creates the fragment with no arguments, so everything the screen shows comes from the view
     * model.
     */
    class Builder : FragmentBuilder<GroupChatCreationFragment> {

        override fun build() = GroupChatCreationFragment()

    }
}
