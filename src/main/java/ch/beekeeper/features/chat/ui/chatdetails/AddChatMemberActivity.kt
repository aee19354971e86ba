/*
 * Hosts the screen for picking a user to add to a chat. The activity reads the ids of users who
 * should not be selectable from its launch intent and passes them to the fragment it builds.
 * IntentBuilder writes that list for callers, and ResultIntentBuilder makes the result intent that
 * carries the chosen user id under EXTRA_SELECTED_USER_ID.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import android.content.Context
import android.content.Intent

import androidx.annotation.AnimRes

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class AddChatMemberActivity : BaseFragmentActivity<AddChatMemberFragment>() {

    /**
     * An empty array is the default, so launching without the extra gives the fragment an empty
     * list rather than failing.
     */
    private val disabledUserIds: Array<String> by bindExtra(EXTRA_DISABLED_USER_IDS, arrayOf())

    override fun buildFragment() =
        AddChatMemberFragment.Builder(disabledUserIds).build()

    override val retainFragment = false
    override val transitionOut = R.anim.slide_out_bottom

    companion object {
        const val EXTRA_SELECTED_USER_ID = "selected_user_id"

        /**
         * Unlike transitionOut, this sits in the companion, so launching code can read it without
         * an instance.
         */
        @AnimRes val transitionIn = R.anim.slide_in_bottom

        private const val EXTRA_DISABLED_USER_IDS = "disabled_user_ids"
    }

    class IntentBuilder(context: Context, disableUserIds: List<String>) :
        ActivityIntentBuilder(context, AddChatMemberActivity::class.java) {

        init {
            // Converted to an array because the activity reads this key back as Array<String>.
            intent.putExtra(EXTRA_DISABLED_USER_IDS, disableUserIds.toTypedArray())
        }
    }

    /**
     * The receiving side must read the id with EXTRA_SELECTED_USER_ID.
     */
    class ResultIntentBuilder(private val selectedUserId: String) {

        fun build(): Intent = Intent().apply {
            putExtra(EXTRA_SELECTED_USER_ID, selectedUserId)
        }
    }
}
