/*
 * Creates random UUID strings and checks whether a string parses through UUID.fromString.
 */
package ch.beekeeper.sdk.core.utils

import java.util.UUID

object UUIDUtils {

    fun createUUID(): String = UUID.randomUUID().toString()

    fun isUUID(uuid: String): Boolean =
        try {
            UUID.fromString(uuid)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
}
