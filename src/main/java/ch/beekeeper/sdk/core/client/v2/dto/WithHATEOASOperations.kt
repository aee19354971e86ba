package ch.beekeeper.sdk.core.client.v2.dto

/**
 * A DTO whose JSON carries the operations the current user may perform on it (`_operations`).
 */
interface WithHATEOASOperations {
    val operations: HATEOASOperations?

    /**
     * True when the server lists the named operation for this object; no operations means none is
     * allowed.
     */
    fun hasOperation(name: String): Boolean = operations?.operations?.contains(name) == true
}
