/*
 * Shows a single profile field as a label plus a value area whose content and behaviour come from
 * a `FieldWrapper` chosen by the field's type. `setField` decides whether the wrapper can be
 * reused and whether the views need refreshing. `updateViews` then fills the label, the required
 * marker, the value container and the click handler from the stored field and editable flag. The
 * view starts hidden and only becomes visible once a non-null field with a wrapper is set.
 * `commitValue` passes the value through to the current wrapper.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ch.beekeeper.sdk.core.model.ProfileField
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.fields.FieldWrapper
import javax.inject.Inject
import kotterknife.bindView

class ProfileFieldView(context: Context) : LinearLayout(context) {

    @Inject lateinit var colors: BeekeeperColors

    private var field: ProfileField? = null
    private var editable: Boolean = false

    private val nameView: TextView by bindView(R.id.profile_field_name)
    private val valueContainerView: ViewGroup by bindView(R.id.profile_field_value_container)
    private val requiredWarning: View by bindView(R.id.profile_field_required_warning)
    private val requiredIndicator: View by bindView(R.id.profile_field_required_indicator)

    private var fieldWrapper: FieldWrapper? = null

    private val baseView: View

    init {
        // Injection has to come first, because `colors` is needed by `FieldWrapper.newInstance` in
        // `setField`.
        context.provideUIComponent().inject(this)
        baseView = setContentView(this, R.layout.customviews_profile_field_view)
        orientation = VERTICAL
        setVisible(this, false)
    }

    fun setField(field: ProfileField?, editable: Boolean) {
        // A wrapper is reused as long as the type stays the same. For example, moving from one
        // text field to another keeps the wrapper, while a change of type, or having no earlier
        // field, creates a new one. A null field drops the wrapper.
        fieldWrapper = when {
            field == null -> null
            this.field == null || this.field!!.type != field.type -> FieldWrapper.newInstance(context, colors, field.type)
            else -> fieldWrapper
        }

        if (field != null) {
            // Even a reused wrapper is given the new field, so it always refers to the latest
            // field object, even when nothing visible changes.
            fieldWrapper?.profileField = field
        }

        // True when there was no previous field, when the field becomes null, when editable changes,
        // or when its value or label differs. A change to isRequired alone does not refresh the views.
        val changed = this.editable != editable || this.field?.let { field == null || it.value != field.value || it.label != field.label } ?: true
        // Both values are stored before `updateViews` runs, because that method reads them rather
        // than taking parameters.
        this.field = field
        this.editable = editable

        if (changed) {
            updateViews()
        }
    }

    private fun updateViews() {
        val currentField = field
        val currentFieldInfo = fieldWrapper

        // Either one missing hides the whole view. With the `when` above, both become null
        // together when the field is cleared.
        if (currentField == null || currentFieldInfo == null) {
            setVisible(this, false)
        } else {
            setVisible(this, true)

            nameView.text = currentField.label

            // The required marker only appears in edit mode. Read-only fields never show it,
            // whatever `isRequired` says.
            setVisible(requiredIndicator, currentField.isRequired && editable)

            currentFieldInfo.setup(valueContainerView, editable)

            updateClickListener()
        }
    }

    private fun updateClickListener() {
        // In read-only mode the listener is cleared, so taps on the row no longer reach the
        // wrapper's `onClick`.
        if (editable) {
            ViewUtils.setOnClickListener(baseView, { fieldWrapper?.onClick() })
        } else {
            ViewUtils.setOnClickListener(baseView, null)
        }
    }

    fun commitValue() {
        // With no field set, the call does nothing, even if a wrapper object still exists.
        if (field == null) {
            return
        }

        fieldWrapper?.commitValue()
    }

    fun showRequiredWarning() {
        setVisible(requiredWarning, true)
    }

    fun hideRequiredWarning() {
        setVisible(requiredWarning, false)
    }

}
