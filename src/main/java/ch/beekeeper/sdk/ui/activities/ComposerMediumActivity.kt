/*
 * Shows a single composer medium on its own screen. IntentBuilder stores the medium's id as an
 * extra, the activity reads it with bindExtra, and buildFragment passes it to
 * ComposerMediumFragment. The window title is cleared once the base setup is done.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.os.Bundle

import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.ui.fragments.ComposerMediumFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class ComposerMediumActivity : BaseFragmentActivity<ComposerMediumFragment>() {

    companion object {
        const val EXTRA_MEDIUM_ID = "ch.beekeeper.sdk.ui.activities.ComposerMediumActivity.id"
        const val REQUEST_VIEW_MEDIA = 71
    }

    private val mediumId: Int by bindExtra(EXTRA_MEDIUM_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so the empty title replaces any title set during the base
        // setup.
        title = ""
    }

    override fun buildFragment(): ComposerMediumFragment = ComposerMediumFragment.Builder(mediumId).build()

    class IntentBuilder(context: Context, medium: Medium) :
        ActivityIntentBuilder(context, ComposerMediumActivity::class.java) {

        init {
            // Only the id goes into the intent, not the Medium object itself.
            intent.putExtra(EXTRA_MEDIUM_ID, medium.id)
        }

    }

}
