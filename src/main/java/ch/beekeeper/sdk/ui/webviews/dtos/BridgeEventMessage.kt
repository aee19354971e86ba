package ch.beekeeper.sdk.ui.webviews.dtos

/**
 * Serialized as JSON and pushed to the page's event queue.
 */
data class BridgeEventMessage(
    /** Identifier of the event call. **/
    val id: String,
    /** Type of the message. **/
    val type: String,
    /** Optional additional data for a particular message.
     * The properties are serialized as JSON. **/
    val data: Map<String, Any?>? = null,
)
