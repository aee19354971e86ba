package ch.beekeeper.sdk.core.analytics

/**
 * Properties stored on the user's Mixpanel people profile. The identifier is the property name in
 * Mixpanel.
 */
enum class PeopleProperty(val identifier: String) {
    DOMAIN("Domain"),
    SUBDOMAIN("Subdomain"),
    FREE_TRIAL("Free Trial"),
    APP_TYPE("App Type"),
    LANGUAGE("Language"),
    BIOMETRICS_ENABLED("Biometrics Enabled"),
    PIN_CODE_ENABLED("Pin Code Enabled"),
    USER_ID("User ID"),
    ROLE("Role"),
    FIRST_LOGIN("First Login"),
    LAST_LOGIN("Last Login"),
}
