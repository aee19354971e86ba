package ch.beekeeper.sdk.ui.utils

/**
 * How DateUtils.getFormattedTimestamp combines date and time.
 */
enum class TimestampFormatType {
    /** Always the date; the time too from yesterday through tomorrow. */
    LONG_DEFAULT,
    /** Always the time; the date too on any day but today. */
    SHORT_ALWAYS_SHOW_TIME,
    /** The time today, the date on any other day. */
    SHORT_DEFAULT
}
