/*
 * Holds the operation names a resource allows, defaulting to an empty set.
 */
package ch.beekeeper.sdk.core.client.v2.dto

data class HATEOASOperations(
    val operations: Set<String> = emptySet()
)
