/*
 * Keeps the local Realm copy of conversations and their members in step with the server's
 * conversations API. Read methods return query wrappers over persistedRealm and attach updater
 * lambdas that fetch a page from the server and commit it as a Realm transaction. Write methods
 * call the server first and, on success, apply the matching change in Realm and record an
 * analytics event. Role, mute and rename changes go through changeStateImmediatelyOrRevert, using
 * lambdas that compute a new value, read the stored value and write a given value. The companion
 * holds page sizes and transaction helpers that other controllers also use.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.analytics.domains.trackChatMakeAdmin
import ch.beekeeper.sdk.core.analytics.domains.trackChatMemberAdded
import ch.beekeeper.sdk.core.analytics.domains.trackChatMemberRemoved
import ch.beekeeper.sdk.core.analytics.domains.trackChatRevokeAdmin
import ch.beekeeper.sdk.core.analytics.domains.trackConversationArchived
import ch.beekeeper.sdk.core.analytics.domains.trackConversationCreated
import ch.beekeeper.sdk.core.analytics.domains.trackConversationLeft
import ch.beekeeper.sdk.core.analytics.domains.trackConversationMuted
import ch.beekeeper.sdk.core.analytics.domains.trackConversationUnarchived
import ch.beekeeper.sdk.core.analytics.domains.trackConversationUnmuted
import ch.beekeeper.sdk.core.analytics.domains.trackConversationsArchived
import ch.beekeeper.sdk.core.analytics.domains.trackConversationsMarkedAsRead
import ch.beekeeper.sdk.core.analytics.domains.trackConversationsUnarchived
import ch.beekeeper.sdk.core.client.v2.dto.ConversationConsent
import ch.beekeeper.sdk.core.client.v2.dto.CreateConversation
import ch.beekeeper.sdk.core.client.v2.dto.GroupConversationImageUpdate
import ch.beekeeper.sdk.core.client.v2.dto.MutingOption
import ch.beekeeper.sdk.core.client.v2.dto.RenamedConversation
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.RealmUtils
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.CompositeTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.model.Conversation
import ch.beekeeper.sdk.core.model.ConversationMember
import ch.beekeeper.sdk.core.model.Message
import ch.beekeeper.sdk.core.model.local.PendingMessage
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.core.utils.extensions.oldestCreationDate
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import io.realm.Sort
import me.sargunvohra.lib.ktunits.hours
import java.util.Date

/**
 * Methods returning Single or Completable do no network or database work until subscribed, while
 * the data wrappers' queries are built on persistedRealm when the method is called.
 */
class ConversationController(context: Context) : BaseController(context) {

    /**
     * The strings "inbox" and "archive" serve both as the server folder argument and as the value
     * matched against the stored folder field, which archiveAll also writes.
     */
    fun getConversationsInInbox() = getConversations(
        "inbox",
        includeSurveys = true
    )

    fun getConversationsInArchive() = getConversations(
        "archive",
        includeSurveys = true
    )

    fun getConversationsInInboxWithoutSurveys() = getConversations(
        "inbox",
        includeSurveys = false
    )

    /**
     * Builds one query function and uses it twice: against persistedRealm for the displayed
     * results, and inside ReplaceTransaction. The replace step therefore works on the same rows
     * the list shows, with the same folder and survey filter, so changing the filter in one place
     * only would make the two disagree.
     */
    private fun getConversations(folder: String, includeSurveys: Boolean): ListData<Conversation> {
        val function = { realm: Realm ->
            realm.where(Conversation::class.java)
                .equalTo("folder", folder)
                .let { if (!includeSurveys) it.notEqualTo("conversationType", "survey") else it }
                .sort("modified", Sort.DESCENDING)
        }
        val data = RealmResultsData(function(persistedRealm))
        // First page: fetches up to CONVERSATIONS_LIMIT (40) conversations from the folder and
        // commits them with ReplaceTransaction over the same query. The ProcessedResult flag is
        // true only when a full page came back, so 40 items give true and 37 give false.
        data.initialUpdater = {
            call(client.conversations.getAll(folder, CONVERSATIONS_LIMIT))
                .flatMap { conversations ->
                    realmTransactionHandler.commit(ReplaceTransaction(conversations, function))
                        .toSingle { ProcessedResult(conversations.size >= CONVERSATIONS_LIMIT) }
                }
        }
        // Later pages ask for conversations modified before the oldest creation date among the
        // loaded results. They are merged with CreateOrUpdateTransaction, so rows from earlier
        // pages stay, and the same 40-item rule sets the flag.
        data.nextUpdater = {
            val oldestCreationDate = data.oldestCreationDate
            val formattedOldestCreationDate = DateUtil.formatDate(oldestCreationDate)
            call(client.conversations.getAll(folder, CONVERSATIONS_LIMIT, modifiedBefore = formattedOldestCreationDate))
                .flatMap { conversations ->
                    realmTransactionHandler.commit(CreateOrUpdateTransaction(conversations))
                        .toSingle { ProcessedResult(conversations.size >= CONVERSATIONS_LIMIT) }
                }
        }
        return data
    }

    /**
     * Wraps the stored rows matching this id and sets an updater that refetches the conversation.
     * With withMessages the server is asked for MESSAGES_LIMIT (30) messages, otherwise 0. The
     * result is written through persistConversationWithMessages, so messages and conversation are
     * committed together.
     */
    fun getConversation(conversationId: Int, withMessages: Boolean = false): SingleItemData<Conversation> {
        val data = RealmResultsSingleItemData(persistedRealm.where(Conversation::class.java)
            .equalTo("id", conversationId)
            .findAll())
        data.updater = {
            call(client.conversations.getById(conversationId, messageCount = if (withMessages) MESSAGES_LIMIT else 0))
                .flatMapCompletable { newConversation ->
                    realmTransactionHandler.commit(persistConversationWithMessages(newConversation))
                }
        }
        return data
    }

    /**
     * Answers from the local store when Repository finds a conversation for the user, without
     * touching the server. Only on a miss does it fetch, persist the conversation (with up to 30
     * messages if withMessages) and emit the id, and the id is emitted only after the write
     * completes.
     */
    fun getConversationIdForUser(usernameOrUserId: String, withMessages: Boolean = false): Single<Int> {
        Repository.getConversationByUsernameOrUserId(persistedRealm, usernameOrUserId)?.let { conversation ->
            return Single.just(conversation.id)
        }
        return call(client.conversations.getByUsernameOrUserId(usernameOrUserId, messageCount = if (withMessages) MESSAGES_LIMIT else 0))
            .flatMap { newConversation ->
                realmTransactionHandler.commit(persistConversationWithMessages(newConversation))
                    .toSingle { newConversation.id }
            }
    }

    /**
     * Members are paged by offset rather than by date.
     */
    fun getConversationMembers(conversationId: Int): ListData<ConversationMember> {
        val data = RealmResultsData(Repository.getConversationMembers(persistedRealm, conversationId))
        // First page starts at offset 0 and replaces the stored set returned by
        // Repository.getConversationMembers for this conversation. The members are stamped with
        // conversationId first, so they match that same query.
        data.initialUpdater = {
            call(client.conversations.getConversationMembers(conversationId, offset = 0, limit = GROUP_MEMBERS_LIMIT))
                .flatMap { members ->
                    val function = { realm: Realm ->
                        Repository.getConversationMembers(realm, conversationId)
                    }
                    realmTransactionHandler.commit(ReplaceTransaction(members.transformConversationMembers(conversationId), function))
                        .toSingle { ProcessedResult(members.size >= GROUP_MEMBERS_LIMIT) }
                }
        }
        // The next-page offset is data.count, the number of members already held. With 30 stored,
        // the request uses offset 30 and limit 30, and a full 30-member reply sets the flag to
        // true.
        data.nextUpdater = {
            call(client.conversations.getConversationMembers(conversationId, offset = data.count, limit = GROUP_MEMBERS_LIMIT))
                .flatMap { members ->
                    realmTransactionHandler.commit(CreateOrUpdateTransaction(members.transformConversationMembers(conversationId)))
                        .toSingle { ProcessedResult(members.size >= GROUP_MEMBERS_LIMIT) }
                }
        }
        return data
    }

    /**
     * Touches only the local row; if no conversation with this id is stored, the transaction
     * changes nothing and still completes.
     */
    fun invalidateConversationInCache(conversationId: Int): Completable {
        return realmTransactionHandler.commit { realm ->
            Repository.getConversationById(realm, conversationId)?.invalidateTimestamp()
        }
    }

    /**
     * Sends the name, member ids and optional image id. The server's conversation is stored and
     * its id is emitted, and the created event is tracked only after the write succeeds.
     */
    fun createGroupConversation(groupName: String, groupImage: Int?, userIds: List<String>): Single<Int> {
        val conversation = CreateConversation(groupName, userIds, groupImage)
        return call(client.conversations.create(conversation))
            .flatMap { conversation ->
                realmTransactionHandler.commit(CreateOrUpdateTransaction(conversation))
                    .toSingle { conversation.id }
            }
            .doOnSuccess { conversationId -> analytics.trackConversationCreated(conversationId) }
    }

    /**
     * The leave event is tracked as soon as the server replies, before the local delete. The
     * stored Conversation row is removed only after a successful server call, and
     * DeleteIfExistsTransaction tolerates a missing row.
     */
    fun leave(conversationId: Int): Completable {
        return call(client.conversations.leave(conversationId))
            .doOnSuccess { analytics.trackConversationLeft(conversationId) }.flatMapCompletable {
                realmTransactionHandler.commit(
                    DeleteIfExistsTransaction(
                        Conversation::class.java,
                        "id", value = conversationId
                    )
                )
            }
    }

    /**
     * After the server adds the user, the returned member is stamped with conversationId and
     * written. Then invalidateTimestamp is called on every stored member of that conversation, all
     * in one transaction, and the added event fires only when that commit completes.
     */
    fun addConversationMember(conversationId: Int, userId: String): Completable {
        return call(client.conversations.addConversationMember(conversationId, userId))
            .flatMapCompletable { member ->
                realmTransactionHandler.commit(Realm.Transaction { realm ->
                    member.conversationId = conversationId
                    CreateOrUpdateTransaction(member).execute(realm)
                    realm.where(ConversationMember::class.java)
                        .equalTo("conversationId", conversationId)
                        .findAll().forEach {
                            it.invalidateTimestamp()
                        }
                })
            }
            .doOnComplete { analytics.trackChatMemberAdded(conversationId) }
    }

    /**
     * The member object sent to the server carries only the role, and the same endpoint is used
     * for any role value. The analytics branch treats "admin" as a promotion and any other role as
     * a revoke.
     */
    fun setConversationMemberRole(conversationId: Int, userId: String, role: String): Completable {
        val member = ConversationMember().apply {
            this.role = role
        }

        // getNewState yields the requested role. getOldState reads the role of the first stored
        // member matching conversation and user id, or null if there is none. setState writes a
        // given role to every matching member row.
        return changeStateImmediatelyOrRevert(
            apiCall = client.conversations.makeAdmin(conversationId, userId, member),
            handleResponse = {
                if (role == "admin") {
                    analytics.trackChatMakeAdmin(conversationId)
                } else {
                    analytics.trackChatRevokeAdmin(conversationId)
                }
                Completable.complete()
            },
            getNewState = { role },
            getOldState = {
                persistedRealm.where(ConversationMember::class.java)
                    .equalTo("conversationId", conversationId)
                    .equalTo(RealmUtils.linkedFields("user", "id"), userId)
                    .findFirst()
                    ?.role
            },
            setState = { previousRole ->
            realmTransactionHandler.commit { realm ->
                realm.where(ConversationMember::class.java)
                    .equalTo("conversationId", conversationId)
                    .equalTo(RealmUtils.linkedFields("user", "id"), userId)
                    .findAll().forEach {
                        it.role = previousRole
                    }
            }
        })
    }

    /**
     * Deletes the local membership rows for the user only after the server accepts the removal; if
     * none are stored, the delete affects nothing.
     */
    fun removeFromGroup(conversationId: Int, userId: String): Completable {
        return call(client.conversations.removeFromGroup(conversationId, userId))
            .flatMapCompletable {
                realmTransactionHandler.commit { realm ->
                    realm.where(ConversationMember::class.java)
                        .equalTo("conversationId", conversationId)
                        .equalTo(RealmUtils.linkedFields("user", "id"), userId)
                        .findAll()
                        .deleteAllFromRealm()
                }
            }
            .doOnComplete { analytics.trackChatMemberRemoved(conversationId) }
    }

    /**
     * A non-null hours value mutes the given conversations for that many hours, and null unmutes
     * them. The ids are sent as one comma-separated string, so [3, 8] becomes "3,8".
     */
    fun mute(conversationIds: List<Int>, hours: Long?): Completable {
        // An empty list returns at once, with no server call and no analytics.
        if (conversationIds.isEmpty()) return Completable.complete()
        val idsString = conversationIds.joinToString(separator = ",")

        // getNewState computes one mute end shared by every id: for hours = 2 it is now plus 2 ×
        // 3,600,000 = 7,200,000 ms, and for null each id maps to null. getOldState records the
        // stored end only for conversations currently muted. setState applies such a map to the
        // stored rows.
        return changeStateImmediatelyOrRevert(
                apiCall = if (hours != null) client.conversations.mute(idsString, MutingOption(hours)) else client.conversations.unmute(idsString),
                handleResponse = {
                    Completable.complete()
                },
                getNewState = {
                    val mutedUntil = hours?.let { Date().apply { time += hours.hours.toMilliseconds } }
                    conversationIds.associateWith { mutedUntil }
                },
                getOldState = {
                    conversationIds.associateWith {
                        // takeIf turns a stored mutedUntil on an unmuted or missing conversation
                        // into null, so writing that map back leaves the conversation unmuted.
                        Repository.getConversationById(persistedRealm, it)?.takeIf { it.isMuted }?.mutedUntil
                    }
                },
                setState = { mutedUntil ->
                    realmTransactionHandler.commit { realm ->
                        mutedUntil.forEach { (conversationId, until) ->
                            Repository.getConversationById(realm, conversationId)?.apply {
                                // isMuted and mutedUntil are written together, so a null end never
                                // leaves isMuted true.
                                isMuted = until != null
                                this.mutedUntil = until
                            }
                        }
                    }
                }
            ).doOnComplete {
                // One analytics event per conversation id, sent only after the whole Completable
                // completes.
                conversationIds.forEach {
                    if (hours != null) {
                        analytics.trackConversationMuted(it, hours)
                    } else {
                        analytics.trackConversationUnmuted(it)
                    }
                }
            }
    }

    /**
     * getOldState returns the stored name, or null if the row is absent. setState writes a given
     * name to the stored row if present. handleResponse stores the conversation the server returns
     * from the rename.
     */
    fun rename(conversationId: Int, newName: String): Completable {
        return changeStateImmediatelyOrRevert(
            apiCall = client.conversations.rename(conversationId, RenamedConversation(conversationId, newName)),
            handleResponse = { conversation ->
                realmTransactionHandler.commit(CreateOrUpdateTransaction(conversation))
            },
            getNewState = { newName },
            getOldState = {
                Repository.getConversationById(persistedRealm, conversationId)?.name
            },
            setState = { previousName ->
                realmTransactionHandler.commit { realm ->
                    Repository.getConversationById(realm, conversationId)?.name = previousName
                }
            }
        )
    }

    /**
     * Nothing changes locally before the reply; the server's updated conversation is then stored
     * as returned.
     */
    fun changeGroupImage(conversationId: Int, imageId: Int): Completable {
        val image = GroupConversationImageUpdate(conversationId, imageId)
        return call(client.conversations.updateGroupImage(conversationId, image))
            .flatMapCompletable { conversation ->
                realmTransactionHandler.commit(CreateOrUpdateTransaction(conversation))
            }
    }

    /**
     * The server's returned conversation is passed to analytics and then stored as is, so its
     * folder value comes from the server.
     */
    fun archive(conversationId: Int, archive: Boolean): Completable {
        return call(if (archive) client.conversations.archive(conversationId) else client.conversations.unarchive(conversationId)).doOnSuccess { conversation ->
            if (archive) {
                analytics.trackConversationArchived(conversation)
            } else {
                analytics.trackConversationUnarchived(conversation)
            }
        }.flatMapCompletable { conversation ->
            realmTransactionHandler.commit(CreateOrUpdateTransaction(conversation))
        }
    }

    /**
     * Unlike archive, this does not store server conversations. After success it sets the folder
     * of each stored conversation locally and skips ids with no stored row. Empty input completes
     * at once with no call.
     */
    fun archiveAll(conversationIds: Collection<Int>, archive: Boolean): Completable {
        if (conversationIds.isEmpty()) return Completable.complete()
        // These strings must match the folder values queried by getConversations for rows to move
        // between the inbox and archive lists.
        val folder = if (archive) "archive" else "inbox"
        val idsString = conversationIds.joinToString(separator = ",")
        return call(if (archive) client.conversations.archiveAll(idsString) else client.conversations.unarchiveAll(idsString))
            .doOnSuccess {
                if (archive) {
                    // Counts are the size of the input collection, not the number of rows updated.
                    analytics.trackConversationsArchived(conversationIds.size)
                } else {
                    analytics.trackConversationsUnarchived(conversationIds.size)
                }
            }
            .flatMapCompletable {
                realmTransactionHandler.commit { realm ->
                    conversationIds.forEach { conversationId ->
                        Repository.getConversationById(realm, conversationId)?.folder = folder
                    }
                }
            }
    }

    /**
     * After the server accepts the batch, sets isUnread on each stored conversation to the
     * requested value. Only marking as read is tracked, and empty input completes with no call.
     */
    fun markAllAsReadOrUnread(conversationIds: Collection<Int>, unread: Boolean): Completable {
        if (conversationIds.isEmpty()) return Completable.complete()
        val idsString = conversationIds.joinToString(separator = ",")
        return call(if (unread) client.conversations.markAllAsUnread(idsString) else client.conversations.markAllAsRead(idsString))
                .doOnSuccess {
                    if (!unread) {
                        analytics.trackConversationsMarkedAsRead(conversationIds.size)
                    }
                }
                .flatMapCompletable {
                realmTransactionHandler.commit(Realm.Transaction { realm ->
                    conversationIds.forEach { conversationId ->
                        Repository.getConversationById(realm, conversationId)?.isUnread = unread
                    }
                })
            }
    }

    // Removes pending messages whose uuid already belongs to a stored message
    fun fixSentMessages() = realmTransactionHandler.commit { realm ->
        realm.where(Message::class.java).findAll()
            .mapNotNull { it.uuid }
            .forEach { uuid ->
                DeleteIfExistsTransaction(PendingMessage::class.java, "uuid", uuid).execute(realm)
            }
    }

    /**
     * Sends consent for "inline_translations"; the reply body is discarded, and only success or
     * error reaches the caller.
     */
    fun giveTranslationConsent(): Completable {
        return call(client.conversations.giveConsent(ConversationConsent("inline_translations")))
            .ignoreElement()
    }
    /**
     * Each limit sets both the request size and the full-page test in the updaters, so changing
     * one changes when more pages are assumed.
     */
    companion object {
        private const val CONVERSATIONS_LIMIT = 40
        private const val MESSAGES_LIMIT = 30
        private const val GROUP_MEMBERS_LIMIT = 30

        /**
         * Mutates each member in place and returns the same list, since onEach returns its
         * receiver.
         */
        internal fun List<ConversationMember>.transformConversationMembers(conversationId: Int): List<ConversationMember> {
            return onEach { it.conversationId = conversationId }
        }

        /**
         * Combines, in this order, a step merging the conversation's embedded messages through
         * MessageController and a create-or-update of the conversation row itself.
         */
        internal fun persistConversationWithMessages(conversation: Conversation): Realm.Transaction {
            return CompositeTransaction(
                Realm.Transaction {
                    MessageController.appendOrReplaceMessages(conversation.id, conversation.messages, it)
                },
                CreateOrUpdateTransaction(conversation)
            )
        }
    }
}
