/*
 * Formats a time interval only once a Context is available, converting it to milliseconds for
 * DateUtils; equality and hashing follow the wrapped interval.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import ch.beekeeper.sdk.ui.utils.DateUtils
import me.sargunvohra.lib.ktunits.TimeValue

class DateIntervalLocalizable(private val interval: TimeValue) : Localizable {

    override fun localize(context: Context): CharSequence =
        DateUtils.getFormattedInterval(context, interval.toMilliseconds)

    override fun equals(other: Any?) =
        other is DateIntervalLocalizable && interval == other.interval

    override fun hashCode() =
        interval.hashCode()

}
