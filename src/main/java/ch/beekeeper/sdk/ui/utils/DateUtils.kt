/*
 * Formats dates, times, elapsed intervals and durations as localized text. getDateOffsetType
 * classifies a date against the device clock as tomorrow, today, yesterday, further past or
 * further future. getFormattedTimestamp combines that class with a TimestampFormatType to show a
 * date label, a time, or both joined through a string resource. Tomorrow, today and yesterday get
 * named labels, and other dates use the locale's date format. Each call builds its own formatter,
 * so calls share no state.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.text.format.DateFormat

import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlin.math.max
import kotlin.math.roundToInt

import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.hours

import org.apache.commons.lang3.time.DateUtils.isSameDay
import org.apache.commons.lang3.time.DurationFormatUtils

object DateUtils {

    /**
     * Codes rise from past to future, so LONG_DEFAULT can test the yesterday-to-tomorrow span as a
     * range.
     */
    private const val FURTHER_IN_THE_PAST = -2
    private const val YESTERDAY = -1
    private const val TODAY = 0
    private const val TOMORROW = 1
    private const val FURTHER_IN_THE_FUTURE = 2

    fun getFormattedTimestamp(
        context: Context,
        date: Date,
        format: TimestampFormatType = TimestampFormatType.LONG_DEFAULT
    ): String {

        return getFormattedTimestamp(context, date, format, true)
    }

    private fun getFormattedTimestamp(
        context: Context,
        date: Date,
        format: TimestampFormatType,
        includeTimeZone: Boolean
    ): String {

        val formattedDate = getFormattedDate(context, date, includeTimeZone)
        val formattedTime = getFormattedTime(context, date, includeTimeZone)
        val offsetType = getDateOffsetType(date)

        var showTime = false
        var showDate = false

        // Example: a date yesterday gives "yesterday" plus the time under LONG_DEFAULT and
        // SHORT_ALWAYS_SHOW_TIME, but only the label under SHORT_DEFAULT; a date today under
        // SHORT_DEFAULT gives only the time. Any other format value sets neither flag.
        when (format) {
            TimestampFormatType.LONG_DEFAULT -> {
                showDate = true
                if (offsetType >= YESTERDAY && offsetType <= TOMORROW) {
                    showTime = true
                }
            }
            TimestampFormatType.SHORT_ALWAYS_SHOW_TIME -> {
                showTime = true
                if (offsetType != TODAY) {
                    showDate = true
                }
            }
            TimestampFormatType.SHORT_DEFAULT -> {
                if (offsetType == TODAY) {
                    showTime = true
                } else {
                    showDate = true
                }
            }
            else -> {
            }
        }

        // With neither flag set, the date alone is returned.
        return when {
            showDate && showTime -> getDateAndTimeLabel(context, formattedDate, formattedTime)
            showTime -> formattedTime
            else -> formattedDate
        }
    }

    private fun getDateAndTimeLabel(context: Context, formattedDate: String, formattedTime: String) =
        StringFormatter.format(context.getString(R.string.label_date_time), formattedDate, formattedTime).toString()

    /**
     * One calendar is stepped from tomorrow back to yesterday at the current time of day, so the
     * comparisons follow the device's time zone.
     */
    private fun getDateOffsetType(date: Date): Int {
        val c = Calendar.getInstance()

        c.add(Calendar.DATE, 1) // tomorrow
        if (isSameDay(date, c.time)) {
            return TOMORROW
        }

        c.add(Calendar.DATE, -1) // today
        if (isSameDay(date, c.time)) {
            return TODAY
        }

        c.add(Calendar.DATE, -1) // yesterday
        if (isSameDay(date, c.time)) {
            return YESTERDAY
        }

        // The same-day checks have already failed, so a date before yesterday's instant lies on an
        // earlier day; otherwise it lies on the day after tomorrow or later.
        return if (date.before(c.time)) {
            FURTHER_IN_THE_PAST
        } else {
            FURTHER_IN_THE_FUTURE
        }
    }

    fun getFormattedDate(context: Context, date: Date): String {

        return getFormattedDate(context, date, true)
    }

    fun getTimezoneIndependentFormattedDate(context: Context, date: Date): String {

        return getFormattedDate(context, date, false)
    }

    private fun getFormattedDate(context: Context, date: Date, includeTimeZone: Boolean): String {
        return when (getDateOffsetType(date)) {
            YESTERDAY -> context.getString(R.string.label_yesterday)
            TODAY -> context.getString(R.string.label_today)
            TOMORROW -> context.getString(R.string.label_tomorrow)
            else -> {
                val dateFormat = DateFormat.getDateFormat(context)
                // Without the time zone, other dates render in UTC, while the named labels still
                // come from the local-zone offset.
                if (!includeTimeZone) {
                    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                }
                dateFormat.format(date)
            }
        }
    }

    fun getFormattedTime(context: Context, date: Date, includeTimeZone: Boolean = true): String {
        val timeFormat = DateFormat.getTimeFormat(context)
        if (!includeTimeZone) {
            timeFormat.timeZone = TimeZone.getTimeZone("UTC")
        }
        return timeFormat.format(date)
    }

    fun getFormattedInterval(context: Context, milliSeconds: Long): CharSequence {
        // Negative intervals are clamped to zero, and each unit is rounded to the nearest whole
        // value.
        val milli = max(milliSeconds, 0L)

        val years = milli.toFloat().let { (it / (1000f * 60 * 60 * 24 * 365)).roundToInt() }
        val weeks = milli.toFloat().let { (it / (1000f * 60 * 60 * 24 * 7)).roundToInt() }
        val days = milli.toFloat().let { (it / (1000f * 60 * 60 * 24)).roundToInt() }
        val hours = milli.toFloat().let { (it / (1000f * 60 * 60)).roundToInt() }
        val minutes = milli.toFloat().let { (it / (1000f * 60)).roundToInt() }
        val seconds = milli.toFloat().let { (it / 1000f).roundToInt() }

        // Example: 90 minutes gives hours 1.5→2, so "2 hours"; 55 minutes gives hours 0.92→1,
        // which is not above 1, and minutes 55 > 50, so "1 hour". At 40 weeks (280 days), years
        // are 0.77→1.
        return when {
            weeks >= 40 -> QuantityStrings.get(context, R.plurals.label_years, years)
            weeks >= 1 -> QuantityStrings.get(context, R.plurals.label_weeks, weeks)
            days >= 2 -> QuantityStrings.get(context, R.plurals.label_days, days)
            hours > 1 -> QuantityStrings.get(context, R.plurals.label_hours, hours)
            minutes > 50 -> QuantityStrings.get(context, R.plurals.label_hours, 1)
            minutes > 1 -> QuantityStrings.get(context, R.plurals.label_minutes, minutes)
            seconds > 50 -> QuantityStrings.get(context, R.plurals.label_minutes, 1)
            else -> QuantityStrings.get(context, R.plurals.label_seconds, seconds)
        }
    }

    fun formatDuration(duration: TimeValue): String {
        val milliseconds = duration.toMilliseconds

        // Durations of an hour or more use H:mm:ss and shorter ones mm:ss, zero-padded: 3,725,000
        // ms gives "1:02:05" and 65,000 ms gives "01:05".
        return DurationFormatUtils.formatDuration(milliseconds, if (milliseconds >= 1.hours.toMilliseconds) "H:mm:ss" else "mm:ss", true)
    }
}
