package ch.beekeeper.sdk.ui.utils

/**
 * Splits the text typed into the label field of the post editor into labels.
 */
object PostLabelUtil {

    private val SEPARATORS = charArrayOf(',', ';', '\n')

    /**
     * A separator typed or pasted at or after [start] commits the text as labels: every non-blank part between
     * separators, trimmed, is a label.
     *
     * @return the labels, and whether the text was committed (the caller then clears the field)
     */
    fun extractLabels(text: CharSequence, start: Int): Pair<List<String>, Boolean> {
        if (text.indexOfAny(SEPARATORS, start) < 0) {
            return Pair(emptyList(), false)
        }
        val labels = text.split(*SEPARATORS)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
        return Pair(labels, true)
    }

}
