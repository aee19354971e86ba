/*
 * Treats null and empty strings alike by mapping both to null.
 */
package ch.beekeeper.sdk.core.utils.extensions

fun String?.takeUnlessEmpty(): String? {
    return if (isNullOrEmpty()) {
        null
    } else {
        this
    }
}
