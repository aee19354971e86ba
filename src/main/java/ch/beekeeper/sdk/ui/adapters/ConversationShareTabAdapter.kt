/*
 * Provides the two tabs of the share screen: conversations at position 0 and users at position 1.
 * Each position has its own fragment, title string and icon.
 */
package ch.beekeeper.sdk.ui.adapters

import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.BaseListFragment
import ch.beekeeper.sdk.ui.fragments.ConversationsShareFragment
import ch.beekeeper.sdk.ui.fragments.UsersShareFragment

class ConversationShareTabAdapter(fragmentManager: FragmentManager) :
    BaseTabAdapter(fragmentManager) {

    /**
     * Must match the branches of the three when blocks below; any position other than 0 or 1
     * throws IllegalArgumentException.
     */
    override fun getCount(): Int = 2

    /**
     * Builds a new fragment on every call.
     */
    override fun createFragment(position: Int): BaseListFragment<*> =
        when (position) {
            0 -> ConversationsShareFragment.Builder().build()
            1 -> UsersShareFragment.Builder().build()
            else -> throw IllegalArgumentException("No tab fragment for position $position")
        }

    fun getTitleResource(position: Int) =
        when (position) {
            0 -> R.string.title_select_conversation_for_sharing
            1 -> R.string.title_select_user_for_sharing
            else -> throw IllegalArgumentException("No title for position $position")
        }

    @DrawableRes
    fun getTabIcon(position: Int): Int {
        return when (position) {
            0 -> R.drawable.ic_chats_filled
            1 -> R.drawable.ic_add_message
            else -> throw IllegalArgumentException("No title for position $position")
        }
    }
}
