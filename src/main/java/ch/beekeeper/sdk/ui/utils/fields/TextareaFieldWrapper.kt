package ch.beekeeper.sdk.ui.utils.fields

import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import ch.beekeeper.sdk.ui.config.BeekeeperColors

/**
 * A field holding multi-line text. Only the keyboard of the editing form
 * differs from the base.
 */
internal class TextareaFieldWrapper(
    context: Context,
    colors: BeekeeperColors
) : FieldWrapper(context, colors) {

    override fun setupViewForEditing(parent: ViewGroup) {
        super.setupViewForEditing(parent)
        (valueView as? EditText)?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }
}
