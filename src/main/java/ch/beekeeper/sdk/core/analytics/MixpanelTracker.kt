/*
 * Implements Tracker on the Mixpanel client, which exists only between identify and reset.
 * Property setters always record values in local maps but forward them only while a client exists.
 * identify replays both maps, so values set before it are not lost. Events sent while there is no
 * client are dropped and a warning is logged.
 */
package ch.beekeeper.sdk.core.analytics

import android.app.Activity
import android.content.Context

import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logWarn

import com.mixpanel.android.mpmetrics.MixpanelAPI

import org.json.JSONObject

class MixpanelTracker(private val context: Context, private val token: String) : Tracker {

    /**
     * This is null before identify and again after reset, and every Mixpanel call is skipped while
     * it is null.
     */
    private var mixpanel: MixpanelAPI? = null

    private val superProperties = mutableMapOf<SuperProperty, Any>()
    /**
     * reset clears neither map, so values carry over to the next identified user unless they are
     * overwritten.
     */
    private val peopleProperties = mutableMapOf<PeopleProperty, Any>()

    override fun identify(user: User) {
        // A second identify is ignored until reset, even for a different user.
        if (mixpanel != null) return
        mixpanel = MixpanelAPI.getInstance(context, token)
        mixpanel?.identify(user.id)
        mixpanel?.people?.identify(user.id)

        // These three go only into the map. applyPeopleProperties then sends them together with
        // everything cached earlier.
        peopleProperties[PeopleProperty.ROLE] = user.role
        peopleProperties[PeopleProperty.FIRST_LOGIN] = DateUtil.formatDate(user.firstLogin)
        peopleProperties[PeopleProperty.LAST_LOGIN] = DateUtil.formatDate(user.lastLogin)

        applyPeopleProperties()
        applySuperProperties()
    }

    // <Events>

    override fun trackRawEvent(eventType: String, properties: Map<String, Any?>) {
        logDebug("Tracking event: $eventType, ($properties)")
        // trackMap returns Unit, so the warning branch runs only when mixpanel is null.
        mixpanel?.trackMap(eventType, properties) ?: logWarn("Tracking event ignored: $eventType")
    }

    override fun trackRawEvent(eventType: String, properties: JSONObject) {
        logDebug("Tracking event: $eventType, ($properties)")
        mixpanel?.track(eventType, properties) ?: logWarn("Tracking event ignored: $eventType")
    }

    // </Events>

    // <PeopleProperty>

    override fun setPeopleProperty(property: PeopleProperty, value: String) {
        peopleProperties[property] = value
        mixpanel?.people?.set(property.identifier, value)
    }

    override fun setPeopleProperty(property: PeopleProperty, value: Boolean) {
        peopleProperties[property] = value
        mixpanel?.people?.set(property.identifier, value)
    }

    override fun setPeopleProperty(property: PeopleProperty, value: Int) {
        peopleProperties[property] = value
        mixpanel?.people?.set(property.identifier, value)
    }

    private fun applyPeopleProperties() {
        peopleProperties.forEach { (key, value) ->
            mixpanel?.people?.set(key.identifier, value)
        }
    }

    // </PeopleProperty>

    // <SuperProperty>

    override fun setSuperProperty(property: SuperProperty, value: String) {
        superProperties[property] = value
        // Every change re-registers the whole map, not just the one property.
        applySuperProperties()
    }

    override fun setSuperProperty(property: SuperProperty, value: Boolean) {
        superProperties[property] = value
        applySuperProperties()
    }

    override fun setSuperProperty(property: SuperProperty, value: Int) {
        superProperties[property] = value
        applySuperProperties()
    }

    private fun applySuperProperties() {
        // Enum keys are turned into their identifier strings, because the map passed to Mixpanel
        // is keyed by String.
        mixpanel?.registerSuperPropertiesMap(superProperties.mapKeys { it.key.identifier })
    }

    // </SuperProperty>

    override fun flush() {
        mixpanel?.flush()
    }

    override fun reset() {
        mixpanel?.reset()
        // Clearing the reference turns later tracking into a no-op until identify creates a new
        // instance.
        mixpanel = null
    }

    override fun showInAppNotificationIfAvailable(activity: Activity) {
        try {
            mixpanel?.people?.showNotificationIfAvailable(activity)
        } catch (exception: Throwable) {
            // Failures are only logged, never propagated to the caller
            Logging.exception(javaClass.name, exception)
        }
    }
}
