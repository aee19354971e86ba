/*
 * Defines a closed set of requests, each a class holding only the fields that kind of request
 * needs. Because the class is sealed, a `when` over BridgeEvent can cover every case without an
 * else branch. The selection and confirm events carry BridgeEventMessage values, the same type
 * sendBridgeEventMessage pushes to the page.
 */
package ch.beekeeper.sdk.ui.webviews

import ch.beekeeper.sdk.ui.webviews.dtos.BridgeEventMessage
import ch.beekeeper.sdk.ui.webviews.dtos.SelectableOption
import org.json.JSONObject

sealed class BridgeEvent {

    class TitleChangeEvent(val title: String) : BridgeEvent()
    class TrackingEvent(val type: String?, val properties: JSONObject) : BridgeEvent()
    class ShowToast(val text: String) : BridgeEvent()
    class ShowToolbarShadowEvent(val show: Boolean) : BridgeEvent()
    class CloseEvent : BridgeEvent()
    class SetPageStateEvent(
        val state: State,
        val title: String?,
        val text: String?,
        val showReloadButton: Boolean
    ) : BridgeEvent() {
        enum class State {
            DEFAULT,
            ERROR;

            companion object {
                /**
                 * Matches names ignoring case and returns null for any unknown value, for example
                 * "error" gives ERROR and "warning" gives null.
                 */
                fun find(value: String): State? = values().firstOrNull { it.name.equals(value, true) }
            }
        }
    }
    class ShowSelectionEvent(
        val title: String? = null,
        val items: List<SelectableOption>,
        val cancelEvent: BridgeEventMessage?,
    ) : BridgeEvent()

    class SetContextMenuEvent(val items: List<SelectableOption>) : BridgeEvent()
    class ShowAlertDialogEvent(val title: String?, val message: String) : BridgeEvent()
    class ShowConfirmDialogEvent(
        val title: String?,
        val message: String,
        val confirmButton: SelectableOption,
        val cancelEvent: BridgeEventMessage
    ) : BridgeEvent()
}
