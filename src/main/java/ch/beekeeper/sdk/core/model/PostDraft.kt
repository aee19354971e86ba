package ch.beekeeper.sdk.core.model

import ch.beekeeper.sdk.core.model.local.MediumWrapper
import ch.beekeeper.sdk.core.model.local.RealmString
import ch.beekeeper.sdk.core.utils.UUIDUtils

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The local draft of a new (id 0) or edited post of a stream. Media are added as uploads and become
 * media once uploaded. uuid identifies the draft and is sent with a new post.
 */
open class PostDraft() : RealmObject() {

    @PrimaryKey
    var uuid: String? = UUIDUtils.createUUID()

    /**
     * The id of the edited post, 0 for a new post.
     */
    var id: Int = 0

    var streamId: Int = 0

    var title: String? = null

    var text: String? = null

    var labels: RealmList<RealmString> = RealmList()

    var mediumWrappers: RealmList<MediumWrapper> = RealmList()

    var options: RealmList<PollOption> = RealmList()

    var mentionDetails: RealmList<StreamMention> = RealmList()

    constructor(streamId: Int, postId: Int) : this() {
        this.streamId = streamId
        this.id = postId
    }

    /**
     * A draft of an existing post starts with its content.
     */
    constructor(post: Post) : this(post.streamId, post.id) {
        title = post.title
        text = post.text
        labels.addAll(post.labels.map { RealmString(it.string) })
        mediumWrappers.addAll(post.media.map { MediumWrapper(it) })
        options.addAll(post.options.map { PollOption(it.id, it.text, it.voteCount) })
        mentionDetails.addAll(post.mentionDetails.map { StreamMention(it.key, it.detail) })
    }

    /**
     * The uploaded media, in order.
     */
    val media: List<Medium>
        get() = mediumWrappers.mapNotNull { if (it.hasMedium) it.medium else null }

    /**
     * True while a medium is still to be uploaded, uploading or failed (no URL yet).
     */
    val hasPendingOrUploadingMedia: Boolean
        get() = mediumWrappers.any { !it.hasMedium && it.hasFileUpload }

    val hasTooBigMedia: Boolean
        get() = mediumWrappers.any { it.fileUpload?.isFileTooBig == true }

    companion object {
        const val FIELD_ID = "id"
        const val FIELD_STREAM_ID = "streamId"
    }
}
