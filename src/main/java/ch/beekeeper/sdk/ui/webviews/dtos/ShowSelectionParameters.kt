package ch.beekeeper.sdk.ui.webviews.dtos

/**
 * Every field has a default, so an empty instance has no title, items or cancel message.
 */
data class ShowSelectionParameters(
    val title: String? = null,
    val items: List<SelectableOption> = emptyList(),
    val cancelEvent: BridgeEventMessage? = null
)
