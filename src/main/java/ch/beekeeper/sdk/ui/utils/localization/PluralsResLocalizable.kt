/*
 * Looks up a plural string resource for a quantity only when localize receives a Context, through
 * QuantityStrings.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import androidx.annotation.PluralsRes
import ch.beekeeper.sdk.ui.utils.QuantityStrings

class PluralsResLocalizable(@PluralsRes private val pluralsRes: Int, private val quantity: Int) : Localizable {

    override fun localize(context: Context): CharSequence =
        QuantityStrings.get(context, pluralsRes, quantity)

    override fun equals(other: Any?) =
        other is PluralsResLocalizable && pluralsRes == other.pluralsRes && quantity == other.quantity

    /**
     * Sums the resource id and quantity, so equal instances always get equal hashes.
     */
    override fun hashCode() =
        pluralsRes + quantity

}
