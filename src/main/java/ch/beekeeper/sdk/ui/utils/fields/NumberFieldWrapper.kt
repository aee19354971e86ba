package ch.beekeeper.sdk.ui.utils.fields

import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import ch.beekeeper.sdk.ui.config.BeekeeperColors

/**
 * A field holding a number; the keyboard offers digits, sign and decimal point. Only the
 * keyboard of the editing form differs from the base.
 */
internal class NumberFieldWrapper(
    context: Context,
    colors: BeekeeperColors
) : FieldWrapper(context, colors) {

    override fun setupViewForEditing(parent: ViewGroup) {
        super.setupViewForEditing(parent)
        (valueView as? EditText)?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
    }
}
