/*
 * Builds Realm queries over locally stored chat messages, inbox items, group chats and group chat
 * members, matching on string field names of the Realm models. Most functions return an unexecuted
 * RealmQuery, so callers can still add filters, apply limits or choose how to run it. The three
 * single-object lookups call findFirst themselves and return null when nothing matches. An
 * optional parameter left null adds no filter. Chat and message ids are matched through their
 * toString form against the serialized id fields.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.extensions.toStrings
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import io.realm.kotlin.where

object ChatQueries {

    /**
     * Results come back in creation order, oldest first.
     */
    fun getPendingMessages(realm: Realm): RealmQuery<ChatMessageRealmModel> =
        realm.where<ChatMessageRealmModel>()
            .equalTo("status", "pending")
            .sort("created", Sort.ASCENDING)

    /**
     * The id is compared as its string form; with no matching row the result is null.
     */
    fun getMessageById(realm: Realm, messageId: MessageId): ChatMessageRealmModel? =
        realm.where<ChatMessageRealmModel>()
            .equalTo("serializedMessageId", messageId.toString())
            .findFirst()

    fun getMessageByQueryId(realm: Realm, queryId: String): ChatMessageRealmModel? =
        realm.where<ChatMessageRealmModel>()
            .equalTo("queryId", queryId)
            .findFirst()

    fun getMessages(
        realm: Realm,
        chatId: ChatId? = null,
        status: String? = null,
    ): RealmQuery<ChatMessageRealmModel> {
        val query = realm.where<ChatMessageRealmModel>().apply {
            // With a null chatId the query spans messages of every chat.
            chatId?.let { equalTo("serializedChatId", it.toString()) }
        }

        return if (status != null) {
            query.equalTo("status", status)
                .sort("created", Sort.ASCENDING)
        } else {
            // Without a status filter, rows are grouped by the status string in descending order,
            // so "sent" (s) comes before "pending" (p), and each group is ordered oldest first.
            query.sort("status", Sort.DESCENDING, "created", Sort.ASCENDING)
        }
    }

    fun getMessageByStanzaId(realm: Realm, stanzaId: String): RealmQuery<ChatMessageRealmModel> =
        realm.where<ChatMessageRealmModel>()
            .equalTo("stanzaId", stanzaId)

    /**
     * Matches any message whose stanzaId equals one of the given ids.
     */
    fun getMessagesByStanzaId(realm: Realm, stanzaIds: Collection<String>): RealmQuery<ChatMessageRealmModel> =
        realm.where<ChatMessageRealmModel>()
            .`in`("stanzaId", stanzaIds.toTypedArray())

    /**
     * Sorting descending before the limit keeps the newest messages, returned newest first.
     */
    fun getNewestMessages(realm: Realm, chatId: ChatId, limit: Int): RealmQuery<ChatMessageRealmModel> =
        getLimitedMessages(realm, chatId, limit, Sort.DESCENDING)

    fun getOldestMessages(realm: Realm, chatId: ChatId, limit: Int): RealmQuery<ChatMessageRealmModel> =
        getLimitedMessages(realm, chatId, limit, Sort.ASCENDING)

    fun getInboxItems(
        realm: Realm,
        archive: Boolean? = null,
        chatIds: Collection<ChatId>? = null,
        limit: Int? = null,
    ): RealmQuery<InboxItemRealmModel> =
        realm.where<InboxItemRealmModel>()
            .apply {
                // A null archive flag returns archived and unarchived items together.
                archive?.let {
                    equalTo("isArchived", it)
                }
                chatIds?.let {
                    `in`("serializedChatId", it.toStrings().toTypedArray())
                }
            }
            .sort("updated", Sort.DESCENDING)
            .apply {
                // The sort comes before the limit so the limit keeps the most recently updated items.
                limit?.let {
                    limit(it.toLong())
                }
            }

    /**
     * Ascending sort with limit(1) leaves only the least recently updated item in the given
     * archive state.
     */
    fun getOldestInboxItem(realm: Realm, archive: Boolean): RealmQuery<InboxItemRealmModel> =
        realm.where<InboxItemRealmModel>()
            .equalTo("isArchived", archive)
            .sort("updated", Sort.ASCENDING)
            .limit(1)

    /**
     * Only messages with status "sent" count, so pending messages never use up the limit; with
     * limit 20 and Sort.DESCENDING the query yields the 20 most recently created sent messages.
     */
    private fun getLimitedMessages(
        realm: Realm,
        chatId: ChatId,
        limit: Int,
        sortOrder: Sort,
    ): RealmQuery<ChatMessageRealmModel> =
        realm.where<ChatMessageRealmModel>()
            .equalTo("serializedChatId", chatId.toString())
            .equalTo("status", "sent")
            .sort("created", sortOrder)
            .limit(limit.toLong())

    fun getInboxItem(realm: Realm, chatId: ChatId): InboxItemRealmModel? =
        realm.where<InboxItemRealmModel>()
            .equalTo("serializedChatId", chatId.toString())
            .findFirst()

    /**
     * Returns a query rather than an object, so the caller decides how to fetch the match.
     */
    fun getGroupChat(realm: Realm, groupChatId: String): RealmQuery<GroupChatRealmModel> =
        realm.where<GroupChatRealmModel>()
            .equalTo("id", groupChatId)

    fun getGroupChats(realm: Realm, groupChatIds: Collection<String>): RealmQuery<GroupChatRealmModel> =
        realm.where<GroupChatRealmModel>()
            .`in`("id", groupChatIds.toTypedArray())

    fun getGroupChatMembers(
        realm: Realm,
        groupChatId: String,
        userId: String? = null,
    ): RealmQuery<GroupChatMemberRealmModel> =
        realm.where<GroupChatMemberRealmModel>()
            .equalTo("groupChatId", groupChatId)
            .apply {
                // A non-null userId narrows the result to that user's membership rows in the
                // group.
                userId?.let { equalTo("userId", it) }
            }
}
