/*
 * Serves as the base for views that show and edit a single profile field, with newInstance
 * choosing a subclass from a field type string. setup clears the parent, then either builds and
 * fills the editable view or builds and fills the read-only view. Subclasses override these steps,
 * commitValue and onClick to change how values are shown, edited and stored. profileField must be
 * assigned before setup, and commitValue and onClick act on whatever view the last setup built.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import ch.beekeeper.sdk.core.model.ProfileField
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.showSoftKeyboard

internal abstract class FieldWrapper(
    protected val context: Context,
    protected val colors: BeekeeperColors
) {
    /**
     * Must be set before setup or any show or commit method; reading it earlier throws because it
     * is lateinit.
     */
    lateinit var profileField: ProfileField
    internal var valueView: TextView? = null

    fun setup(parent: ViewGroup, editable: Boolean) {
        // Removing earlier views first lets setup be called again, for example when switching
        // between viewing and editing, without stacking views.
        parent.removeAllViews()
        if (editable) {
            setupViewForEditing(parent)
            showValueForEditing()
        } else {
            setupViewForViewing(parent)
            showValueForViewing()
        }
    }

    protected open fun setupViewForViewing(parent: ViewGroup) {
        valueView = LayoutInflater.from(context).inflate(R.layout.profile_custom_field_value, null) as TextView
        // LinkMovementMethod makes links in the text tappable, and they are coloured with
        // colors.link.
        valueView!!.movementMethod = LinkMovementMethod.getInstance()
        valueView!!.setLinkTextColor(colors.link)

        parent.addView(valueView)
    }

    protected open fun showValueForViewing() {
        valueView!!.text = profileField.value
    }

    protected open fun showValueForEditing() {
        valueView!!.text = profileField.value ?: ""
    }

    protected open fun setupViewForEditing(parent: ViewGroup) {
        valueView = LayoutInflater.from(context).inflate(R.layout.profile_custom_field_value_editable, null) as TextView
        parent.addView(valueView)
    }

    open fun commitValue() {
        // Stores the text as typed, so an empty field commits an empty string rather than null.
        profileField.value = valueView!!.text.toString()
    }

    open fun onClick() {
        valueView?.showSoftKeyboard()
        (valueView as? EditText)?.let {
            // The cursor is moved to the end only when it sits at the start, so a position the
            // user chose is kept.
            if (it.selectionStart == 0) {
                it.setSelection(it.length())
            }
        }
    }

    companion object {
        fun newInstance(context: Context, colors: BeekeeperColors, fieldType: String): FieldWrapper {
            return when (fieldType) {
                "text" -> {
                    TextFieldWrapper(context, colors)
                }
                "number" -> {
                    NumberFieldWrapper(context, colors)
                }
                "date" -> {
                    DateFieldWrapper(context, colors)
                }
                "dropdown" -> {
                    DropdownFieldWrapper(context, colors)
                }
                "textarea" -> {
                    TextareaFieldWrapper(context, colors)
                }
                "phone" -> {
                    PhoneFieldWrapper(context, colors)
                }
                "email" -> {
                    EmailFieldWrapper(context, colors)
                }
                else -> {
                    TextFieldWrapper(context, colors)
                }
            }
        }
    }
}
