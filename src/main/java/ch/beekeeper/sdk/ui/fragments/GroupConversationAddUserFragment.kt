/*
 * Presents a searchable profile list, without the current user, for choosing someone to add to an
 * existing group conversation. The preselected user IDs are disabled in the adapter so they cannot
 * be chosen again. A click asks the conversation controller to add that user: success finishes
 * with RESULT_OK, while failure shows an error and keeps the list open for another choice.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import androidx.core.os.bundleOf
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.ConversationController
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking

class GroupConversationAddUserFragment : BaseProfilesFragment() {
    private val conversationId by bindArgument<Int>(ARG_CONVERSATION_ID)
    private val preselectedUserIds by bindArgument<Array<String>>(ARG_PRESELECTED_USER_IDS)

    /**
     * Created lazily on the first click and owned by destroyer so it is released with the
     * fragment.
     */
    private val conversationController by lazy { destroyer.own(ConversationController(context!!)) }

    override val isCurrentUserExcluded = true
    override val isSearchable = true

    override fun setupAdapter() {
        preselectedUserIds.forEach { preselectedUserId ->
            adapter.setUserEnabled(preselectedUserId, false)
        }
    }

    override fun onUserClicked(user: Profile) {
        // The subscription is owned by destroyer, tying it to the fragment's lifetime.
        conversationController.addConversationMember(conversationId, user.id)
            .bindBlocking(this)
            .subscribe(
                {
                    setResult(Activity.RESULT_OK)
                    finish()
                },
                {
                    // The screen stays open on failure, so the user can retry or pick someone
                    // else.
                    errorHandler.handle(it, R.string.error_failed_to_add_user_to_group)
                }
            )
            .ownedBy(destroyer)
    }

    class Builder(
        conversationId: Int,
        preselectedUserIds: Array<String>
    ) : FragmentBuilder<GroupConversationAddUserFragment> {
        /**
         * Both values must be present, since the fragment reads them without defaults.
         */
        private val arguments = bundleOf(
            ARG_CONVERSATION_ID to conversationId,
            ARG_PRESELECTED_USER_IDS to preselectedUserIds
        )

        override fun build() = GroupConversationAddUserFragment().apply {
            arguments = this@Builder.arguments
        }
    }

    companion object {
        private const val ARG_CONVERSATION_ID = "ch.beekeeper.sdk.ui.fragments.GroupConversationAddUserFragment.conversation_id"
        private const val ARG_PRESELECTED_USER_IDS = "ch.beekeeper.sdk.ui.fragments.GroupConversationAddUserFragment.preselected_user_ids"
    }
}
