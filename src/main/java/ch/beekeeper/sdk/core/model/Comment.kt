/*
 * Realm model for one comment, filled from JSON whose snake_case keys are mapped by
 * @SerializedName. id is the primary key, so storing a comment whose id is already stored updates
 * that stored comment. date, required by HasDate, returns created.
 */
package ch.beekeeper.sdk.core.model

import ch.beekeeper.sdk.core.model.interfaces.HasDate
import ch.beekeeper.sdk.core.model.interfaces.Updatable

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

/**
 * A comment on a post.
 */
open class Comment : RealmObject(), Updatable, HasDate {

    @PrimaryKey
    var id: Int = 0

    @SerializedName("post_id")
    var postId: Int = 0

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("display_name")
    var displayName: String = ""

    @SerializedName("display_name_extension")
    var displayNameExtension: String? = null

    var avatar: String? = null

    var text: String? = null

    var created: Date = Date()

    var edited: Date? = null

    @SerializedName("posted_by_user")
    var isPostedByUser: Boolean = false

    @SerializedName("liked_by_user")
    var isLikedByUser: Boolean = false

    @SerializedName("reportable")
    var isReportable: Boolean = false

    @SerializedName("reported_by_user")
    var isReportedByUser: Boolean = false

    @SerializedName("like_count")
    var likeCount: Int = 0

    @SerializedName("mention_details")
    var mentionDetails: RealmList<StreamMention> = RealmList()

    @SerializedName("language_information")
    var languageInformation: LanguageInformation? = null

    @SerializedName("state_id")
    var stateId: String? = null

    /**
     * Set to the current time by RealmUtils.updateTimestamps when the comment is stored through
     * CreateOrUpdateTransaction or ReplaceTransaction.
     */
    override var timestamp: Long = 0

    override val date: Date
        get() = created

    companion object {
        /**
         * These are field names for Realm queries, not JSON keys: FIELD_POST_ID is postId, not
         * post_id.
         */
        const val FIELD_ID = "id"
        const val FIELD_POST_ID = "postId"
    }
}
