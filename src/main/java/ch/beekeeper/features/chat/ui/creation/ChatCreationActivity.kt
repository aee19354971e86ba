/*
 * Hosts the chat creation screen: the base activity gets a fresh ChatCreationFragment from
 * buildFragment and is not asked to retain it.
 */
package ch.beekeeper.features.chat.ui.creation

import android.content.Context

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity

class ChatCreationActivity : BaseFragmentActivity<ChatCreationFragment>() {

    companion object {
        /**
         * Kept in the companion, unlike transitionOut, so it can be read without an instance.
         */
        val transitionIn = R.anim.slide_in_bottom
    }

    override fun buildFragment(): ChatCreationFragment = ChatCreationFragment.Builder().build()

    override val transitionOut = R.anim.slide_out_bottom

    override val retainFragment = false

    class IntentBuilder(context: Context) : ActivityIntentBuilder(context, ChatCreationActivity::class.java)

}
