package ch.beekeeper.sdk.ui.webviews.dtos

/**
 * Holds the option list that SetContextMenuEvent also carries as items.
 */
data class SetContextMenuParameters(
    val items: List<SelectableOption>
)
