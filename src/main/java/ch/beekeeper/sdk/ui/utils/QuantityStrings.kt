/*
 * Picks the plural form for the quantity, then formats that same quantity into the chosen string.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import androidx.annotation.PluralsRes
import ch.beekeeper.sdk.core.utils.StringFormatter

object QuantityStrings {

    fun get(context: Context, @PluralsRes res: Int, quantity: Int): CharSequence =
        StringFormatter.format(context.resources.getQuantityString(res, quantity), quantity)
}
