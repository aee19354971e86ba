package ch.beekeeper.sdk.core.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The API's wire format for dates: ISO 8601 in UTC with second precision, for example
 * "2021-03-04T12:30:05". Gson (GsonDateDeserializer), query parameters and the media JWT all use it.
 */
object DateUtil {

    private const val FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * Parsing also accepts fractional seconds and an explicit zone ("Z" or "+01:00"), which the
     * server may send. Without a zone the value is read as UTC.
     */
    private val PARSE_FORMATS = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        FORMAT,
    )

    /**
     * SimpleDateFormat keeps mutable state, so every thread gets its own instances.
     */
    private val formatters = object : ThreadLocal<Map<String, SimpleDateFormat>>() {
        override fun initialValue(): Map<String, SimpleDateFormat> =
            PARSE_FORMATS.associateWith { pattern ->
                SimpleDateFormat(pattern, Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                    isLenient = false
                }
            }
    }

    /**
     * A null date gives an empty string.
     */
    fun formatDate(date: Date?): String {
        if (date == null) return ""
        return formatters.get()!!.getValue(FORMAT).format(date)
    }

    /**
     * Fractional digits beyond milliseconds (e.g. microseconds) are cut before parsing.
     */
    @Throws(ParseException::class)
    fun parseDate(dateString: String): Date {
        val normalized = dateString.trim().replace(FRACTION_PATTERN) { match ->
            "." + match.groupValues[1].padEnd(3, '0').take(3)
        }
        val formats = formatters.get()!!
        for (pattern in PARSE_FORMATS) {
            try {
                return formats.getValue(pattern).parse(normalized) ?: continue
            } catch (ignore: ParseException) {
                // try the next pattern
            }
        }
        throw ParseException("Unparseable date: \"$dateString\"", 0)
    }

    private val FRACTION_PATTERN = Regex("\\.(\\d+)")
}
