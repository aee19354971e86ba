/*
 * An empty class with no data; only its type identifies it.
 */
package ch.beekeeper.sdk.ui.utils.audio.events

internal class AudioLoadFailedEvent
