/*
 * Shows a profile field's boolean value as a labelled checkbox that stays hidden until a field is
 * given. setField stores the field and fills the views from it, and commitValue writes the
 * checkbox state back into that same field.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.widget.TextView
import ch.beekeeper.sdk.core.model.ProfileField
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

internal class MaterialCheckboxView(context: Context) : MaterialInputView(context) {

    private val textView: TextView by bindView(R.id.input_textview)
    private val checkBox: TintableCheckBox by bindView(R.id.input_checkbox)

    /**
     * The layout is inflated here, before any bound view is read; bindView resolves views lazily
     * on first access, so updateViews only works after this.
     */
    init {
        setContentView(R.layout.customviews_material_checkbox_view)
        setVisible(false)
    }

    override fun setField(field: ProfileField) {
        profileField = field
        updateViews()
    }

    private fun updateViews() {
        // profileField is an open var, so it is copied to a local to allow the smart cast to
        // non-null.
        val profileField = profileField
        if (profileField != null) {
            setVisible(true)
            checkBox.setTintColor(colors.link)
            textView.text = profileField.label
            checkBox.isChecked = profileField.boolValue
        } else {
            setVisible(false)
        }
    }

    override fun commitValue() {
        // Does nothing when no field has been set.
        profileField?.boolValue = checkBox.isChecked()
    }
}
