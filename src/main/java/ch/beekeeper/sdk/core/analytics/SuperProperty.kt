package ch.beekeeper.sdk.core.analytics

/**
 * Properties sent along with every tracked event. The identifier is the property name in
 * Mixpanel.
 */
enum class SuperProperty(val identifier: String) {
    DOMAIN("Domain"),
    SUBDOMAIN("Subdomain"),
    BUNDLE_ID("Bundle ID"),
    SHORT_APP_VERSION("Short App Version"),
    INSTALLED_FROM_STORE("Installed From Store"),
    LOCAL_TIME_ZONE("Local Time Zone"),
}
