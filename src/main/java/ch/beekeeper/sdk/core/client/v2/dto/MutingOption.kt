package ch.beekeeper.sdk.core.client.v2.dto

/**
 * Mutes for the given number of hours from now.
 */
class MutingOption(private val hours: Long)
