/*
 * Lets the user edit a group chat description and hands the new text back to the caller as an
 * activity result. The caller starts it through IntentBuilder with the current text under
 * EXTRA_DESCRIPTION, and onCreate puts that text into the input field. A text listener then
 * enables the save button while the length is within the configured limit, and otherwise disables
 * it and shows an error as helper text. Saving returns RESULT_OK with the text under the same
 * extra key and finishes. Pressing back with edits opens a discard dialog whose two choices either
 * save or finish.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.utils.extensions.bindTextChangeListener
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener

import com.google.android.material.textfield.TextInputLayout

import kotterknife.bindView

class EditGroupChatDescriptionActivity : BaseActivity() {

    companion object {
        const val EXTRA_DESCRIPTION = "description"
    }

    class IntentBuilder(context: Context, description: String) : ActivityIntentBuilder(context, EditGroupChatDescriptionActivity::class.java) {
        init {
            intent.putExtra(EXTRA_DESCRIPTION, description)
        }
    }

    override val hasCrossHomeIcon = true

    private val previousDescription by bindExtra<String>(EXTRA_DESCRIPTION)

    private val layout by bindView<TextInputLayout>(R.id.group_chat_edit_description_textinput_layout)

    private val input by bindView<EditText>(R.id.group_chat_edit_description_textbox)

    private val saveButton by bindView<View>(R.id.save_button)

    /**
     * Lazy, so the resource is read on first use, after the activity has a context. Text of
     * exactly limit characters still passes canSave.
     */
    private val limit by lazy { integer(R.integer.group_chat_description_character_limit) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.group_chat_edit_description_activity)

        with(input) {
            setText(previousDescription)
            requestFocus()
            // The listener's registration is owned by destroyer, so it is released with the
            // activity rather than outliving the view.
            bindTextChangeListener {
                if (canSave()) {
                    saveButton.isEnabled = true
                    this@EditGroupChatDescriptionActivity.layout.helperText = null
                } else {
                    saveButton.isEnabled = false
                    this@EditGroupChatDescriptionActivity.layout.helperText = getString(R.string.error_character_limit_exceeded)
                }
            }.ownedBy(destroyer)
        }

        saveButton.setThrottledOnClickListener {
            saveChanges()
        }
    }

    private fun canSave(): Boolean =
        input.text.length <= limit

    override fun onBackButton() {
        if (hasUnsavedChanges()) {
            CommonDialogs.createDiscardWarning(context, ::saveChanges, ::finish)
                .showIfPossible()
        } else {
            finish()
        }
    }

    private fun saveChanges() {
        // The check runs here as well because the discard dialog calls this directly, not through
        // the disabled button. If the text is over the limit, nothing is saved and the activity
        // stays open.
        if (!canSave()) return

        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(EXTRA_DESCRIPTION, input.text.toString())
            },
        )
        finish()
    }

    /**
     * Compares the raw text, so a whitespace-only edit also counts as unsaved and triggers the
     * dialog.
     */
    private fun hasUnsavedChanges(): Boolean =
        input.text.toString() != previousDescription
}
