package ch.beekeeper.sdk.ui.utils.audio.events

/**
 * Sent when a recording was stopped for reaching its maximum length. This class carries no data.
 */
internal class AudioRecordingTimeExceededEvent
