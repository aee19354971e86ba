/*
 * Stores poll options in a Bundle as three parallel lists, one each for ids, texts and vote
 * counts, kept aligned by index, and reads them back. It also compares two option lists by
 * position.
 */
package ch.beekeeper.sdk.ui.utils

import android.os.Bundle
import ch.beekeeper.sdk.core.model.PollOption

object PollUtils {

    private const val KEY_IDS = "ids"
    private const val KEYS_TEXTS = "texts"
    private const val KEYS_VOTES = "votes"

    fun toBundle(options: List<PollOption>): Bundle {
        val optionIds = arrayListOf<Int>()
        val optionTexts = arrayListOf<String>()
        val optionVotes = arrayListOf<Int>()

        // Appending all three values together keeps the lists the same length and index-aligned.
        options.forEach { option ->
            optionIds += option.id
            optionTexts += option.text
            optionVotes += option.voteCount
        }

        return Bundle().apply {
            putIntegerArrayList(KEY_IDS, optionIds)
            putStringArrayList(KEYS_TEXTS, optionTexts)
            putIntegerArrayList(KEYS_VOTES, optionVotes)
        }
    }

    fun fromBundle(bundle: Bundle): List<PollOption> {
        // If any of the three lists is absent, the result is an empty list.
        val optionIds = bundle.getIntegerArrayList(KEY_IDS) ?: return emptyList()
        val optionTexts = bundle.getStringArrayList(KEYS_TEXTS) ?: return emptyList()
        val optionVotes = bundle.getIntegerArrayList(KEYS_VOTES) ?: return emptyList()

        // The id list sets the length; the texts and votes lists must be at least that long, as
        // toBundle writes them.
        return optionIds.mapIndexed { index, optionId ->
            PollOption(id = optionId, text = optionTexts[index], voteCount = optionVotes[index])
        }
    }

    /**
     * Compares ids and texts position by position and ignores vote counts, so the same options
     * with different votes are equal.
     */
    fun equals(options1: List<PollOption>, options2: List<PollOption>) =
            options1.size == options2.size && options1.zip(options2).all { (p1, p2) ->
                p1.text == p2.text && p1.id == p2.id
            }
}
