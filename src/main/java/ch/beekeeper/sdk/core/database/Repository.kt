/*
 * Holds read queries over the local Realm, grouped by model type, plus one write that stores a
 * file upload with a fresh sequence number. Single-record lookups return the first match or null,
 * while list lookups return a RealmQuery that is already filtered and sorted but not yet run, so
 * callers pick findAll, async loading or extra filters. Every method takes the Realm from the
 * caller, which owns its thread and lifetime, and persistFileUpload must run inside that Realm's
 * write transaction.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.model.Comment
import ch.beekeeper.sdk.core.model.Conversation
import ch.beekeeper.sdk.core.model.ConversationMember
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.model.Message
import ch.beekeeper.sdk.core.model.MessageReceipt
import ch.beekeeper.sdk.core.model.MessageTranslation
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.core.model.PostDraft
import ch.beekeeper.sdk.core.model.StreamRealmModel
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.model.VideoPlaybackPosition
import ch.beekeeper.sdk.core.model.local.FileDownload
import ch.beekeeper.sdk.core.model.local.FileUpload
import ch.beekeeper.sdk.core.model.local.PendingMessage
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import java.util.Locale

/**
 * This should be split up into product domains
 */
@Deprecated("This should be split up into product domains")
object Repository {
    // region User
    fun getUser(realm: Realm): User? = realm.where(User::class.java).findFirst()
    // endregion

    // region Streams
    fun getStreamById(realm: Realm, streamId: Int): StreamRealmModel? = realm.where(StreamRealmModel::class.java)
        .equalTo("id", streamId)
        .findFirst()

    /**
     * Read-only streams are dropped only when includeReadOnly is false; results are ordered by
     * localPosition ascending.
     */
    fun getStreams(realm: Realm, includeReadOnly: Boolean = true): RealmQuery<StreamRealmModel> {
        return realm.where(StreamRealmModel::class.java)
            .apply {
                if (!includeReadOnly) {
                    equalTo("isReadOnly", false)
                }
            }
            .sort("localPosition")
    }
    // endregion

    // region Post
    fun getPostById(realm: Realm, postId: Int): Post? = realm.where(Post::class.java).equalTo("id", postId).findFirst()

    /**
     * An empty label applies no label filter. Sort keys apply in order: status ascending, then
     * sticky posts before the rest, then newest created first within each group.
     */
    fun getPosts(realm: Realm, streamId: Int, label: String): RealmQuery<Post> {
        return realm.where(Post::class.java)
            .equalTo("streamId", streamId)
            .let { query -> if (label.isNotEmpty()) toPostLabelMatchQuery(query, label) else query }
            .sort(
                arrayOf("status", "isSticky", "created"),
                arrayOf(Sort.ASCENDING, Sort.DESCENDING, Sort.DESCENDING)
            )
    }

    /**
     * Matches the label inside the comma-delimited lowerCaseLabels field; wrapping it in commas
     * keeps "art" from matching "party", so the stored value needs a leading and a trailing comma
     * for the first and last labels to match. Locale.US keeps lowercasing independent of the
     * device locale, for example the Turkish dotless i.
     */
    fun toPostLabelMatchQuery(query: RealmQuery<Post>, label: String): RealmQuery<Post> {
        return query.contains("lowerCaseLabels", ",${label.lowercase(Locale.US)},")
    }
    // endregion

    // region Comment
    fun getCommentById(realm: Realm, commentId: Int): Comment? {
        return realm.where(Comment::class.java).equalTo("id", commentId).findFirst()
    }

    /**
     * Oldest comment first.
     */
    fun getComments(realm: Realm, postId: Int): RealmQuery<Comment> {
        return realm.where(Comment::class.java)
            .equalTo("postId", postId)
            .sort("created", Sort.ASCENDING)
    }
    // endregion

    // region PostDraft
    fun getPostDraftByIds(realm: Realm, streamId: Int, postId: Int): PostDraft? {
        // Both ids must match, so a draft with the same post id under another stream is not
        // returned.
        return realm.where(PostDraft::class.java)
            .equalTo("id", postId)
            .equalTo("streamId", streamId)
            .findFirst()
    }
    // endregion

    // region Conversation
    fun getConversationById(realm: Realm, id: Int): Conversation? {
        return realm.where(Conversation::class.java)
            .equalTo("id", id)
            .findFirst()
    }

    /**
     * The group makes the or cover only the profile and userId checks, so a conversation matching
     * either one must also be one_on_one; without the group, Realm's and would bind the type check
     * to the userId branch alone.
     */
    fun getConversationByUsernameOrUserId(realm: Realm, usernameOrUserId: String): Conversation? {
        return realm.where(Conversation::class.java)
            .beginGroup()
            .equalTo("profile", usernameOrUserId)
            .or()
            .equalTo("userId", usernameOrUserId)
            .endGroup()
            .equalTo("conversationType", "one_on_one")
            .findFirst()
    }
    // endregion

    // region Message
    fun getMessageById(realm: Realm, id: Int): Message? {
        return realm.where(Message::class.java)
            .equalTo("id", id)
            .findFirst()
    }

    /**
     * If several translations share the message id, this query does not define which one comes
     * first.
     */
    fun getTranslationByMessageId(realm: Realm, id: Int): MessageTranslation? {
        return realm.where(MessageTranslation::class.java)
            .equalTo("messageId", id)
            .findFirst()
    }

    /**
     * With visibleOnly, messages of type control are left out; results run from the highest id
     * down.
     */
    fun getMessages(realm: Realm, conversationId: Int, visibleOnly: Boolean = false): RealmQuery<Message> {
        return realm.where(Message::class.java)
            .equalTo("conversationId", conversationId)
            .let { if (visibleOnly) it.notEqualTo("messageType", "control") else it }
            .sort("id", Sort.DESCENDING)
    }

    fun getPendingMessageByUUID(realm: Realm, uuid: String): PendingMessage? {
        return realm.where(PendingMessage::class.java)
            .equalTo("uuid", uuid)
            .findFirst()
    }

    /**
     * Same control filter as getMessages, but ordered by sequence, highest first, rather than by
     * id.
     */
    fun getPendingMessages(realm: Realm, conversationId: Int, visibleOnly: Boolean = false): RealmQuery<PendingMessage> {
        return realm.where(PendingMessage::class.java)
            .equalTo("conversationId", conversationId)
            .let { if (visibleOnly) it.notEqualTo("messageType", "control") else it }
            .sort("sequence", Sort.DESCENDING)
    }

    /**
     * Every receipt for the message, with no type filter and no sort.
     */
    fun getMessageReceipts(realm: Realm, messageId: Int): RealmQuery<MessageReceipt> {
        return realm.where(MessageReceipt::class.java).equalTo("messageId", messageId)
    }

    /**
     * Only receipts whose type is exactly read, most recently created first.
     */
    fun getMessageReceiptsRead(realm: Realm, messageId: Int): RealmQuery<MessageReceipt> {
        return realm.where(MessageReceipt::class.java)
            .equalTo("messageId", messageId)
            .equalTo("receiptType", "read")
            .sort("created", Sort.DESCENDING)
    }

    /**
     * Any receipt type other than read counts as unread here; sorting follows the user link,
     * giving the path user.displayName.
     */
    fun getMessageReceiptsUnread(realm: Realm, messageId: Int): RealmQuery<MessageReceipt> {
        return realm.where(MessageReceipt::class.java)
            .equalTo("messageId", messageId)
            .notEqualTo("receiptType", "read")
            .sort(RealmUtils.linkedFields("user", "displayName"), Sort.ASCENDING)
    }
    // endregion

    // region ConversationMember
    fun getConversationMembers(realm: Realm, conversationId: Int): RealmQuery<ConversationMember> {
        return realm.where(ConversationMember::class.java)
            .equalTo("conversationId", conversationId)
            .sort("displayName", Sort.ASCENDING)
    }
    // endregion

    // region Medium
    fun getMediumById(realm: Realm, id: Int): Medium? {
        return realm.where(Medium::class.java)
            .equalTo("id", id)
            .findFirst()
    }
    // endregion

    // region Files
    fun getFileUploadById(realm: Realm, fileUploadId: String): FileUpload? {
        // File upload ids are strings, unlike the Int ids used by the other lookups.
        return realm.where(FileUpload::class.java)
            .equalTo("id", fileUploadId)
            .findFirst()
    }

    fun getVideoPlaybackPosition(realm: Realm, fileId: Int): VideoPlaybackPosition? {
        return realm.where(VideoPlaybackPosition::class.java)
            .equalTo("fileId", fileId)
            .findFirst()
    }

    /**
     * The sequence is set on the unmanaged object before copying so the managed copy carries it;
     * callers should keep using the returned managed object, not the argument.
     */
    fun persistFileUpload(realm: Realm, fileUpload: FileUpload): FileUpload {
        fileUpload.sequence = createFileUploadSequenceNumber(realm)
        return realm.copyToRealm(fileUpload)
    }

    /**
     * Takes the highest stored sequence plus one, so with uploads at 0, 3 and 4 the next is 5;
     * with no uploads stored it starts at 0, and gaps below the maximum are never filled.
     */
    private fun createFileUploadSequenceNumber(realm: Realm): Int {
        return realm.where(FileUpload::class.java).sort("sequence", Sort.DESCENDING)
            .findAll()
            .firstOrNull()
            ?.let { it.sequence + 1 } ?: 0
    }

    /**
     * Matches on downloadManagerId, not on the record's own id.
     */
    fun getFileDownloadByDownloadManagerId(realm: Realm, id: Long): FileDownload? {
        return realm.where(FileDownload::class.java)
            .equalTo("downloadManagerId", id)
            .findFirst()
    }

    // endregion

    // region PostMove
    fun getPostMoveDestinations(realm: Realm): RealmQuery<StreamRealmModel> {
        // Returns every stream with no filter and no sort; any narrowing to valid destinations is
        // left to the caller.
        return realm.where(StreamRealmModel::class.java)
    }
    // endregion

}
