/*
 * Lets the user pick a stream and hands the chosen id back to the caller as an activity result.
 * IntentBuilder writes the title, badge and read-only options into the intent, and the activity
 * binds them back as properties. The badge and read-only flags configure StreamSelectorFragment,
 * and onCreate registers the activity as the fragment's select listener. A selection sets
 * RESULT_OK with the id under RESULT_STREAM_ID and finishes the activity.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra

class StreamSelectorActivity : BaseFragmentActivity<StreamSelectorFragment>(), StreamSelectorFragment.OnSelectListener {

    private val titleExtra by bindOptionalExtra<String>(EXTRA_TITLE)
    
    /**
     * The false default applies only when the extra is absent. Intents from IntentBuilder carry
     * true unless badges() overrides it.
     */
    private val showBadges by bindExtra(EXTRA_SHOW_BADGES, false)

    private val excludeReadonly by bindExtra(EXTRA_EXCLUDE_READONLY, false)

    override val transitionOut: Int
        get() = R.anim.slide_out_left

    override val hasCrossHomeIcon: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A title supplied by the caller wins. Without one, the generic streams title is used.
        val title = titleExtra ?: getString(R.string.title_streams)
        setTitle(title)
        // Without this listener, a selection in the fragment would never reach onStreamSelected,
        // so no result would be set.
        fragment.onSelectListener = this
    }

    override fun onStreamSelected(streamId: Int) {
        // Callers read the chosen id from the returned intent with the public RESULT_STREAM_ID
        // key.
        val intent = Intent().putExtra(RESULT_STREAM_ID, streamId)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun buildFragment(): StreamSelectorFragment =
        StreamSelectorFragment.Builder()
            .showBadges(showBadges)
            .excludeReadonly(excludeReadonly)
            .build()

    class IntentBuilder(context: Context) : ActivityIntentBuilder(context, StreamSelectorActivity::class.java) {
        init {
            // These defaults can be replaced by later badges() or excludeReadonly() calls, because
            // putExtra overwrites the value under the same key.
            intent.putExtra(EXTRA_SHOW_BADGES, true)
            intent.putExtra(EXTRA_EXCLUDE_READONLY, false)
        }

        fun title(title: CharSequence) = apply {
            intent.putExtra(EXTRA_TITLE, title)
        }

        fun badges(visible: Boolean) = apply {
            intent.putExtra(EXTRA_SHOW_BADGES, visible)
        }

        fun excludeReadonly(exclude: Boolean) = apply {
            intent.putExtra(EXTRA_EXCLUDE_READONLY, exclude)
        }
    }

    companion object {
        const val RESULT_STREAM_ID = "ch.beekeeper.sdk.ui.activities.StreamSelectorActivity.streamId"

        private const val EXTRA_TITLE = "ch.beekeeper.sdk.ui.activities.StreamSelectorActivity.title"
        private const val EXTRA_SHOW_BADGES = "ch.beekeeper.sdk.ui.activities.StreamSelectorActivity.show_badges"
        private const val EXTRA_EXCLUDE_READONLY = "ch.beekeeper.sdk.ui.activities.StreamSelectorActivity.exclude_readonly"

        val transitionIn = R.anim.slide_in_left
    }
}
