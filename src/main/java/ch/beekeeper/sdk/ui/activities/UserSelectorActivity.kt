/*
 * Opens a user picker whose optional title and search text come from the intent that IntentBuilder
 * prepares. Both values are read back as nullable extras and passed unchanged to
 * UserSelectorFragment.Builder when the fragment is built.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.UserSelectorFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra

class UserSelectorActivity : BaseFragmentActivity<UserSelectorFragment>() {

    /**
     * Both extras are nullable, so a title or search that was never set reaches the fragment
     * builder as null.
     */
    private val titleExtra by bindOptionalExtra<String>(EXTRA_TITLE)
    private val searchExtra by bindOptionalExtra<String>(EXTRA_SEARCH)

    override val transitionOut: Int
        get() = R.anim.slide_out_bottom

    override fun buildFragment(): UserSelectorFragment {
        return UserSelectorFragment.Builder()
                .title(titleExtra)
                .search(searchExtra)
                .build()
    }

    class IntentBuilder(context: Context) : ActivityIntentBuilder(context, UserSelectorActivity::class.java) {

        fun title(title: String) = apply {
            intent.putExtra(EXTRA_TITLE, title)
        }

        fun search(search: String) = apply {
            intent.putExtra(EXTRA_SEARCH, search)
        }
    }

    companion object {
        const val EXTRA_URL = "ch.beekeeper.sdk.ui.activities.UserSelectorActivity.url"
        const val EXTRA_USERNAME = "ch.beekeeper.sdk.ui.activities.UserSelectorActivity.username"
        const val EXTRA_USER_ID = "ch.beekeeper.sdk.ui.activities.UserSelectorActivity.id"
        const val EXTRA_DISPLAY_NAME = "ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name"
        /**
         * search() writes this key and searchExtra reads it back. Unlike EXTRA_TITLE, it is
         * public.
         */
        const val EXTRA_SEARCH = "ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search"

        private const val EXTRA_TITLE = "ch.beekeeper.sdk.ui.activities.UserSelectorActivity.title"

        /**
         * This is a getter rather than a stored value, so it is evaluated on each access, but it
         * always returns the same slide-in-from-bottom animation.
         */
        val transitionIn: Int
            get() = R.anim.slide_in_bottom
    }
}
