/*
 * Connects a WebView to the bridge: injectBridge registers the bridge object under a fixed global
 * name, and injectBridgeEventsSink creates a global array. sendBridgeEventMessage appends
 * Gson-serialized messages to that array, so the sink must exist before any push.
 */
package ch.beekeeper.sdk.ui.webviews

import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.webviews.dtos.BridgeEventMessage

private const val BRIDGE_OBJECT_NAME = "BeekeeperBridge"
private const val BRIDGE_EVENTS_SINK_NAME = "BeekeeperBridgeEvents"

internal fun WebView.injectBridge(bridge: BeekeeperBridge) {
    addJavascriptInterface(bridge, BRIDGE_OBJECT_NAME)
}

internal fun WebView.injectBridgeEventsSink() {
    evaluateJavascript(
        """
        if (window.$BRIDGE_EVENTS_SINK_NAME === undefined) {
            window.$BRIDGE_EVENTS_SINK_NAME = [];
        }
        """.trimIndent(), null
    )
}

internal fun WebView.sendBridgeEventMessage(event: BridgeEventMessage) {
    evaluateJavascript(
        """
        window.$BRIDGE_EVENTS_SINK_NAME.push(${GsonUtil.gson.toJson(event)});
        """.trimIndent(), null
    )
}
