/*
 * Picks users to add to an existing group conversation. IntentBuilder stores the conversation id
 * and, optionally, ids of users already chosen; the activity reads both back and passes them to
 * GroupConversationAddUserFragment. The key constants are private, so extras are set only through
 * the builder.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.GroupConversationAddUserFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class GroupConversationAddUserActivity : BaseFragmentActivity<GroupConversationAddUserFragment>() {

    companion object {
        private const val EXTRA_CONVERSATION_ID = "ch.beekeeper.sdk.ui.activities.GroupConversationAddUserActivity.conversationId"
        private const val EXTRA_SELECTED_USER_IDS = "ch.beekeeper.sdk.ui.activities.GroupConversationAddUserActivity.selectedUsersIds"
        val transitionIn = R.anim.slide_in_bottom
    }

    /**
     * Required extra, always written by IntentBuilder's init block.
     */
    private val conversationId by bindExtra<Int>(EXTRA_CONVERSATION_ID)
    /**
     * Falls back to an empty array when selected() was never called, so nothing is preselected.
     */
    private val preselectedUserIds by bindExtra<Array<String>>(EXTRA_SELECTED_USER_IDS, emptyArray())

    override val transitionOut: Int = R.anim.slide_out_bottom

    override fun buildFragment(): GroupConversationAddUserFragment =
        GroupConversationAddUserFragment.Builder(conversationId, preselectedUserIds).build()

    class IntentBuilder(context: Context, conversationId: Int) : ActivityIntentBuilder(context, GroupConversationAddUserActivity::class.java) {
        init {
            intent
                .putExtra(EXTRA_CONVERSATION_ID, conversationId)
        }

        fun selected(previouslySelectedUserIds: List<String>) = apply {
            // The list is stored as a String array, matching the type read back by
            // preselectedUserIds.
            intent.putExtra(EXTRA_SELECTED_USER_IDS, previouslySelectedUserIds.toTypedArray())
        }
    }
}
