/*
 * Converts between ktunits time spans and java.util.Date: a span becomes the date that far from
 * now, and two dates give the span between them.
 */
package ch.beekeeper.sdk.core.utils.extensions

import java.util.Calendar
import java.util.Date

import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.milliseconds

fun TimeValue.toDateFromNow(): Date {
    return Calendar.getInstance().apply { timeInMillis += toMilliseconds }.time
}

fun Date.until(date: Date): TimeValue {
    // Negative when date is earlier than this.
    return (date.time - time).milliseconds
}
