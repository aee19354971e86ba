package ch.beekeeper.features.chat.data

import ch.beekeeper.sdk.core.database.RealmType

private const val DB_FILE_NAME = "chats"

/**
 * The factory is created on first access and reused afterwards.
 */
val RealmType.Companion.CHATS: RealmType by lazy { ChatsRealmFactory() }

/**
 * The chat feature's own persistent database, with the chats schema only.
 */
@Suppress("FunctionName")
private fun ChatsRealmFactory(): RealmType = RealmType(databaseFileName = DB_FILE_NAME, module = ChatsRealmModule())
