/*
 * Shows a searchable profile list with an alphabet index, built on BaseProfilesFragment, and adds
 * a floating action button that opens the invite-user link. The button is set up only after the
 * base class has finished its view setup. It is visible only when the invite-user feature flag is
 * on and the current user is an admin. The Builder can place an initial search query in the
 * arguments under the "search" key.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.View

import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import io.reactivex.Single

import kotterknife.bindView

/**
 * Fragment that shows the Users list.
 */
class UserDirectoryFragment : BaseProfilesFragment() {

    private val floatingActionButton by bindView<ThemedFloatingActionButton>(R.id.floating_action_button)

    override val layoutResource: Int
        get() = R.layout.user_directory_fragment

    override val isSearchable = true

    override fun setupAdapter() {
        adapter.isShowAlphabet = true
    }

    /**
     * Forces a refresh whenever the list holds exactly one item; any other count leaves the
     * decision to the base class.
     */
    override fun shouldUpdate(): Single<Boolean> =
        if (items.count == 1) Single.just(true) else super.shouldUpdate()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first, and the button is wired only after it; bindView looks the
        // button up in the fragment's view on first access.
        super.onViewCreated(view, savedInstanceState)
        setupActionButton()
    }

    private fun setupActionButton() {
        floatingActionButton.setOnClickListener { openInviteUser() }
        floatingActionButton.setImageResource(R.drawable.ic_invite_user_black_24dp)
        // Both conditions must hold, so a non-admin never sees the button, whatever the flag says.
        floatingActionButton.setVisible(preferences.featureFlags.shouldShowInviteUserInUserDirectory() && isCurrentUserAdmin)
    }

    private fun openInviteUser() {
        // The !! throws if the fragment is no longer attached when the click arrives.
        LinkHandler.handle(context!!, UrlRepository.inviteUserUrl())
    }

    class Builder : FragmentBuilder<UserDirectoryFragment> {

        private val arguments = Bundle()

        fun initialSearch(query: String) = apply {
            arguments.putString("search", query)
        }

        override fun build() = UserDirectoryFragment().apply {
            this.arguments = this@Builder.arguments
        }
    }
}
