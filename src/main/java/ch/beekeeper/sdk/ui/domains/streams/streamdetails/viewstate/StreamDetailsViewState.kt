/*
 * Combines one stream partial state and one loading partial state into a single view state.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate

internal data class StreamDetailsViewState(
    val stream: PartialStreamDetailsViewState.Stream,
    val loading: PartialStreamDetailsViewState.Loading
)
