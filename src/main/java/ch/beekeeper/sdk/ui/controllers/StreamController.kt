/*
 * Builds Realm-backed data holders for streams and a single stream, each paired with an updater
 * that refreshes it through the injected StreamRepository. The list holders only set an
 * initialUpdater, which maps the fetch's completion to a ProcessedResult built with false.
 * markStreamAsRead writes directly in a Realm transaction. Injection in init must finish before
 * any updater runs, since they all read streamRepository.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.model.StreamRealmModel
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

@Deprecated("Migrate to using view models")
class StreamController(context: Context) : BaseController(context) {

    @Inject
    lateinit var streamRepository: StreamRepository

    /**
     * Each access builds a new holder over a new query rather than reusing one.
     */
    val streams: ListData<StreamRealmModel>
        get() = getStreams(includeReadOnlyStreams = true)

    val writableStreams: ListData<StreamRealmModel>
        get() = getStreams(includeReadOnlyStreams = false)

    init {
        context.provideUIComponent().inject(this)
    }

    private fun getStreams(includeReadOnlyStreams: Boolean): ListData<StreamRealmModel> {
        return RealmResultsData(Repository.getStreams(persistedRealm, includeReadOnlyStreams)).apply {
            initialUpdater = { streamRepository.fetchStreams().toSingle { ProcessedResult(false) } }
        }
    }

    /**
     * Queries Realm by the id field; if the stream is not stored yet, the holder starts empty
     * until the updater has fetched it.
     */
    fun getStream(streamId: Int): SingleItemData<StreamRealmModel> = RealmResultsSingleItemData(
            persistedRealm.where(StreamRealmModel::class.java).equalTo("id", streamId)
        ).apply {
            updater = { streamRepository.fetchStream(streamId) }
        }

    fun markStreamAsRead(streamId: Int) = realmTransactionHandler.commit {
        // If the stream or its self entry is absent, the safe calls skip the write and the
        // transaction changes nothing.
        Repository.getStreamById(it, streamId)?.self?.unread = 0
    }
}
