/*
 * Stores one outgoing conversation message in Realm, with its text, an optional attached file and
 * its addons. status records progress using the companion constants, and fileUsageType is saved in
 * its string form. The read-only properties work out the event type, mentions, attachment kind and
 * link count from the stored fields. The FIELD_ constants spell out property names for Realm
 * queries.
 */
package ch.beekeeper.sdk.core.model.local

import android.net.Uri

import ch.beekeeper.sdk.core.model.ConversationMention
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.model.addons.AddonWrapper
import ch.beekeeper.sdk.core.model.addons.MentionsAddon
import ch.beekeeper.sdk.core.utils.AddonUtils
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.core.utils.extensions.toUri

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import java.util.Date

open class PendingMessage : RealmObject {
    @PrimaryKey
    var uuid: String = ""

    @Index
    var sequence: Int = 0

    var conversationId: Int = 0

    var created: Date = Date()

    var text: String? = null
    /**
     * Values of zero or above mark the steps of sending, and negative values mark failure or a
     * need for user action.
     */
    var status: Int = STATUS_PENDING
    var localFilePath: String? = null
    var fileUsageTypeString: String? = null
    var fileUpload: FileUpload? = null
    var fileSize: Long? = null
    var fileMediaDuration: Long? = null
    var fileName: String? = null
    var fileMimeType: String? = null
    /**
     * Only the value "event" makes isEvent true, and any other string counts as a non-event.
     */
    var messageType: String = "regular"
    var addons: RealmList<AddonWrapper> = RealmList()

    val isEvent get() = messageType == "event"

    val isUserInteractionRequired get() = status == STATUS_USER_INTERACTION_REQUIRED

    constructor()

    constructor(uuid: String, conversationId: Int, sequence: Int, created: Date) {
        this.uuid = uuid
        this.conversationId = conversationId
        this.sequence = sequence
        this.created = created
    }

    // Backed by fileUsageTypeString, which is what gets persisted
    var fileUsageType: FileUsageType?
        get() = FileUsageType.parse(fileUsageTypeString)
        set(value) {
            fileUsageTypeString = value?.toString()
        }

    val localFile: Uri? get() = localFilePath?.toUri()

    /**
     * Reads the first MentionsAddon in addons and returns an empty list when there is none.
     */
    val mentions: List<ConversationMention>
        get() = AddonUtils.getFirstAddonOfType(addons, MentionsAddon::class.java)?.mentions.orEmpty()

    /**
     * Each of these three flags is false when fileUsageType is null.
     */
    val containsFiles get() = fileUsageType?.isFileAttachment ?: false

    val containsVoiceRecordings get() = fileUsageType?.isVoiceRecording ?: false

    val containsPhotos get() = fileUsageType?.isImage ?: false

    /**
     * Null text gives 0, and otherwise this is the number of links that LinkUtils.parseLinks
     * finds.
     */
    val linkCount: Int get() = text?.let { LinkUtils.parseLinks(it) }?.size ?: 0

    companion object {
        const val STATUS_PENDING = 0
        const val STATUS_UPLOADING_FILE = 1
        const val STATUS_UPLOADING_MESSAGE = 2
        const val STATUS_FAILED = -1
        const val STATUS_USER_INTERACTION_REQUIRED = -2

        const val FIELD_UUID = "uuid"
        const val FIELD_SEQUENCE = "sequence"
        const val FIELD_CONVERSATION_ID = "conversationId"
        const val FIELD_CREATED = "created"
        const val FIELD_STATUS = "status"
        const val FIELD_MESSAGE_TYPE = "messageType"
    }
}
