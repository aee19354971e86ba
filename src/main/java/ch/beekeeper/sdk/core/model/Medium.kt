package ch.beekeeper.sdk.core.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * An uploaded image, video or voice recording. Videos are processed on the server: they are
 * pending until ready, or end in error.
 */
open class Medium() : RealmObject() {

    @PrimaryKey
    var id: Int = 0

    var url: String = ""

    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = null

    @SerializedName("media_type")
    var mediaType: String? = null

    @SerializedName("usage_type")
    var usageTypeString: String? = null

    var width: Int = 0

    var height: Int = 0

    /**
     * Milliseconds, for videos and voice recordings.
     */
    var duration: Long? = null

    /**
     * ready, pending (processing) or error
     */
    var status: String? = STATUS_READY

    var progress: MediumProgress? = null

    var versions: RealmList<MediumVersion>? = RealmList()

    constructor(url: String, usageType: FileUsageType, width: Int, height: Int, duration: Long? = null) : this() {
        this.url = url
        this.usageTypeString = usageType.toString()
        this.width = width
        this.height = height
        this.duration = duration
    }

    val usageType: FileUsageType
        get() = FileUsageType.parse(usageTypeString)

    val isVideo: Boolean
        get() = mediaType?.startsWith(MEDIA_TYPE_VIDEO_PREFIX) ?: usageType.isVideo

    val isVoiceRecording: Boolean
        get() = usageType.isVoiceRecording

    val isImage: Boolean
        get() = mediaType?.startsWith(MEDIA_TYPE_IMAGE_PREFIX) ?: usageType.isImage

    val isReady: Boolean
        get() = status == STATUS_READY

    val isPending: Boolean
        get() = status == STATUS_PENDING

    val isError: Boolean
        get() = status == STATUS_ERROR

    /**
     * The versions with a known width, for picking the best size.
     */
    val imageVersions: List<MediumVersion>
        get() = versions.orEmpty().filter { it.width > 0 }

    /**
     * Stands in for a version when no sized version exists: the version without a known width,
     * else one made of the thumbnail URL (which may be null).
     */
    val thumbnailNullVersion: MediumVersion
        get() = versions.orEmpty().firstOrNull { it.width <= 0 } ?: MediumVersion().also { it.url = thumbnailUrl }

    companion object {
        const val FIELD_ID = "id"

        const val STATUS_READY = "ready"
        const val STATUS_PENDING = "pending"
        const val STATUS_ERROR = "error"

        private const val MEDIA_TYPE_IMAGE_PREFIX = "image/"
        private const val MEDIA_TYPE_VIDEO_PREFIX = "video/"
    }
}
