/*
 * Maps lowercase conversation type keys to the display labels sent with analytics events.
 */
package ch.beekeeper.sdk.core.analytics.domains

object ConversationTypes {
    const val ONE_ON_ONE = "One-on-One"
    const val GROUP = "Group"
    const val CAMPAIGN = "Campaign"
    const val SURVEY = "Survey"

    /**
     * Matching is exact and case-sensitive, so any other input, including an empty string, yields
     * "Unknown".
     */
    fun convert(conversationType: String): String =
        when(conversationType) {
            "one_on_one" -> ONE_ON_ONE
            "group" -> GROUP
            "campaign" -> CAMPAIGN
            "survey" -> SURVEY
            else -> "Unknown"
        }
}
