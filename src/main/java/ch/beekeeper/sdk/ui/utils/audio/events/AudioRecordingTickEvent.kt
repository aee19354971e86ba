package ch.beekeeper.sdk.ui.utils.audio.events

/**
 * Sent when a recording starts and then once per second while it runs. This class carries no data.
 */
internal class AudioRecordingTickEvent
