package ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate

/**
 * Stream details view state.
 */
internal sealed class PartialStreamDetailsViewState {

    /**
     * Stream details.
     *
     * @property data Data.
     */
    data class Stream(val data: ch.beekeeper.sdk.ui.domains.streams.streamdetails.models.Stream?) : PartialStreamDetailsViewState()

    /**
     * Loading.
     *
     * @property data Data.
     */
    data class Loading(val data: Boolean) : PartialStreamDetailsViewState()
}
