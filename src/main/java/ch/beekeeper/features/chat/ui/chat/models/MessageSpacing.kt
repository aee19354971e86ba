package ch.beekeeper.features.chat.ui.chat.models

/**
 * Vertical gap between neighbouring messages: between different sender groups, or within one group
 * with or without a large time gap.
 */
enum class MessageSpacing {
    DIFFERENT_GROUPS,
    SAME_GROUP_LARGE_TIME_GAP,
    SAME_GROUP_SMALL_TIME_GAP
}
