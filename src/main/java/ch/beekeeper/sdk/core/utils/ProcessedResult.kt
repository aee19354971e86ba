/*
 * Holds optional next and previous page flags, which default to null.
 */
package ch.beekeeper.sdk.core.utils

data class ProcessedResult(
    val hasNext: Boolean? = null,
    val hasPrev: Boolean? = null
)
