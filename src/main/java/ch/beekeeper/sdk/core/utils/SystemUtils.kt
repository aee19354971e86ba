/*
 * Lazily builds an SDK user agent from the SDK version plus the first parenthesised part of the
 * system http.agent property.
 */
package ch.beekeeper.sdk.core.utils

object SystemUtils {

    val userAgent: String by lazy {
        with(System.getProperty("http.agent") ?: "") {
            val start = indexOf("(")
            val end = indexOf(")")
            val extra = if (start == -1 || end == -1 || start > end) {
                ""
            } else {
                " ${substring(start, end + 1)}"
            }
            "BeekeeperSDK/$sdkVersion$extra"
        }
    }

    const val sdkVersion: String = "7.13.0b202"
}
