package ch.beekeeper.sdk.core.model

/**
 * How an uploaded file is used. toString() gives the API value sent as usage_type.
 * UNKNOWN stands for a missing or unrecognised value; all its flags are false.
 */
enum class FileUsageType(private val value: String, val defaultMimeType: String?) {
    ATTACHMENT_IMAGE("attachment_image", "image/jpeg"),
    ATTACHMENT_VIDEO("attachment_video", "video/mp4"),
    ATTACHMENT_FILE("attachment_file", "application/octet-stream"),
    VOICE_RECORDING("voice_recording", "audio/mp4"),
    CHAT_GROUP_IMAGE("chat_group_image", "image/jpeg"),
    AVATAR("avatar", "image/jpeg"),
    UNKNOWN("unknown", null);

    val isImage: Boolean
        get() = this == ATTACHMENT_IMAGE || this == CHAT_GROUP_IMAGE || this == AVATAR

    val isVideo: Boolean
        get() = this == ATTACHMENT_VIDEO

    val isVoiceRecording: Boolean
        get() = this == VOICE_RECORDING

    val isFileAttachment: Boolean
        get() = this == ATTACHMENT_FILE

    /**
     * Images, videos and voice recordings are registered as media; plain files as attachments.
     */
    val isMedium: Boolean
        get() = isImage || isVideo || isVoiceRecording

    override fun toString(): String = value

    companion object {
        fun parse(value: String?): FileUsageType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
