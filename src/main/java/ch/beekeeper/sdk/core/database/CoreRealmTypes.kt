package ch.beekeeper.sdk.core.database

private const val DEFAULT_DATABASE_FILE_NAME = "beekeeper"
private const val TEMPORARY_DATABASE_FILE_NAME = "beekeeper_temporary"

/**
 * The persistent core database.
 */
internal fun createDefault(): RealmType =
    RealmType(databaseFileName = DEFAULT_DATABASE_FILE_NAME, module = BeekeeperCoreRealmModule())

/**
 * An in-memory database with the core schema, for data that must not replace the persisted
 * state (search results, messages not yet connected to the stored ones). Its content is lost when
 * the last instance is closed.
 */
internal fun createTemporary(): RealmType =
    RealmType(databaseFileName = TEMPORARY_DATABASE_FILE_NAME, module = BeekeeperCoreRealmModule(), inMemory = true)
