/*
 * Search helpers for character sequences: finding the zero-based nth match of a substring and
 * counting matches, with overlapping matches included.
 */
package ch.beekeeper.sdk.core.utils.extensions

/**
 * For "a-b-c" with needle "-" and n = 1 the loop passes index 1 and returns 3; a negative n or too
 * few matches gives null.
 */
fun CharSequence.findIndexOfNthOccurrence(needle: String, n: Int): Int? {
    val position = when {
        n >= 0 -> {
            var count = 0
            var index = -1
            while (true) {
                index = indexOf(needle, index + 1)
                when {
                    index == -1 -> break
                    count == n -> break
                }
                ++count
            }
            index
        }
        else -> -1
    }
    return position.takeIf { it != -1 }
}

/**
 * Each window of needle length is compared, so "aaa" with "aa" counts 2.
 */
fun CharSequence.countOccurrences(needle: String): Int = windowedSequence(needle.length).count { it == needle }
