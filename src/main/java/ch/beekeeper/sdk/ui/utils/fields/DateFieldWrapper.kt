/*
 * Shows a profile field whose value is stored as a UTC yyyy-MM-dd string, showing it as a
 * localized date and editing it through a date picker instead of typing. In edit mode,
 * showValueForEditing parses the stored string into temporaryValue. onClick opens a picker whose
 * save and delete buttons replace or clear that value and refresh the text, and commitValue writes
 * it back as a string. One thread-local formatter in the companion does both the parsing and the
 * formatting.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.DateUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class DateFieldWrapper(
    context: Context,
    colors: BeekeeperColors
) : FieldWrapper(context, colors) {

    /**
     * Holds the date being edited, apart from profileField, until commitValue; null stands for an
     * empty value and is stored as an empty string.
     */
    private var temporaryValue: Date? = null

    override fun setupViewForViewing(parent: ViewGroup) {
        super.setupViewForViewing(parent)
        // Turns off automatic link detection so the formatted date shows as plain text, even
        // though the base view sets a link movement method.
        valueView!!.autoLinkMask = 0
    }

    override fun setupViewForEditing(parent: ViewGroup) {
        // The text itself is not edited; a date picker is shown on click instead
        setupViewForViewing(parent)

        // The text view is neither selectable nor clickable, so it cannot be changed directly and
        // does not consume taps.
        valueView!!.setTextIsSelectable(false)
        valueView!!.isClickable = false
    }

    override fun showValueForViewing() {
        if (profileField.value.isNullOrEmpty()) {
            valueView!!.text = ""
        } else {
            // A value that fails to parse gives null and is shown as empty text.
            val date = timestampToDate(profileField.value)
            val timezoneIndependentFormattedDate = if (date == null) "" else DateUtils.getTimezoneIndependentFormattedDate(context, date)
            valueView!!.text = timezoneIndependentFormattedDate
        }
    }

    override fun showValueForEditing() {
        // The value is parsed again each time edit mode is entered, so an earlier uncommitted pick
        // is discarded.
        temporaryValue = timestampToDate(profileField.value)
        updateView()
    }

    private fun updateView() {
        valueView!!.text = if (temporaryValue == null) "" else DateUtils.getTimezoneIndependentFormattedDate(context, temporaryValue!!)
    }

    override fun commitValue() {
        profileField.value = dateToTimestamp(temporaryValue)
    }

    override fun onClick() {
        // separate calendar that receives the date chosen in the picker
        val newDate = Calendar.getInstance().also {
            // Both calendars use UTC because stored values parse to UTC midnight. In a local
            // calendar at UTC-5, for example, that instant falls on the previous day, and the
            // picker would open one day early.
            it.timeZone = TimeZone.getTimeZone(TIMEZONE)
        }
        val cal = Calendar.getInstance().also {
            it.timeZone = TimeZone.getTimeZone(TIMEZONE)
        }
        // With no current value, cal keeps the current moment, so the picker opens at today.
        temporaryValue?.let {
            cal.time = it
        }

        val mDay = cal.get(Calendar.DAY_OF_MONTH) // current day
        val mMonth = cal.get(Calendar.MONTH) + 1 // current month
        val mYear = cal.get(Calendar.YEAR) // current year
        val datePicker = DatePickerDialog(context, null, mYear, mMonth - 1, mDay)
        datePicker.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.btn_save), object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, which: Int) {
                val dayOfMonth = datePicker.datePicker.dayOfMonth
                val month = datePicker.datePicker.month
                val year = datePicker.datePicker.year
                // Only year, month and day are set. The time of day from getInstance remains, but
                // formatting as yyyy-MM-dd in UTC drops it.
                newDate.set(year, month, dayOfMonth)
                temporaryValue = newDate.time
                updateView()
            }
        })
        // The negative button clears the value; cancelling with back or an outside touch leaves
        // temporaryValue as it was.
        datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.btn_delete), object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, which: Int) {
                temporaryValue = null
                updateView()
            }
        })
        datePicker.setCancelable(true)
        datePicker.setCanceledOnTouchOutside(true)
        datePicker.showIfPossible()
    }

    private fun timestampToDate(timestamp: String?): Date? {
        return if (timestamp == null) {
            null
        } else try {
            getDateFormat().parse(timestamp)
        } catch (e: ParseException) {
            null
        }
    }

    private fun dateToTimestamp(date: Date?): String {
        return if (date == null) "" else getDateFormat().format(date)
    }

    companion object {
        private const val FORMAT = "yyyy-MM-dd"
        private const val TIMEZONE = "UTC"
        /**
         * SimpleDateFormat keeps mutable state, so each thread gets its own instance, which
         * getDateFormat creates on first use.
         */
        private val DATE_FORMAT: ThreadLocal<SimpleDateFormat> = ThreadLocal()

        private fun getDateFormat(): DateFormat {
            // Locale.US keeps the digits ASCII whatever the device locale, and the UTC zone
            // matches the calendars used in onClick.
            return DATE_FORMAT.get() ?: SimpleDateFormat(FORMAT, Locale.US).also {
                it.timeZone = TimeZone.getTimeZone(TIMEZONE)
                DATE_FORMAT.set(it)
            }
        }
    }
}
