/*
 * Maps typing states to wire strings; parse returns IDLE for null or unmatched input.
 */
package ch.beekeeper.sdk.core.dto

enum class TypingStatus(val status: String) {
    IDLE("idle"), TYPING("typing"), VOICE_RECORDING("voice_recording");

    companion object {
        fun parse(type: String?): TypingStatus {
            return values().firstOrNull { it.status == type } ?: IDLE
        }
    }
}
