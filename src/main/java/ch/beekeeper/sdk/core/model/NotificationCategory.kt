/*
 * Maps category strings to enum values, giving UNKNOWN for null or unrecognised input.
 */
package ch.beekeeper.sdk.core.model

enum class NotificationCategory(val type: String) {

    INFO("info"),
    UNKNOWN("");

    companion object {
        fun parse(type: String?): NotificationCategory =
            values().firstOrNull { it.type == type } ?: UNKNOWN
    }
}
