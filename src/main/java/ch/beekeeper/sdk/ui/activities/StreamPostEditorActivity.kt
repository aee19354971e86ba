/*
 * Opens a screen for writing a new stream post or editing an existing one, and hands the work to a
 * StreamPostEditorFragment. IntentBuilder puts the stream id, an optional post id, optional text
 * and file URIs into the launching Intent. The activity reads them back through bound extras and
 * passes them to the fragment's builder. A post id of 0 chooses the create mode, which changes the
 * screen name.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.StreamPostEditorFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra

class StreamPostEditorActivity : BaseFragmentActivity<StreamPostEditorFragment>() {

    companion object {

        private const val EXTRA_STREAM_ID = "ch.beekeeper.sdk.ui.activities.StreamPostEditorActivity.streamId"
        private const val EXTRA_POST_ID = "ch.beekeeper.sdk.ui.activities.StreamPostEditorActivity.postId"
        private const val EXTRA_TEXT = "ch.beekeeper.sdk.ui.activities.StreamPostEditorActivity.text"
        private const val EXTRA_FILE_URIS = "ch.beekeeper.sdk.ui.activities.StreamPostEditorActivity.fileUris"

        val transitionIn = R.anim.slide_in_bottom

    }

    override val transitionOut: Int = R.anim.slide_out_bottom

    private val streamId by bindExtra<Int>(EXTRA_STREAM_ID)
    private val fileUris by bindExtra<ArrayList<Uri>>(EXTRA_FILE_URIS, arrayListOf())
    /**
     * When no post id was put, this falls back to 0, so screenName reports "Create Post" instead
     * of "Edit Post".
     */
    private val postId by bindExtra(EXTRA_POST_ID, 0)
    private val text by bindOptionalExtra<String>(EXTRA_TEXT)

    override val screenName: String get() = if (postId == 0) "Create Post" else "Edit Post"
    override val hasCrossHomeIcon: Boolean = true

    override fun buildFragment(): StreamPostEditorFragment =
        StreamPostEditorFragment.Builder(streamId, postId).text(text).files(fileUris).build()

    class IntentBuilder(context: Context, streamId: Int) :
        ActivityIntentBuilder(context, StreamPostEditorActivity::class.java) {

        // URIs from each files() call build up here and are attached as a single extra only inside
        // build(), so files() must be called before build().
        private val uris = arrayListOf<Uri>()

        init {
            // The stream id goes in every intent, since streamId is read without a default.
            intent.putExtra(StreamPostEditorActivity.EXTRA_STREAM_ID, streamId)
        }

        fun post(postId: Int): IntentBuilder = apply {
            intent.putExtra(StreamPostEditorActivity.EXTRA_POST_ID, postId)
        }

        fun text(text: String): IntentBuilder = apply {
            intent.putExtra(StreamPostEditorActivity.EXTRA_TEXT, text)
        }

        fun files(uris: List<Uri>): IntentBuilder = apply {
            this.uris.addAll(uris)
        }

        override fun build(): Intent = intent.apply { putParcelableArrayListExtra(StreamPostEditorActivity.EXTRA_FILE_URIS, uris) }

    }

}
