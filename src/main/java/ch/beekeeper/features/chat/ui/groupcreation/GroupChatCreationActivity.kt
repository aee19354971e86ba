/*
 * Hosts a newly built group chat creation fragment that is not retained, slides out to the right
 * on exit, and offers callers an intent builder plus the matching slide-in animation.
 */
package ch.beekeeper.features.chat.ui.groupcreation

import android.content.Context

import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity

class GroupChatCreationActivity : BaseFragmentActivity<GroupChatCreationFragment>() {

    override fun buildFragment(): GroupChatCreationFragment {
        return GroupChatCreationFragment.Builder()
            .build()
    }

    override val transitionOut: Int = ch.beekeeper.sdk.ui.R.anim.slide_out_right

    override val retainFragment: Boolean = false

    class IntentBuilder(context: Context) : ActivityIntentBuilder(context, GroupChatCreationActivity::class.java)

    companion object {
        val transitionIn: Int = ch.beekeeper.sdk.ui.R.anim.slide_in_right
    }

}
