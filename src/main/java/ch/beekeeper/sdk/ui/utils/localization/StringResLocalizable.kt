/*
 * Holds a string resource id and format arguments; localize loads the string, resolves any
 * Localizable arguments with the same Context, then formats through StringFormatter into a
 * Spanned. Equality and hashing compare the argument array by content rather than by reference.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import android.text.Spanned
import androidx.annotation.StringRes
import ch.beekeeper.sdk.core.utils.StringFormatter

class StringResLocalizable(@StringRes private val stringRes: Int, vararg args: Any?) : Localizable {

    private val arguments = args

    override fun localize(context: Context): Spanned {
        val string = context.getString(stringRes)
        val args = localizeArguments(context)
        @Suppress("UNCHECKED_CAST")
        return StringFormatter.format(string, *(args as Array<out Any>))
    }

    // Nested localizables are resolved before formatting
    private fun localizeArguments(context: Context): Array<Any?> =
        arguments
            .map { arg -> if (arg is Localizable) arg.localize(context) else arg }
            .toTypedArray()

    override fun equals(other: Any?) =
        other is StringResLocalizable && stringRes == other.stringRes && arguments.contentEquals(other.arguments)

    override fun hashCode() =
        stringRes + arguments.contentHashCode()

    override fun toString(): String =
        "Localizable[res=$stringRes${if (arguments.isEmpty()) "" else "; args=${arguments.joinToString(", ")}"}]"

}
