/*
 * Opens the conversations archive by hosting a freshly built ConversationsArchiveFragment, sliding
 * in from and out to the bottom.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.ConversationsArchiveFragment

class ConversationsArchiveActivity : BaseFragmentActivity<ConversationsArchiveFragment>() {

    companion object {
        /**
         * Enter animation is public so callers can use it when starting this activity.
         */
        val transitionIn = R.anim.slide_in_bottom
    }

    override val transitionOut: Int = R.anim.slide_out_bottom

    override fun buildFragment(): ConversationsArchiveFragment = ConversationsArchiveFragment.Builder().build()

    class IntentBuilder(context: Context) : ActivityIntentBuilder(context, ConversationsArchiveActivity::class.java)
}
