/*
 * Formats a Bundle for logs, giving a = "1", b = "x" for two entries and "no parameters" when null
 * or empty.
 */
package ch.beekeeper.sdk.core.logging

import android.os.Bundle

object LoggingUtils {

    fun serializeBundle(bundle: Bundle?): String {
        bundle?.keySet()?.takeIf { it.isNotEmpty() }?.let { keys ->
            return keys.joinToString(transform = { key -> "$key = \"${bundle[key]}\"" })
        }

        return "no parameters"
    }
}
