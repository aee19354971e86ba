/*
 * Holds one Int percentage; the class enforces no range on it.
 */
package ch.beekeeper.sdk.ui.utils.audio.events

internal class PlaybackProgressChangedEvent(val percentage: Int)
