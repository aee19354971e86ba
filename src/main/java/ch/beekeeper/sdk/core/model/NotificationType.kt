/*
 * Lists the notification types with their wire strings. parse matches the exact string and returns
 * UNKNOWN for null or any unmatched value.
 */
package ch.beekeeper.sdk.core.model

enum class NotificationType(val type: String) {
    COMMENTED_ON_YOUR_POST("commented_on_your_post"),
    LIKED_YOUR_POST("liked_your_post"),
    ALSO_COMMENTED_ON_POST("also_commented_on_post"),
    LIKED_YOUR_COMMENT("liked_your_comment"),
    MENTIONED_YOU_IN_COMMENT("mentioned_you_in_comment"),
    NEW_POST("new_post"),
    URI("uri"),
    UNKNOWN("");

    companion object {
        fun parse(type: String?): NotificationType =
            values().firstOrNull { it.type == type } ?: UNKNOWN
    }
}
