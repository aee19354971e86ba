/*
 * Carries a nullable hour count used for muting a conversation.
 */
package ch.beekeeper.sdk.ui.dto

data class MuteConversation(val hours: Long?)
