/*
 * Shows a searchable, paged list of users and sends profile taps to AddChatMemberViewModel. The
 * disabled ids arrive as fragment arguments and reach the view model once, in onCreate. View setup
 * then runs in a fixed order: views and adapter, then input listeners, then observers. Each view
 * state drives the progress bar, the list contents and the empty marker. Events such as
 * ResetSearch act on the search view that onCreateOptionsMenu keeps.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chatdetails.adapters.AddChatMemberAdapter
import ch.beekeeper.features.chat.ui.chatdetails.adapters.AddChatMemberAdapter.UserEvent
import ch.beekeeper.features.chat.ui.chatdetails.events.AddChatMemberEvent
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindSearchView
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.resetSearch
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import kotterknife.bindView

class AddChatMemberFragment : BaseFragment() {

    private val disabledUserIds: Array<String> by bindArgument(ARG_DISABLED_USER_IDS, arrayOf())

    private val progressBar by bindView<ThemedSmoothProgressBar>(R.id.progress_bar)
    private val list by bindView<RecyclerView>(R.id.items_list)
    private val emptyMarker by bindView<View>(R.id.list_empty_marker)

    private val viewModel by bindViewModelOf(AddChatMemberViewModel::class.java)

    private lateinit var layoutManager: OverScrollLayoutManager
    private lateinit var adapter: AddChatMemberAdapter

    private var searchView: SearchView? = null

    override val layoutResource = R.layout.chat_creation_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Running this in onCreate rather than onViewCreated means a recreated view does not
        // initialise the view model again. toSet drops duplicate ids.
        viewModel.initialize(disabledUserIds.toSet())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must come first, because the listeners and observers use the lateinit adapter
        // and layoutManager it assigns.
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        layoutManager = OverScrollLayoutManager(requireContext())
        list.layoutManager = layoutManager

        adapter = AddChatMemberAdapter(glide)
        list.adapter = adapter
    }

    private fun bindUserInputListeners() {
        // Only ProfileClicked is acted on; every other adapter event is ignored.
        adapter.userEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is UserEvent.ProfileClicked -> viewModel.onUserClicked(event.userId)
                else -> Unit
            }
        }

        // Ties the list, its layout manager and the view model together for scroll-driven loading,
        // scoped to the view lifecycle.
        list.bindEndlessScrolling(viewLifecycleOwner, layoutManager, viewModel)
    }

    private fun subscribeObservers() {
        // Each emission replaces all three: progress state, adapter items and empty-marker
        // visibility.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            progressBar.isInProgress = viewState.loading.data
            adapter.items = viewState.users.data
            emptyMarker.setVisible(viewState.emptyStateVisible)
        }

        viewModel.events.observe(viewLifecycleOwner) { event -> handleEvent(event) }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.user_search)

        // Kept nullable because the menu may not be built yet when a ResetSearch event arrives.
        searchView =
            menu.bindSearchView(R.id.action_search, destroyer, viewModel)
    }

    override fun handleBackPressed(): Boolean {
        // Returning true consumes the back press, so the view model alone decides what back does
        // here.
        viewModel.onBackPressed()
        return true
    }

    override fun handleEvent(event: BaseActivityEvent) {
        // With no search view yet, the safe call makes ResetSearch a no-op; other events go to the
        // base handler.
        when (event) {
            is AddChatMemberEvent.ResetSearch -> searchView?.resetSearch()
            else -> super.handleEvent(event)
        }
    }

    class Builder(disabledUserIds: Array<String>) : FragmentBuilder<AddChatMemberFragment> {

        /**
         * The bundle is built once per Builder, so calling build twice gives both fragments the
         * same Bundle object.
         */
        private val arguments = Bundle().also { arguments ->
            arguments.putStringArray(ARG_DISABLED_USER_IDS, disabledUserIds)
        }

        override fun build(): AddChatMemberFragment {
            val fragment = AddChatMemberFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    companion object {
        private const val ARG_DISABLED_USER_IDS = "disabled_user_ids"
    }
}
