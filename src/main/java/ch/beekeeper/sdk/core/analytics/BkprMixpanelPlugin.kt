package ch.beekeeper.sdk.core.analytics

import ly.iterative.itly.Event
import ly.iterative.itly.Plugin

/**
 * Itly destination that hands every tracked event to the app's [Tracker] (Mixpanel), under the
 * event's name and with its properties.
 */
class BkprMixpanelPlugin(private val tracker: Tracker) : Plugin(PLUGIN_ID) {

    override fun track(userId: String?, event: Event) {
        tracker.trackRawEvent(event.name, event.properties)
    }

    companion object {
        private const val PLUGIN_ID = "bkpr-mixpanel"
    }
}
