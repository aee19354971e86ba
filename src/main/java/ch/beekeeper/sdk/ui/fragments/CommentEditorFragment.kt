/*
 * Edits the text of an existing comment, with inline user mentions. The comment id arrives as a
 * fragment argument set by Builder, and onCreate loads the comment through CommentController.
 * onViewCreated fills the mention-aware editor with the comment text and turns each mention search
 * into a user-selector screen; the picked user comes back through onActivityResult and is inserted
 * as a mention. Saving sends the normalized editor text to the controller and finishes on success.
 * Pressing back with unsaved changes shows a save-or-discard dialog instead of leaving.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.model.Comment
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity
import ch.beekeeper.sdk.ui.adapters.StreamMentionSuggestionAdapter
import ch.beekeeper.sdk.ui.controllers.CommentController
import ch.beekeeper.sdk.ui.customviews.StreamMentionEditText
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import javax.inject.Inject
import kotterknife.bindView

class CommentEditorFragment : BaseFragment() {

    companion object {
        /**
         * Request code that routes the user-selector result to the mention branch of
         * onActivityResult.
         */
        private const val REQUEST_MENTION_IN_COMMENT = 1
        private const val ARG_COMMENT_ID = "comment_id"
    }

    @Inject
    lateinit var profileService: ProfileServiceProvider

    private val commentId: Int by bindArgument(ARG_COMMENT_ID)

    /**
     * Assigned in onCreate, before the view callbacks read it.
     */
    lateinit var comment: Comment
    /**
     * Created on first access and owned by destroyer, so it follows the fragment's lifetime; it
     * needs an attached context at that moment.
     */
    private val commentController by lazy { destroyer.own(CommentController(context!!)) }

    private val streamMentionSuggestionAdapter by lazy { StreamMentionSuggestionAdapter(context!!, glide, profileService) }
    private val editText: StreamMentionEditText by bindView(R.id.edit_text)

    override val layoutResource = R.layout.edit_comment_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the controller has no comment for the id, the fragment finishes and the assignment
        // is skipped.
        comment = commentController.getComment(commentId) ?: return finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editText.setAdapter(streamMentionSuggestionAdapter)
        // Suggestions from the adapter are offered from the first typed character.
        editText.threshold = 1
        // Existing mentions are rendered in the link color; a null text is shown as an empty
        // editor.
        editText.setText(MentionUtils.applyStreamMentions(comment.text ?: "", comment.mentionDetails, colors.link, false))
        editText.requestFocus()
        // Each search query from the editor opens the user selector pre-filled with that query,
        // and the registration is tied to the view's lifetime through viewRestarter.
        viewRestarter.own(RestarterUtil.attach(editText.searchRequests) { searchQuery: String ->
            UserSelectorActivity.IntentBuilder(context!!)
                .title(getString(R.string.title_mention_users))
                .search(searchQuery)
                .startActivity(this@CommentEditorFragment, REQUEST_MENTION_IN_COMMENT)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.comment_editor_fragment)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the save button is handled here; every other item goes to the base class.
        return if (item.itemId == R.id.menubtn_save_comment) {
            saveComment()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun saveComment() {
        // Sends the original comment id with the current editor text; success closes the screen,
        // and a failure is passed to the error handler with the save-failed message.
        commentController.editComment(comment.id, commentText)
            .bindBlocking(this)
            .subscribe(
                { finish() },
                { e ->
                    errorHandler.handle(
                        ErrorHandler.Builder(e)
                            .message(R.string.error_failed_save_comment)
                            .ignoreOffline()
                    )
                }
            )
            .ownedBy(destroyer)
    }

    override fun handleBackPressed(): Boolean {
        // Compares the normalized editor text with the stored text, so any difference consumes the
        // back press and shows the dialog instead of closing.
        if (commentText != comment.text) {
            showEditCommentDiscardWarning()
            return true
        }
        return false
    }

    /**
     * Recomputed from the editor on every read, after mention spacing is normalized.
     */
    private val commentText get() = MentionUtils.ensureMentionSpacing(editText.text).toString()

    private fun showEditCommentDiscardWarning() {
        // The first callback saves the edit, and the second discards it by finishing.
        CommonDialogs.createDiscardWarning(context!!, { saveComment() }, { finish() })
            .showIfPossible()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && intent != null && requestCode == REQUEST_MENTION_IN_COMMENT) {
            // Username and display name are required extras, while the search text may be null.
            val username = intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.username")!!
            val displayName = intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name")!!
            val search = intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search")
            editText.addMention(username, displayName, search)
        }
    }

    /**
     * Writes the comment id into an arguments bundle that build hands to the new fragment; every
     * fragment built from one Builder gets that same Bundle instance.
     */
    class Builder(commentId: Int) : FragmentBuilder<CommentEditorFragment> {

        private val arguments = Bundle()

        init {
            arguments.putInt(ARG_COMMENT_ID, commentId)
        }

        override fun build(): CommentEditorFragment {
            return CommentEditorFragment().apply {
                this.arguments = this@Builder.arguments
            }
        }
    }
}
