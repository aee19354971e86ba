package ch.beekeeper.sdk.ui.utils.emoji

import androidx.annotation.DrawableRes
import ch.beekeeper.sdk.ui.R

/**
 * One emoji: the code points that lead to it in the [EmojiNode] tree and the drawable drawn for it.
 * Variation selector 16 and the zero width joiner are left out, since EmojiUtils skips them.
 */
internal class Emoji(val codepoints: List<Int>, @DrawableRes val resource: Int)

/**
 * The emoji that EmojiUtils recognizes: one per drawable named `emoji_` + its code points in hex joined by `_`
 * (e.g. `emoji_1f600`, `emoji_1f468_1f469_1f467`). Any other emoji is left to the system font.
 */
internal object EmojiCharacters {

    val EMOJIS: List<Emoji> by lazy {
        R.drawable::class.java.fields.filter { it.name.startsWith("emoji_") }.map { field ->
            Emoji(field.name.removePrefix("emoji_").split('_').map { it.toInt(16) }, field.getInt(null))
        }
    }
}
