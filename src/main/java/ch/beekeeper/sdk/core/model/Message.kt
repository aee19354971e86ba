/*
 * Holds one conversation message as a Realm row filled by Gson, where each @SerializedName maps a
 * JSON key onto its property. The getters compute on each read and store nothing: the media list
 * is split by each Medium's own type tests, currentReceiptState is parsed into
 * MessageReceiptState, and mentions come from the addons. date exposes created for HasDate.
 */
package ch.beekeeper.sdk.core.model

import ch.beekeeper.sdk.core.model.addons.AddonWrapper
import ch.beekeeper.sdk.core.model.addons.MentionsAddon
import ch.beekeeper.sdk.core.model.interfaces.HasDate
import ch.beekeeper.sdk.core.model.interfaces.Updatable
import ch.beekeeper.sdk.core.utils.AddonUtils

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

/**
 * A message of a legacy conversation as stored after the server accepted it. Messages form a
 * chain through previousMessageId. The translation is local and kept across updates.
 */
open class Message : RealmObject(), Updatable, HasDate {

    @PrimaryKey
    var id: Int = 0

    @SerializedName("conversation_id")
    var conversationId: Int = 0

    /**
     * Client-generated id; equals the uuid of the pending message it was sent from.
     */
    var uuid: String? = null

    @SerializedName("user_id")
    var userId: String? = null

    /**
     * Display name and avatar of the sender.
     */
    var name: String? = null

    var avatar: String? = null

    var text: String? = null

    var created: Date = Date()

    /**
     * regular, event or control
     */
    @SerializedName("message_type")
    var messageType: String = TYPE_REGULAR

    @SerializedName("current_receipt_state")
    var currentReceiptState: String? = null

    @SerializedName("previous_message_id")
    var previousMessageId: Int? = null

    var media: RealmList<Medium> = RealmList()

    var files: RealmList<FileAttachment> = RealmList()

    var links: RealmList<Link> = RealmList()

    var addons: RealmList<AddonWrapper> = RealmList()

    var translation: MessageTranslation? = null

    override var timestamp: Long = 0

    override val date: Date
        get() = created

    /**
     * Parsed on every read, so an unknown or null stored value reads as SENT, never as null.
     */
    val receiptState: MessageReceiptState
        get() = MessageReceiptState.parse(currentReceiptState)

    val isEvent: Boolean
        get() = messageType == TYPE_EVENT

    /**
     * Medium.isImage checks for an "image/" mediaType and falls back to the usage type only when
     * mediaType is null, so a medium may land in neither photos nor videos; Post.photos instead
     * takes every non-video.
     */
    val photos: List<Medium>
        get() = media.filter { it.isImage }

    val videos: List<Medium>
        get() = media.filter { it.isVideo }

    val voiceRecordings: List<Medium>
        get() = media.filter { it.isVoiceRecording }

    val containsFiles: Boolean
        get() = files.isNotEmpty()

    /**
     * Builds the filtered photo list again on every call.
     */
    val containsPhotos: Boolean
        get() = photos.isNotEmpty()

    val containsVoiceRecordings: Boolean
        get() = voiceRecordings.isNotEmpty()

    val linkCount: Int
        get() = links.size

    /**
     * Only the first MentionsAddon counts; with none, the result is an empty list rather than
     * null.
     */
    val mentions: List<ConversationMention>
        get() = AddonUtils.getFirstAddonOfType(addons, MentionsAddon::class.java)?.mentions.orEmpty()

    companion object {
        // Realm queries address fields by property name, so these strings must change together
        // with the properties.
        const val FIELD_ID = "id"
        const val FIELD_CONVERSATION_ID = "conversationId"
        const val FIELD_MESSAGE_TYPE = "messageType"

        const val TYPE_REGULAR = "regular"
        const val TYPE_EVENT = "event"
        const val TYPE_CONTROL = "control"
    }
}
