/*
 * Holds one stream post as a Realm row filled by Gson through its @SerializedName keys.
 * transform() derives lowerCaseLabels from labels, so it must run after labels are filled or
 * changed; otherwise label queries match stale text. The other getters compute on each read: media
 * are split by Medium.isVideo, a poll exists when options exist, and only the status "published"
 * counts as published.
 */
package ch.beekeeper.sdk.core.model

import ch.beekeeper.sdk.core.model.interfaces.HasDate
import ch.beekeeper.sdk.core.model.interfaces.Transformable
import ch.beekeeper.sdk.core.model.interfaces.Updatable
import ch.beekeeper.sdk.core.model.local.RealmString
import ch.beekeeper.sdk.core.utils.MediumUtil

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date
import java.util.Locale

/**
 * A post of a stream. Posts that are not published yet (pending media processing) have another
 * status and sort before the published ones. lowerCaseLabels is derived for label filtering.
 */
open class Post : RealmObject(), Updatable, HasDate, Transformable {

    @PrimaryKey
    var id: Int = 0

    @SerializedName("stream_id")
    var streamId: Int = 0

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("display_name")
    var displayName: String = ""

    @SerializedName("display_name_extension")
    var displayNameExtension: String? = null

    var avatar: String? = null

    var title: String? = null

    var text: String? = null

    var created: Date = Date()

    var edited: Date? = null

    @SerializedName("scheduled_at")
    var scheduledAt: Date? = null

    /**
     * published, or e.g. pending while media are processed
     */
    var status: String = STATUS_PUBLISHED

    /**
     * The JSON keys carry no "is" prefix; the annotations map them onto these Boolean properties.
     */
    @SerializedName("sticky")
    var isSticky: Boolean = false

    @SerializedName("locked")
    var isLocked: Boolean = false

    @SerializedName("liked_by_user")
    var isLikedByUser: Boolean = false

    @SerializedName("subscribed_by_user")
    var isSubscribedByUser: Boolean = false

    @SerializedName("reportable")
    var isReportable: Boolean = false

    @SerializedName("reported_by_user")
    var isReportedByUser: Boolean = false

    @SerializedName("favorite")
    var isFavorite: Boolean = false

    @SerializedName("voted")
    var isVoted: Boolean = false

    @SerializedName("like_count")
    var likeCount: Int = 0

    @SerializedName("comment_count")
    var commentCount: Int = 0

    @SerializedName("vote_count")
    var voteCount: Int = 0

    var labels: RealmList<RealmString> = RealmList()

    /**
     * The labels lowercased and joined as ",a,b,", so a label query can match whole labels.
     */
    var lowerCaseLabels: String = ""

    var media: RealmList<Medium> = RealmList()

    var files: RealmList<FileAttachment> = RealmList()

    var links: RealmList<Link> = RealmList()

    var options: RealmList<PollOption> = RealmList()

    @SerializedName("mention_details")
    var mentionDetails: RealmList<StreamMention> = RealmList()

    @SerializedName("language_information")
    var languageInformation: LanguageInformation? = null

    @SerializedName("state_id")
    var stateId: String? = null

    override var timestamp: Long = 0

    override val date: Date
        get() = created

    /**
     * A post built locally for the editor has no id yet.
     */
    val isNew: Boolean
        get() = id == 0

    /**
     * Any other status, including one this code does not name, reads as not published.
     */
    val isPublished: Boolean
        get() = status == STATUS_PUBLISHED

    val hasPoll: Boolean
        get() = options.isNotEmpty()

    /**
     * Every medium that is not a video counts as a photo, including a voice recording or a medium
     * of another type; Message.photos requires isImage instead.
     */
    val photos: List<Medium>
        get() = media.filter { !it.isVideo }

    val videos: List<Medium>
        get() = media.filter { it.isVideo }

    fun containsFailedMedia(): Boolean = MediumUtil.containsFailedMedia(media)

    override fun transform() {
        // Locale.US keeps lowercasing independent of the device locale. Example: labels News and
        // HR give ",news,hr,"; no labels give ",,", so a query for ",hr," cannot match a label
        // such as hrteam.
        lowerCaseLabels = labels.joinToString(separator = ",", prefix = ",", postfix = ",") { it.string.lowercase(Locale.US) }
    }

    companion object {
        /**
         * These name the properties for Realm queries and must be renamed along with them.
         */
        const val FIELD_ID = "id"
        const val FIELD_STREAM_ID = "streamId"
        const val STATUS_PUBLISHED = "published"
    }
}
