/*
 * Formats a Date through DateUtils when given a Context, defaulting to LONG_DEFAULT; as a data
 * class it compares by date and format.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.TimestampFormatType
import java.util.Date

data class TimestampLocalizable(
    private val date: Date,
    private val format: TimestampFormatType = TimestampFormatType.LONG_DEFAULT
) : Localizable {

    override fun localize(context: Context): CharSequence {
        return DateUtils.getFormattedTimestamp(context, date, format)
    }

}
