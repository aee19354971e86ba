/*
 * Turns tenant, app, device, PIN and user facts into tracker properties, and passes events and
 * lifecycle calls on to the injected Tracker. Some facts become super properties, some become
 * people properties, and the domain values become both. Call order matters little with
 * MixpanelTracker: it caches properties that are set before identify and applies them once a user
 * is identified.
 */
package ch.beekeeper.sdk.core.analytics

import android.app.Activity

import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty

import org.json.JSONObject

import java.util.TimeZone

class Analytics(private val tracker: Tracker) {

    fun setTenantDomain(domainName: String) {
        val subdomain = getSubdomain(domainName)
        tracker.setSuperProperty(SuperProperty.DOMAIN, domainName)
        tracker.setSuperProperty(SuperProperty.SUBDOMAIN, subdomain)

        tracker.setPeopleProperty(PeopleProperty.DOMAIN, domainName)
        tracker.setPeopleProperty(PeopleProperty.SUBDOMAIN, subdomain)
    }

    fun setTenantPlan(isFreeTrial: Boolean) {
        tracker.setPeopleProperty(PeopleProperty.FREE_TRIAL, isFreeTrial.toString())
    }

    fun setAppInfo(packageName: String, shortAppVersion: String, isInstalledFromStore: Boolean, isSelfServiceApp: Boolean) {
        tracker.setSuperProperty(SuperProperty.BUNDLE_ID, packageName)
        tracker.setSuperProperty(SuperProperty.SHORT_APP_VERSION, shortAppVersion)
        tracker.setSuperProperty(SuperProperty.INSTALLED_FROM_STORE, isInstalledFromStore)
        tracker.setPeopleProperty(PeopleProperty.APP_TYPE, if (isSelfServiceApp) "Self Service" else "Custom")
    }

    fun setDeviceInfo(language: String, timeZone: TimeZone) {
        tracker.setPeopleProperty(PeopleProperty.LANGUAGE, language)
        tracker.setSuperProperty(SuperProperty.LOCAL_TIME_ZONE, timeZone.id)
    }

    fun setPinCodeInfo(biometricsEnabled: Boolean, pinCodeEnabled: Boolean) {
        tracker.setPeopleProperty(PeopleProperty.BIOMETRICS_ENABLED, biometricsEnabled)
        tracker.setPeopleProperty(PeopleProperty.PIN_CODE_ENABLED, pinCodeEnabled)
    }

    fun identify(user: User) {
        // USER_ID is set before identify. With MixpanelTracker it is cached first and then pushed
        // when identify creates the client.
        tracker.setPeopleProperty(PeopleProperty.USER_ID, user.id)
        tracker.identify(user)
    }

    fun reset() {
        tracker.reset()
    }

    fun flush() {
        tracker.flush()
    }

    fun trackBeekeeperBridgeEvent(type: String?, sessionId: String, properties: JSONObject) {
        // A null type, or one that takeUnlessEmpty rejects, tracks nothing.
        type?.takeUnlessEmpty()?.let { trackingName ->
            if (!properties.has(HYBRID_SESSION_ID_PROPERTY)) {
                properties.put(HYBRID_SESSION_ID_PROPERTY, sessionId)
            }
            tracker.trackRawEvent(trackingName, properties)
        }
    }

    // <Legacy>
    @Deprecated(message = "Use Iteratively instead")
    fun trackLegacyEvent(eventType: String, properties: Map<String, Any?>) = tracker.trackRawEvent(eventType, properties)
    // </Legacy>

    fun showInAppNotificationIfAvailable(activity: Activity) {
        tracker.showInAppNotificationIfAvailable(activity)
    }

    companion object {

        private const val HYBRID_SESSION_ID_PROPERTY = "Hybrid Session ID"

        private fun getSubdomain(domainName: String): String {
            // Because limit is 2, the split happens only at the first dot. So "shop.example.com"
            // gives "shop", and a name with no dot comes back whole.
            return domainName.split('.', limit = 2).first()
        }
    }
}
