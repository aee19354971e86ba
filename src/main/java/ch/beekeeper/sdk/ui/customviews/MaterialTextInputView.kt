/*
 * Edits a profile field's text value in a Material text input. setField stores the field, then
 * applies the label and link colour to the hint and box stroke and picks the keyboard type from
 * the field's type string. commitValue copies the typed text into the field. The required-field
 * warning is shown and cleared through the layout's error text.
 */
package ch.beekeeper.sdk.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.view.View
import ch.beekeeper.sdk.core.model.ProfileField
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotterknife.bindView

@SuppressLint("ViewConstructor")
class MaterialTextInputView(context: Context) : MaterialInputView(context) {

    /**
     * The initializer inflates the layout before the init block runs, and the lazily bound views
     * below are resolved only later, on first use.
     */
    private val baseView: View = setContentView(R.layout.customviews_material_input_view)
    private val textLayout: TextInputLayout by bindView(R.id.text_input_layout)
    private val inputView: TextInputEditText by bindView(R.id.text_input_edit_text)

    init {
        setVisible(false)
    }

    override fun setField(field: ProfileField) {
        profileField = field
        updateViews()
        // Reads the type from the argument rather than the stored field, so it applies even though
        // updateViews only handles the stored copy.
        updateInputType(field.type)
    }

    private fun updateViews() {
        val profileField = profileField
        if (profileField != null) {
            setVisible(true)
            textLayout.setHintTextColor(ColorStateList.valueOf(colors.link))
            textLayout.setBoxStrokeColor(colors.link)
            textLayout.hint = profileField.label
        } else {
            setVisible(false)
        }
    }

    private fun updateInputType(fieldType: String) {
        // Only the exact string "email" gets the email variation; every other type, including
        // unknown ones, gets the no-suggestions flag.
        inputView.inputType = when (fieldType) {
            "email" -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            else -> InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
    }

    override fun commitValue() {
        // Empty input stores an empty string, not null; nothing happens if no field is set.
        profileField?.value = inputView.text.toString()
    }

    override fun showRequiredWarning() {
        // Setting error text shows the message under the input; hideRequiredWarning clears it by
        // setting null.
        textLayout.error = resources.getString(R.string.warning_field_must_not_be_empty)
    }

    override fun hideRequiredWarning() {
        textLayout.error = null
    }
}
