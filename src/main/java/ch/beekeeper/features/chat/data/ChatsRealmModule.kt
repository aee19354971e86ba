/*
 * Declares the Realm schema of the chat feature as a library module of four chat models.
 * ChatsRealmType uses it as the schema of the chats database.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel

import io.realm.annotations.RealmModule

@RealmModule(
    library = true,
    classes = [
        ChatMessageRealmModel::class,
        GroupChatMemberRealmModel::class,
        GroupChatRealmModel::class,
        InboxItemRealmModel::class,
    ]
)
class ChatsRealmModule
