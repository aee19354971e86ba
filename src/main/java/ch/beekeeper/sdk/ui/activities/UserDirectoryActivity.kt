/*
 * Opens the user directory, optionally with a search already filled in. IntentBuilder stores the
 * query as an extra, and the activity passes it to UserDirectoryFragment when the fragment is
 * built.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.UserDirectoryFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class UserDirectoryActivity : BaseFragmentActivity<UserDirectoryFragment>() {

    /**
     * Falls back to an empty string when initialSearch() was never called on the builder.
     */
    private val query by bindExtra(EXTRA_INITIAL_SEARCH, "")

    override val transitionOut: Int
        get() = R.anim.slide_out_bottom

    override fun buildFragment(): UserDirectoryFragment {
        return UserDirectoryFragment.Builder()
            .initialSearch(query)
            .build()
    }

    class IntentBuilder(context: Context) : ActivityIntentBuilder(context, UserDirectoryActivity::class.java) {

        /**
         * Calling this again replaces the earlier query, since it writes under the same key.
         */
        fun initialSearch(query: String) = apply {
            intent.putExtra(EXTRA_INITIAL_SEARCH, query)
        }
    }

    companion object {
        private const val EXTRA_INITIAL_SEARCH = "ch.beekeeper.sdk.ui.activities.UserDirectoryActivity.initialSearch"

        val transitionIn = R.anim.slide_in_bottom
    }
}
