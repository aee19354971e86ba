/*
 * Abstracts the analytics backend behind Analytics. Events and both property kinds accept several
 * value types through overloads. MixpanelTracker implements it and, between reset and the next
 * identify, drops events and does not forward properties.
 */
package ch.beekeeper.sdk.core.analytics

import android.app.Activity

import ch.beekeeper.sdk.core.model.User

import org.json.JSONObject

interface Tracker {

    fun identify(user: User)

    // <Events>

    fun trackRawEvent(eventType: String, properties: Map<String, Any?>)

    fun trackRawEvent(eventType: String, properties: JSONObject)

    // </Events>

    // <PeopleProperty>

    fun setPeopleProperty(property: PeopleProperty, value: String)

    fun setPeopleProperty(property: PeopleProperty, value: Boolean)

    fun setPeopleProperty(property: PeopleProperty, value: Int)

    // </PeopleProperty>

    // <SuperProperties>

    fun setSuperProperty(property: SuperProperty, value: String)

    fun setSuperProperty(property: SuperProperty, value: Boolean)

    fun setSuperProperty(property: SuperProperty, value: Int)

    // </SuperProperties>

    fun flush()

    /**
     * In MixpanelTracker this drops the client but keeps the cached properties.
     */
    fun reset()

    fun showInAppNotificationIfAvailable(activity: Activity)
}
