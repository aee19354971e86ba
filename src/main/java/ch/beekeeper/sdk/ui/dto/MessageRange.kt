/*
 * Holds the ids of the oldest and newest visible messages.
 */
package ch.beekeeper.sdk.ui.dto

data class MessageRange(val oldestVisibleMessageId: Int, val newestVisibleMessageId: Int)
