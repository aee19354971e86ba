/*
 * Shows a searchable, endlessly scrolling list of user profiles for starting a chat, with a header
 * button that opens group chat creation. onViewCreated builds the views first, then wires user
 * input, then observes the view model, so the lateinit header, button, adapter and layout manager
 * exist before any listener reads them. Profile clicks, scrolling, search and back presses all go
 * to the view model. It answers through viewState and through one-off events such as resetting the
 * search or opening group creation. A successful return from group creation closes this screen
 * too.
 */
package ch.beekeeper.features.chat.ui.creation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.creation.events.ChatCreationEvent
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.domains.profiles.adapters.ProfileAdapter
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindSearchView
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.resetSearch
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import kotterknife.bindView

class ChatCreationFragment : BaseFragment() {

    companion object {
        /**
         * Matched in onActivityResult to recognise the result coming back from group chat
         * creation.
         */
        private const val REQUEST_OPEN_GROUP_CHAT_CREATION = 1
        /**
         * Handed to bindEndlessScrolling as its item threshold.
         */
        private const val SCROLL_ITEM_THRESHOLD = 10
    }

    override val layoutResource = R.layout.chat_creation_fragment

    private val progressBar by bindView<ThemedSmoothProgressBar>(R.id.progress_bar)
    private val list by bindView<RecyclerView>(R.id.items_list)
    private val emptyMarker by bindView<View>(R.id.list_empty_marker)

    private lateinit var header: View
    private lateinit var groupChatCreationButton: IconButton
    private lateinit var adapter: ProfileAdapter
    private lateinit var layoutManager: OverScrollLayoutManager

    private val viewModel by bindViewModelOf(ChatCreationViewModel::class.java)

    /**
     * Stays null until the options menu is created, so a ResetSearch event arriving earlier has no
     * effect.
     */
    private var searchView: SearchView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        // The header is inflated separately and set as the adapter's headerView, so the group
        // button sits inside the list; it is found on the header rather than bound with bindView.
        header = inflateView(R.layout.chat_creation_header)
        groupChatCreationButton = header.findViewById(R.id.create_group_button)
        groupChatCreationButton.setIconColor(colors.link)
        layoutManager = OverScrollLayoutManager(requireContext())
        list.layoutManager = layoutManager
        adapter = ProfileAdapter(colors, glide)
        adapter.headerView = header
        list.adapter = adapter
    }

    private fun bindUserInputListeners() {
        adapter
            .userEvents
            .observe(viewLifecycleOwner) { event ->
                if (event is ProfileAdapter.UserEvent.ProfileClicked) {
                    viewModel.onUserClicked(event.userId)
                }
            }
        // The view model is passed as the paging source for endless scrolling.
        list.bindEndlessScrolling(viewLifecycleOwner, layoutManager, viewModel, SCROLL_ITEM_THRESHOLD)

        groupChatCreationButton.setThrottledOnClickListener { viewModel.onCreateGroupChatButtonClicked() }
    }

    private fun subscribeObservers() {
        viewModel.viewState
            .observe(viewLifecycleOwner) { viewState ->
                progressBar.isInProgress = viewState.loading.data
                adapter.items = viewState.users.data
                groupChatCreationButton.setVisible(viewState.groupChatCreationButtonVisible)
                emptyMarker.setVisible(viewState.emptyStateVisible)
            }
        viewModel.events.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.user_search)
        // Stored so that ResetSearch events can clear the query later.
        searchView = menu.bindSearchView(R.id.action_search, destroyer, viewModel)
    }

    /**
     * Always consumes the press, so the base class never handles it; whether the screen closes
     * depends on how the view model reacts.
     */
    override fun handleBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    /**
     * Events this screen does not know fall through to the base fragment.
     */
    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is ChatCreationEvent.ResetSearch -> searchView?.resetSearch()
            is ChatCreationEvent.OpenGroupChatCreation -> openGroupChatCreation()
            else -> super.handleEvent(event)
        }
    }

    private fun openGroupChatCreation() {
        GroupChatCreationActivity.IntentBuilder(requireContext())
            .startActivity(this, REQUEST_OPEN_GROUP_CHAT_CREATION)
    }

    /**
     * Only RESULT_OK for the group creation request finishes this screen. A cancelled result and
     * all other request codes go to the base implementation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_OPEN_GROUP_CHAT_CREATION -> if (resultCode == Activity.RESULT_OK) {
                finish()
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Takes no arguments; ChatCreationActivity.buildFragment creates the fragment through it.
     */
    class Builder : FragmentBuilder<ChatCreationFragment> {

        override fun build() = ChatCreationFragment()

    }

}
