/*
 * Records a phone call button click, tagged with one of two fixed sources.
 */
package ly.iterative.itly

class PhoneCallButtonClicked(source: Source) : Event(
    "Phone Call Button Clicked",
    mapOf<String, Any>("Source" to source.value),
    "46fcbf1e-3d32-4cf7-944e-b8c07b688c70",
    "1.0.2",
) {
    /**
     * The map stores value, not the constant name, so CONVERSATION is sent as "Conversation".
     */
    enum class Source(val value: String) {
        CONVERSATION("Conversation"),
        PROFILE("Profile"),
    }
}
