package ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases

import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import io.reactivex.Completable

import javax.inject.Inject

/**
 * This one operates solely to keep track that the actual operation is in progress and no concurrent request can be started.
 */
internal class ChangeStreamSubscriptionUseCase @Inject constructor(
    private val streamRepository: StreamRepository
) : ParamsUseCase<ChangeStreamSubscriptionUseCase.Params, Completable?>() {

    /**
     * Set when a request is built and cleared in doFinally, so on completion, error or disposal.
     */
    private var inProgress = false

    override fun buildUseCase(params: Params): Completable? {
        // Returns null instead of a Completable while a change is running; callers must handle
        // null.
        if (inProgress) {
            return null
        }
        inProgress = true
        return streamRepository.changeStreamSubscription(params.streamId, params.subscribe)
            .doFinally { inProgress = false }
    }

    data class Params(
        val streamId: Int,
        val subscribe: Boolean
    )
}
