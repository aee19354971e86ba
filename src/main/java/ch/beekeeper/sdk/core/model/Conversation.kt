package ch.beekeeper.sdk.core.model

import ch.beekeeper.sdk.core.model.chatmarkers.ChatMarker
import ch.beekeeper.sdk.core.model.interfaces.HasDate
import ch.beekeeper.sdk.core.model.interfaces.Updatable

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

/**
 * A legacy chat conversation (one-on-one, group, campaign or survey), kept in the inbox or the
 * archive folder. Its date is the last modification, which drives paging of the conversation list.
 */
open class Conversation : RealmObject(), Updatable, HasDate {

    @PrimaryKey
    var id: Int = 0

    var name: String? = null

    var subtitle: String? = null

    var avatar: String? = null

    /**
     * one_on_one, group, campaign or survey
     */
    @SerializedName("conversation_type")
    var conversationType: String = TYPE_ONE_ON_ONE

    /**
     * inbox or archive
     */
    var folder: String? = FOLDER_INBOX

    /**
     * The other participant of a one-on-one conversation: user id and username.
     */
    @SerializedName("user_id")
    var userId: String? = null

    var profile: String? = null

    @SerializedName("admin")
    var isAdmin: Boolean = false

    @SerializedName("muted")
    var isMuted: Boolean = false

    @SerializedName("muted_until")
    var mutedUntil: Date? = null

    @SerializedName("unread")
    var isUnread: Boolean = false

    var features: ConversationFeatures? = null

    @SerializedName("unread_marker")
    var unreadMarker: ChatMarker? = null

    /**
     * Only filled when the conversation is requested with messages; stored separately.
     */
    var messages: RealmList<Message> = RealmList()

    var created: Date = Date()

    var modified: Date = Date()

    override var timestamp: Long = 0

    override val date: Date
        get() = modified

    val isOneOnOne: Boolean
        get() = conversationType == TYPE_ONE_ON_ONE

    val isGroup: Boolean
        get() = conversationType == TYPE_GROUP

    val isCampaign: Boolean
        get() = conversationType == TYPE_CAMPAIGN

    val isSurvey: Boolean
        get() = conversationType == TYPE_SURVEY

    val isArchived: Boolean
        get() = folder == FOLDER_ARCHIVE

    val isInInbox: Boolean
        get() = folder == FOLDER_INBOX

    companion object {
        const val FIELD_ID = "id"
        const val FIELD_FOLDER = "folder"
        const val FIELD_MODIFIED = "modified"
        const val FIELD_CONVERSATION_TYPE = "conversationType"

        const val TYPE_ONE_ON_ONE = "one_on_one"
        const val TYPE_GROUP = "group"
        const val TYPE_CAMPAIGN = "campaign"
        const val TYPE_SURVEY = "survey"

        const val FOLDER_INBOX = "inbox"
        const val FOLDER_ARCHIVE = "archive"
    }
}
