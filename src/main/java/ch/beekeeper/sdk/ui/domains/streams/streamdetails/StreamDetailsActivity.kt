/*
 * Hosts a StreamDetailsFragment for one stream whose id travels as an intent extra. IntentBuilder
 * writes the id under EXTRA_STREAM_ID, and bindExtra reads it back under the same key.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails

import android.content.Context
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

internal class StreamDetailsActivity : BaseFragmentActivity<StreamDetailsFragment>() {

    /**
     * Read back as an Int, so it must stay the type written by IntentBuilder.
     */
    private val streamId: Int by bindExtra(EXTRA_STREAM_ID)

    override val layoutResource: Int = R.layout.stream_details_activity

    override fun buildFragment(): StreamDetailsFragment {
        return StreamDetailsFragment.Builder(streamId).build()
    }

    override val retainFragment = false
    override val transitionOut = R.anim.slide_out_right

    class IntentBuilder(context: Context, streamId: Int) : ActivityIntentBuilder(context, StreamDetailsActivity::class.java) {
        init {
            intent.putExtra(EXTRA_STREAM_ID, streamId)
        }
    }

    companion object {

        /**
         * Kept in the companion so it can be read without an instance of the activity.
         */
        val transitionIn = R.anim.slide_in_right

        private const val EXTRA_STREAM_ID = "ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity.streamId"
    }

}
