/*
 * Shows a searchable list of profiles that, unlike the share picker, includes the current user,
 * and returns the tapped profile to the caller. The Builder writes an optional title and search
 * query into the arguments bundle, and the bindOptionalArgument delegates read them back as
 * nullable strings. On a click, the profile's id, username, display name and URL are placed in a
 * result Intent with RESULT_OK, along with the initial search. The hosting screen then finishes.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument

import io.reactivex.Single

/**
 * Fragment that shows a list of Users and allows to select the user and send back the
 * user's id, username, display name and url as a result.
 */
class UserSelectorFragment : BaseProfilesFragment() {

    /**
     * Is null when the Builder never set a title or set it to null; onCreate then keeps the
     * default title.
     */
    private val title: String? by bindOptionalArgument(ARG_TITLE)
    private val initialSearch: String? by bindOptionalArgument("search")

    override val isCurrentUserExcluded = false

    override val isSearchable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title?.let { setTitle(it) }
    }

    override fun setupAdapter() {
        adapter.isShowAlphabet = true
    }

    /**
     * Forces a refresh whenever the list holds exactly one item; any other count leaves the
     * decision to the base class.
     */
    override fun shouldUpdate(): Single<Boolean> =
        if (items.count == 1) Single.just(true) else super.shouldUpdate()

    override fun onUserClicked(user: Profile) {
        Intent().also {
            // The receiver must read these extras with exactly these fully qualified key strings.
            it.putExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.id", user.id)
            it.putExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.username", user.username)
            it.putExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name", user.displayName)
            it.putExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.url", user.url)
            // Passes the starting query back unchanged, so the caller gets null when none was
            // given.
            it.putExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search", initialSearch)
            setResult(Activity.RESULT_OK, it)
        }

        // Called after setResult so the result is already set when the screen closes.
        finish()
    }

    class Builder : FragmentBuilder<UserSelectorFragment> {

        private val arguments = Bundle()

        fun title(title: String?) = apply {
            arguments.putString(ARG_TITLE, title)
        }

        /**
         * Uses the same "search" key that initialSearch reads.
         */
        fun search(search: String?) = apply {
            arguments.putString("search", search)
        }

        override fun build() = UserSelectorFragment().apply {
            this.arguments = this@Builder.arguments
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
    }
}
