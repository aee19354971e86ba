/*
 * Opens the screen for creating a conversation, either as a group or not. IntentBuilder.group
 * writes the flag, the activity reads it with a default of false, and buildFragment passes it to
 * ConversationCreateFragment. If the chat creation feature flag is off, the activity finishes
 * right after the base setup.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.os.Bundle
import androidx.annotation.AnimRes

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.ConversationCreateFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class ConversationCreateActivity : BaseFragmentActivity<ConversationCreateFragment>() {

    companion object {
        const val EXTRA_GROUP = "ch.beekeeper.sdk.ui.activities.ConversationCreateActivity.group"

        @AnimRes
        val transitionIn = R.anim.slide_in_bottom
    }

    @AnimRes
    override val transitionOut: Int = R.anim.slide_out_bottom

    /**
     * Defaults to false when the intent has no group extra. For example, an IntentBuilder that
     * never calls group() opens a non-group creation screen.
     */
    private val shouldCreateGroup: Boolean by bindExtra(EXTRA_GROUP, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If feature flag is not enabled, close the screen
        if (!preferences.featureFlags.isChatCreationEnabled()) {
            // This runs after super.onCreate, so the fragment has already been built and added by
            // this point. The screen still closes.
            finish()
        }
    }

    override fun buildFragment(): ConversationCreateFragment =
        ConversationCreateFragment.Builder()
            .group(shouldCreateGroup)
            .build()

    class IntentBuilder(context: Context) : ActivityIntentBuilder(context, ConversationCreateActivity::class.java) {

        // Returns the same builder through apply so calls can be chained.
        fun group(group: Boolean): IntentBuilder =
            apply {
                intent.putExtra(EXTRA_GROUP, group)
            }

    }

}
