/*
 * Shows a profile field whose value is the string form of an integer option key, displaying the
 * matching option's label and editing it through a spinner. showValueForEditing fills the spinner
 * with the options behind a leading empty entry and selects the one whose key equals the stored
 * value. commitValue writes the selected key back as a string.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import ch.beekeeper.sdk.core.model.DropdownOption
import ch.beekeeper.sdk.core.model.ProfileField
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors

internal class DropdownFieldWrapper(
    context: Context,
    colors: BeekeeperColors
) : FieldWrapper(context, colors) {

    private lateinit var spinner: Spinner

    override fun showValueForViewing() {
        valueView!!.text = getSelectedOption(profileField)
    }

    private fun getSelectedOption(profileField: ProfileField): String? {
        // A missing or non-numeric value, or one that matches no option key, gives null text.
        val value = profileField.value ?: return null
        val integer = value.toIntOrNull() ?: return null

        return profileField.options.firstOrNull { o -> o.key?.let { integer == it } == true }?.value
    }

    override fun setupViewForEditing(parent: ViewGroup) {
        spinner = LayoutInflater.from(context).inflate(R.layout.profile_custom_field_value_dropdown, null) as Spinner

        parent.addView(spinner)
    }

    override fun showValueForEditing() {
        // add an empty option in front of the list
        val options = ArrayList<DropdownOption>().also {
            // The leading entry lets the user choose no option; ArrayAdapter shows each entry
            // through its toString().
            it.add(DropdownOption())
            it.addAll(profileField.options)
        }

        val adapter = ArrayAdapter(context, R.layout.profile_custom_field_spinner_item, options)
        adapter.setDropDownViewResource(R.layout.profile_custom_field_spinner_dropdown_item)
        spinner.adapter = adapter

        val value = profileField.value ?: return
        val integer = value.toIntOrNull() ?: return
        // The search runs over the padded list, so the indices already count the empty entry at
        // position 0.
        val index = options.indexOfFirst { o -> o.key?.let { integer == it } == true }
        if (index != -1) {
            spinner.setSelection(index)
        }
        // otherwise no option matches and the selection stays unchanged
    }

    override fun commitValue() {
        // An item without a key, or no selection at all, commits null.
        profileField.value = (spinner.selectedItem as DropdownOption?)?.key?.toString()
    }

    override fun onClick() {
        spinner.performClick()
    }
}
