/*
 * Use case that decides whether the stream with a given id needs updating, backed by the stream
 * repository. The connectivity service is handed to the UpdateIfNeededUseCase base class, which
 * drives how the decision is used.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases

import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.ui.viewmodels.usecases.UpdateIfNeededUseCase

import io.reactivex.Single

import javax.inject.Inject

internal class UpdateStreamIfNeededUseCase @Inject constructor(
    private val streamRepository: StreamRepository,
    network: ConnectivityService
) : UpdateIfNeededUseCase<UpdateStreamIfNeededUseCase.Params>(network) {

    /**
     * Delegates the decision entirely to the repository's per-stream check for the given id.
     */
    override fun shouldUpdate(params: Params): Single<Boolean> {
        return streamRepository.shouldUpdateStream(params.streamId)
    }

    data class Params(
        val streamId: Int
    )
}
