/*
 * Enumerates eight kinds of badge, including an UNKNOWN value.
 */
package ch.beekeeper.sdk.core.model.local

enum class BadgeType {
    CAMPAIGN, COMMENT, SURVEY, INFO, LIKE, MENTION, POST, UNKNOWN
}
