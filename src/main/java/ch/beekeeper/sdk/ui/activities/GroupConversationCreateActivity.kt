/*
 * Hosts the screen for creating a new group conversation, sliding in and out on the right, and
 * closes at once when chat creation is switched off in the feature flags.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.os.Bundle
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.GroupConversationCreateFragment

class GroupConversationCreateActivity : BaseFragmentActivity<GroupConversationCreateFragment>() {

    companion object {
        const val EXTRA_GROUP_ID = "ch.beekeeper.sdk.ui.activities.GroupConversationCreateActivity.groupId"
        val transitionIn = R.anim.slide_in_right
    }

    override val transitionOut: Int = R.anim.slide_out_right

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check runs after super.onCreate, so preferences are available; with the flag off the
        // activity finishes instead of staying open.
        if (!preferences.featureFlags.isChatCreationEnabled()) finish()
    }

    override fun buildFragment(): GroupConversationCreateFragment = GroupConversationCreateFragment.Builder().build()

    class IntentBuilder(context: Context) : ActivityIntentBuilder(context, GroupConversationCreateActivity::class.java)
}
